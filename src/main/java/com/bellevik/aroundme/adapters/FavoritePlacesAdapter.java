/*
 * Shows the stored favorite places as row_place rows and opens PlaceViewActivity for a tapped one.
 * The constructor reads the favorites once from the place favorites manager. Each holder binds its
 * row, wraps it in a PlaceInfoView with the shared location icon and receives the place at its
 * position. Clicks arrive through the holder's view binding at onPlaceClicked, which indexes the
 * same list and marks the launch as coming from favorites.
 */
package com.bellevik.aroundme.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.IoniconsIcons;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.PlaceViewActivity;
import com.bellevik.aroundme.fragments.FavoritePlacesFragment;
import com.bellevik.aroundme.views.PlaceInfoView;

import app.aroundme.core.models.Place;
import app.aroundme.core.persistence.DataManager;

import java.util.List;

public class FavoritePlacesAdapter extends
        RecyclerView.Adapter<FavoritePlacesAdapter.PlaceViewHolder> {
    public List<Place> places;
    public FavoritePlaceClickListener listener;
    public Drawable locationIcon;

    public FavoritePlacesAdapter(Context context, FavoritePlaceClickListener listener) {
        this.listener = listener;
        // Fetched once at construction and never fetched again in this class. getItemCount and
        // every bind read this same list.
        this.places = DataManager.getInstance().placeFavoritesManager.getFavoritePlaces();
        // A single location drawable is built per adapter and handed to every row's PlaceInfoView.
        this.locationIcon = new IconDrawable(context, IoniconsIcons.ion_location)
                .colorRes(R.color.dark_gray);
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_place,
                parent,
                false
        );
        return new PlaceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        // The second argument is always true for every row of this adapter.
        holder.infoView.showPlace(places.get(position), true);
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    public interface FavoritePlaceClickListener {
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.place_info)
        public View placeInfo;

        public PlaceInfoView infoView;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            // bind fills placeInfo, so it must run before PlaceInfoView is created from that
            // field.
            ButterKnife.bind(this, itemView);
            this.infoView = new PlaceInfoView(placeInfo, locationIcon);
        }

        public void onPlaceClicked() {
            // The position is read at tap time so that the place matches the row's current place
            // in the list.
            int position = getAdapterPosition();
            // A row tapped while the list changes has no position yet; the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Place place = places.get(position);
            // The listener interface declares nothing; it is cast to FavoritePlacesFragment to
            // reach its activity, so any other listener type throws ClassCastException on tap.
            Fragment fragment = (FavoritePlacesFragment) listener;
            Intent intent = new Intent(fragment.getActivity(), PlaceViewActivity.class);
            intent.putExtra("place", place);
            // Besides the place itself, the screen receives "fromFavorites" set to true, which
            // marks where it was opened from.
            intent.putExtra("fromFavorites", true);
            fragment.getActivity().startActivity(intent);
        }
    }
}
