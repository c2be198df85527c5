/*
 * Shows the saved favorite places in a list, or a placeholder view when there are none.
 * onCreateView inflates the layout, binds the views and attaches an adapter, onResume refills that
 * adapter from the place favorites manager each time the fragment resumes, and onDestroyView
 * releases the bindings. onCreateView must run before onResume, because onResume uses the adapter
 * it creates.
 */
package com.bellevik.aroundme.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.adapters.FavoritePlacesAdapter;

import app.aroundme.core.persistence.DataManager;
import app.aroundme.core.views.SpacingItemDecoration;

public class FavoritePlacesFragment extends Fragment implements FavoritePlacesAdapter.FavoritePlaceClickListener {

    @BindView(R.id.places) public RecyclerView places;
    @BindView(R.id.no_places) public View noPlaces;

    public FavoritePlacesAdapter adapter;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_places, container, false);
        unbinder = ButterKnife.bind(this, view);

        places.addItemDecoration(new SpacingItemDecoration(getContext()));
        adapter = new FavoritePlacesAdapter(getContext(), this);
        places.setAdapter(adapter);
        // Runs before any data is loaded, so the placeholder shows whenever the new adapter
        // reports no items.
        updateEmptyState();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties and refills the adapter's own list in place, then notifyDataSetChanged redraws
        // every row. Reloading on each resume lets favorites changed on another screen show up
        // here.
        adapter.places.clear();
        adapter.places.addAll(DataManager.getInstance().placeFavoritesManager.getFavoritePlaces());
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the adapter field is kept.
        unbinder.unbind();
    }

    public final void updateEmptyState() {
        // Exactly one of the list and the placeholder is visible. GONE also frees the hidden
        // view's layout space.
        if (adapter.getItemCount() == 0) {
            places.setVisibility(View.GONE);
            noPlaces.setVisibility(View.VISIBLE);
        } else {
            noPlaces.setVisibility(View.GONE);
            places.setVisibility(View.VISIBLE);
        }
    }

}
