/*
 * Shows the saved favorite events in a list, or a placeholder view when there are none.
 * onCreateView inflates the layout, binds the views and attaches an adapter, onResume refills that
 * adapter from the event repository each time the fragment resumes, and onDestroyView releases the
 * bindings. onCreateView must run before onResume, because onResume uses the adapter it creates.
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
import com.bellevik.aroundme.adapters.FavoriteEventsAdapter;

import app.aroundme.core.persistence.DataManager;
import app.aroundme.core.views.SpacingItemDecoration;

public class FavoriteEventsFragment extends Fragment implements FavoriteEventsAdapter.FavoriteEventClickListener {

    @BindView(R.id.events) public RecyclerView events;
    @BindView(R.id.no_favorite_events) public View noEvents;

    public FavoriteEventsAdapter adapter;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_events, container, false);
        unbinder = ButterKnife.bind(this, view);

        events.addItemDecoration(new SpacingItemDecoration(getContext()));
        adapter = new FavoriteEventsAdapter(getContext(), this);
        events.setAdapter(adapter);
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
        adapter.events.clear();
        adapter.events.addAll(DataManager.getInstance().eventRepository.getFavoriteEvents());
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
            events.setVisibility(View.GONE);
            noEvents.setVisibility(View.VISIBLE);
        } else {
            noEvents.setVisibility(View.GONE);
            events.setVisibility(View.VISIBLE);
        }
    }

}
