/*
 * Home screen fragment that inflates its layout, binds its toolbar, list and add button, and fills
 * the list through a PlaceTypesAdapter that reports taps back to this fragment. The
 * AddPlaceTypeDialog is built with the activity and this fragment, and a stored type comes back
 * through onPlaceTypeAdded, which appends it to the adapter's list. The views, adapter and dialog
 * are rebuilt in every onCreateView, and the views are released through the unbinder in
 * onDestroyView, so those two calls must stay paired.
 */
package com.bellevik.aroundme.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.adapters.PlaceTypesAdapter;

import app.aroundme.core.dialogs.AddPlaceTypeDialog;

/**
 * Home tab: lists the place types; a tap searches places of that type and the add button opens
 * AddPlaceTypeDialog (handled in the binding).
 */
public class PlaceTypesFragment extends Fragment implements PlaceTypesAdapter.PlaceTypeClickListener {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.parent) public View parent;
    @BindView(R.id.place_types) public RecyclerView placeTypes;
    @BindView(R.id.add_place_type) public FloatingActionButton addPlaceType;

    public AddPlaceTypeDialog addPlaceTypeDialog;
    /**
     * The home-screen test reads adapter.placeTypes to compare the listed types with the seeded
     * defaults.
     */
    public PlaceTypesAdapter adapter;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_place_types, container, false);
        // The @BindView fields are null until this runs, so every use of toolbar or placeTypes
        // must come after it; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle(R.string.app_name);
        // The list is read from the database each time the view is made.
        adapter = new PlaceTypesAdapter(this);
        placeTypes.setAdapter(adapter);
        // The dialog needs the activity's context, which a retained fragment gets anew here.
        addPlaceTypeDialog = new AddPlaceTypeDialog(getActivity(), this);
        return view;
    }

    /**
     * Called by the dialog after the type was stored; it goes at the end, as in the database.
     */
    public void onPlaceTypeAdded(String placeType) {
        adapter.placeTypes.add(placeType);
        // The new item sits at the last index, so adding to a list of five announces position 4
        // and only that row is bound, not the whole list.
        adapter.notifyItemInserted(adapter.placeTypes.size() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references because the fragment can outlive its view.
        unbinder.unbind();
    }
}
