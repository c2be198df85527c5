/*
 * Fills the place screen in a fixed order. onCreate draws the card and the map marker, then sets
 * the favorite state, then attaches the horizontal photo adapter, and only then starts the two API
 * requests. The photo and review requests run independently. Each callback only fills its content
 * and hides its stub, so the card and map show before either response arrives. The place field is
 * set first in onCreate and is read by the map callback and by both loaders afterwards.
 */
package com.bellevik.aroundme.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.adapters.PlacePhotosAdapter;
import com.bellevik.aroundme.api.ApiClient;
import com.bellevik.aroundme.api.models.PlacePhotos;
import com.bellevik.aroundme.api.models.PlaceReviewResults;
import com.bellevik.aroundme.views.PlaceInfoView;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.IoniconsIcons;

import com.bellevik.aroundme.utils.Helpers;

import app.aroundme.core.models.Place;
import app.aroundme.core.models.PlaceReview;
import app.aroundme.core.persistence.entities.FavoritePlace;

import io.realm.Case;
import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one place from the "place" extra: its card, its position on the map, its favorite state,
 * then its photos and reviews as they arrive from the API.
 */
public class PlaceViewActivity extends AppCompatActivity implements PlacePhotosAdapter.PhotoClickListener {

    /**
     * Read from the intent in onCreate before anything else uses it; the map callback and both
     * requests read it later.
     */
    public Place place;

    public TextView favoriteToggle;
    public MapView placeMap;
    public View placeInfo;
    /**
     * Visible until the photo request ends either way, then replaced by photosList in showPhotos.
     */
    public View photosStub;
    public RecyclerView photosList;
    /**
     * Hidden once the reviews request ends, whether it succeeded, failed, or returned an error.
     */
    public View reviewsStub;
    public LinearLayout reviewsContainer;

    public int heartRed;
    public int darkGray;

    /**
     * Its photoUrls list is filled only by loadPhotos.
     */
    public PlacePhotosAdapter photosAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_view);
        ButterKnife.bind(this);

        // Cast from the Serializable extra that PlacesAdapter puts under the same key. A missing
        // extra leaves null, and the lines below use place without a check.
        place = (Place) getIntent().getSerializableExtra("place");
        // Defaults to false when absent, so the favorite state then depends only on the Realm
        // lookup.
        boolean fromFavorites = getIntent().getBooleanExtra("fromFavorites", false);

        IconDrawable placeholder = new IconDrawable(this, IoniconsIcons.ion_image)
                .colorRes(R.color.dark_gray);
        new PlaceInfoView(placeInfo, placeholder).showPlace(place, fromFavorites);

        // MapView needs its lifecycle forwarded, starting with onCreate and the saved state,
        // before getMapAsync is called.
        placeMap.onCreate(savedInstanceState);
        // The marker is added later, when the map is ready, at the coordinates of the place read
        // above.
        placeMap.getMapAsync(map -> map.addMarker(new MarkerOptions()
                .position(new LatLng(place.latitude, place.longitude))
                .title(place.name)));

        // A place opened from the favorites tab is a favorite; any other is one when it is stored.
        place.favorited = fromFavorites || Realm.getDefaultInstance().where(FavoritePlace.class)
                .equalTo("id", place.id, Case.SENSITIVE).findFirst() != null;
        // Shown after favorited is resolved, so the toggle matches either the extra or the stored
        // entry.
        Helpers.showFavoriteState(favoriteToggle, place.favorited);

        photosAdapter = new PlacePhotosAdapter(this, this);
        // Horizontal and not reversed, so photos run left to right in the order they are added.
        photosList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photosList.setAdapter(photosAdapter);

        // Started only after the adapter is attached, because both callbacks update views and the
        // adapter set up above.
        loadPhotos();
        loadReviews();
    }

    public void loadPhotos() {
        // getPlace answers with the business details as PlacePhotos; only the photo URLs are used
        // here.
        ApiClient.getApi().getPlace(place.id).enqueue(new Callback<PlacePhotos>() {
            @Override
            public void onResponse(Call<PlacePhotos> call, Response<PlacePhotos> response) {
                // A failed call leaves the list empty, so the adapter shows its "no photos" row.
                if (response.isSuccessful() && response.body().getPhotoUrls() != null) {
                    // Appends to whatever photoUrls already holds rather than replacing it.
                    photosAdapter.photoUrls.addAll(response.body().getPhotoUrls());
                }
                // Reached on success and on an error response, so the stub is always swapped out.
                showPhotos();
            }

            @Override
            public void onFailure(Call<PlacePhotos> call, Throwable t) {
                // A network failure ends the same way as an empty result.
                showPhotos();
            }
        });
    }

    /**
     * Notifies the adapter before showing the list, so it appears with its current rows.
     */
    public void showPhotos() {
        photosAdapter.notifyDataSetChanged();
        photosStub.setVisibility(View.GONE);
        photosList.setVisibility(View.VISIBLE);
    }

    public void loadReviews() {
        ApiClient.getApi().getReviews(place.id).enqueue(new Callback<PlaceReviewResults>() {
            @Override
            public void onResponse(Call<PlaceReviewResults> call, Response<PlaceReviewResults> response) {
                // An error response adds no rows but still hides the stub below.
                if (response.isSuccessful()) {
                    showReviews(response.body().getReviews());
                }
                reviewsStub.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PlaceReviewResults> call, Throwable t) {
                reviewsStub.setVisibility(View.GONE);
            }
        });
    }

    /**
     * One row_review row per review, in the given order (newest first from the API).
     */
    public void showReviews(List<PlaceReview> reviews) {
        // Each row is inflated with attachToRoot false and then added explicitly. A second call
        // appends its rows after the first set.
        LayoutInflater inflater = getLayoutInflater();
        for (PlaceReview review : reviews) {
            View row = inflater.inflate(R.layout.row_review, reviewsContainer, false);
            ((TextView) row.findViewById(R.id.user)).setText(review.userName);
            ((TextView) row.findViewById(R.id.rating)).setText(getString(R.string.place_review_rating, review.rating));
            ((TextView) row.findViewById(R.id.text)).setText(review.text);
            ((TextView) row.findViewById(R.id.date)).setText(Helpers.formatDateTime(review.dateCreated));
            reviewsContainer.addView(row);
        }
    }
}
