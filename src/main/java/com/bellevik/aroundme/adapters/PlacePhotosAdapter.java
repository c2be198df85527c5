/*
 * Shows a place's photo URLs in a row_place_photo list and opens PictureFullViewActivity at the
 * tapped photo. An empty list still yields one row, and that row shows the no-photos view in place
 * of an image. Non-empty lists load each URL into its row's ImageView with Picasso. The click path
 * goes from the holder's view binding to onPhotoClicked, which passes the whole URL list and the
 * tapped position. The list starts empty, and this class never adds to it.
 */
package com.bellevik.aroundme.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.IoniconsIcons;
import com.bellevik.aroundme.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.bellevik.aroundme.activities.PictureFullViewActivity;
import com.bellevik.aroundme.activities.PlaceViewActivity;

import java.util.ArrayList;

public class PlacePhotosAdapter extends RecyclerView.Adapter<PlacePhotosAdapter.PlacePhotoViewHolder> {

    public PhotoClickListener listener;
    public ArrayList<String> photoUrls;
    /**
     * A single image icon per adapter serves as the loading placeholder for every row.
     */
    public Drawable placeholderIcon;

    public PlacePhotosAdapter(Context context, PhotoClickListener listener) {
        this.listener = listener;
        this.photoUrls = new ArrayList<>();
        this.placeholderIcon = new IconDrawable(context, IoniconsIcons.ion_image)
                .colorRes(R.color.dark_gray);
    }

    @Override
    @NonNull
    public PlacePhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_place_photo, parent, false);
        return new PlacePhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PlacePhotoViewHolder holder, int position) {
        // The empty check must come before indexing, since the lone placeholder row has position 0
        // and photoUrls.get(0) would throw on an empty list.
        if (photoUrls.isEmpty()) {
            holder.mPhotoView.setVisibility(View.GONE);
            holder.mNoPhotos.setVisibility(View.VISIBLE);
        } else {
            // Both visibilities are set on every bind because holders are recycled. A row that
            // once showed the no-photos view must be reset when it later shows a photo.
            holder.mNoPhotos.setVisibility(View.GONE);
            holder.mPhotoView.setVisibility(View.VISIBLE);
            // The placeholder icon shows until the download finishes. fit scales the image to the
            // ImageView's measured size, and centerCrop fills that area by trimming the overflow.
            RequestCreator imageRequest = Picasso.get().load(photoUrls.get(position));
            imageRequest.placeholder(placeholderIcon);
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.into(holder.mPhotoView, null);
        }
    }

    // A single "no photos" row is shown when the list is empty
    @Override
    public int getItemCount() {
        // For example, 0 URLs give 1 row at position 0 showing the no-photos view, and 3 URLs give
        // rows 0 to 2, each loading photoUrls.get(position).
        return photoUrls.isEmpty() ? 1 : photoUrls.size();
    }

    public interface PhotoClickListener {
    }

    public class PlacePhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.photo)
        public ImageView mPhotoView;

        @BindView(R.id.no_photos)
        public View mNoPhotos;

        public PlacePhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onPhotoClicked() {
            // Tapping the no-photos row does nothing because there is no photo to open.
            if (!photoUrls.isEmpty()) {
                ArrayList<String> urls = photoUrls;
                int position = getAdapterPosition();
                // The methodless listener is cast to PlaceViewActivity. Any other listener type
                // throws ClassCastException when a photo is tapped.
                Activity activity = (PlaceViewActivity) listener;
                Intent intent = new Intent(activity, PictureFullViewActivity.class);
                intent.putStringArrayListExtra("imageUrls", urls);
                // The full list plus the tapped index lets the picture screen open at that photo.
                // For example, tapping the third of three rows sends position 2.
                intent.putExtra("position", position);
                activity.startActivity(intent);
                // Zero for both animations switches to the picture screen with no transition.
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
