/*
 * Shows search results from the public places list, which callers fill and then notify. Each
 * holder wraps its place_info view in a PlaceInfoView once and reuses it for every place bound to
 * it. A tap opens PlaceViewActivity with the tapped Place under the "place" extra, started from
 * the listener cast to an activity.
 */
package com.bellevik.aroundme.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.IoniconsIcons;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.PlaceSearchActivity;
import com.bellevik.aroundme.activities.PlaceViewActivity;
import com.bellevik.aroundme.views.PlaceInfoView;

import app.aroundme.core.models.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows place search results, one row_place row per Place.
 */
public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PlaceViewHolder> {
    /**
     * Owned by the adapter but changed by callers. A change shows only after they notify the
     * adapter.
     */
    public List<Place> places;
    /**
     * Used only through the cast in onPlaceClicked.
     */
    public PlaceClickListener listener;
    public Drawable locationIcon;

    public PlacesAdapter(Context context, PlaceClickListener listener) {
        // The list starts empty. Rows appear only once places are put into it.
        this.places = new ArrayList<>();
        this.listener = listener;
        // This single location icon is shared by the PlaceInfoView of every row.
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
        // Passes false as the second flag of showPlace, where PlaceViewActivity passes its
        // fromFavorites extra.
        holder.infoView.showPlace(places.get(position), false);
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    /**
     * Declares no methods. The holder casts the listener to a concrete activity type.
     */
    public interface PlaceClickListener {
    }

    /**
     * An inner class, so a holder reads the adapter's places, locationIcon and listener.
     */
    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.place_info)
        public View placeInfo;

        /**
         * Created once per holder and reused each time the holder is bound to another place.
         */
        public PlaceInfoView infoView;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Built after bind, so placeInfo is already set when PlaceInfoView receives it.
            this.infoView = new PlaceInfoView(placeInfo, locationIcon);
        }

        public void onPlaceClicked() {
            int position = getAdapterPosition();
            // A row tapped while the list changes has no position yet; the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Read at tap time, so the holder opens whatever place is now at its position.
            Place place = places.get(position);
            // The listener must be a PlaceSearchActivity. Any other implementation throws
            // ClassCastException here.
            Activity activity = (PlaceSearchActivity) listener;
            Intent intent = new Intent(activity, PlaceViewActivity.class);
            // The "place" key and the Serializable Place match what PlaceViewActivity reads back.
            intent.putExtra("place", place);
            activity.startActivity(intent);
        }
    }
}
