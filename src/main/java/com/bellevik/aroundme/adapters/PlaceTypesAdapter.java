/*
 * Lists place types and turns a tap on one into a PlaceSearchActivity launch, with the tapped type
 * as the searchTerm extra. The list comes from DataManager's database once, in the constructor.
 * Each holder is bound by ButterKnife, whose generated binding forwards taps to
 * onPlaceTypeClicked. That method reads the type at the holder's position and starts the activity
 * from the listener's fragment.
 */
package com.bellevik.aroundme.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.PlaceSearchActivity;
import com.bellevik.aroundme.fragments.PlaceTypesFragment;

import app.aroundme.core.persistence.DataManager;

import java.util.List;

/**
 * Shows the place types, one row_place_type row each, in the order they were added.
 */
public class PlaceTypesAdapter extends RecyclerView.Adapter<PlaceTypesAdapter.PlaceTypeViewHolder> {
    /**
     * Read once in the constructor and never reloaded by the adapter; rows follow its order and
     * size.
     */
    public List<String> placeTypes;
    /**
     * Used only through the cast in onPlaceTypeClicked, never through interface methods.
     */
    public PlaceTypeClickListener listener;

    public PlaceTypesAdapter(PlaceTypeClickListener listener) {
        this.listener = listener;
        this.placeTypes = DataManager.getInstance().database.getPlaceTypes();
    }

    @NonNull
    @Override
    public PlaceTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_place_type,
                parent,
                false
        );
        return new PlaceTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceTypeViewHolder holder, int position) {
        // The position indexes placeTypes directly, so row n always shows entry n.
        holder.placeType.setText(placeTypes.get(position));
    }

    @Override
    public int getItemCount() {
        return placeTypes.size();
    }

    /**
     * Declares no methods. The holder casts the listener to a concrete type instead of calling
     * through it.
     */
    public interface PlaceTypeClickListener {
    }

    /**
     * An inner class, so a holder reads its adapter's placeTypes and listener.
     */
    public class PlaceTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.place_type)
        public TextView placeType;

        public PlaceTypeViewHolder(View itemView) {
            super(itemView);
            // Sets placeType and attaches the click handler through the generated binding.
            ButterKnife.bind(this, itemView);
        }

        public void onPlaceTypeClicked() {
            // The search term is re-read from the list by position rather than from the row's
            // text.
            String searchTerm = placeTypes.get(getAdapterPosition());
            // The listener must be a PlaceTypesFragment. Any other implementation throws
            // ClassCastException here.
            Fragment fragment = (PlaceTypesFragment) listener;
            // The intent and the launch both use the fragment's activity, so the fragment must be
            // attached when the tap arrives.
            Intent intent = new Intent(fragment.getActivity(), PlaceSearchActivity.class);
            intent.putExtra("searchTerm", searchTerm);
            fragment.getActivity().startActivity(intent);
        }
    }
}
