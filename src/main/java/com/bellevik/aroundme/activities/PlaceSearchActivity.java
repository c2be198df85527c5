/*
 * Place search results screen. onCreate sets up the toolbar, the filter button and the list, shows
 * the skeleton and asks LocationFetcher for a position. The fetcher answers through
 * onLocationFound, which stores the location and runs searchPlaces. That enqueues an API call
 * whose callbacks fill the adapter and show either the list or the empty view. The filter screen,
 * the location settings prompt and the permission request report back through onActivityResult and
 * onRequestPermissionsResult.
 */
package com.bellevik.aroundme.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.adapters.PlacesAdapter;
import com.bellevik.aroundme.api.ApiClient;
import com.bellevik.aroundme.api.models.PlaceSearchResults;

import com.bellevik.aroundme.utils.Helpers;

import app.aroundme.core.models.FilterOptions;
import app.aroundme.core.views.SpacingItemDecoration;
import app.location.LocationFetcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches places of the "searchTerm" extra around the user's location with the saved filter, and
 * searches again when the filter is applied.
 */
public class PlaceSearchActivity extends AppCompatActivity
        implements LocationFetcher.LocationView, PlacesAdapter.PlaceClickListener {

    /**
     * Request code for FilterActivity; other request codes are told apart below.
     */
    public static final int FILTER_REQUEST = 2;

    public View parent;
    public View skeletonResults;
    public RecyclerView placesList;
    public View noPlaces;

    public String searchTerm;
    // Null until the fetcher or manual entry gives it.
    public String location;
    public LocationFetcher locationFetcher;
    public PlacesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_search);
        ButterKnife.bind(this);

        searchTerm = getIntent().getStringExtra("searchTerm");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(searchTerm);
        // Opened for a result, so an applied filter comes back through onActivityResult.
        findViewById(R.id.filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(PlaceSearchActivity.this, FilterActivity.class),
                        FILTER_REQUEST);
            }
        });

        // The decoration and adapter are set before any search, so results arrive into a ready
        // list.
        placesList.addItemDecoration(new SpacingItemDecoration(this));
        adapter = new PlacesAdapter(this, this);
        placesList.setAdapter(adapter);

        // Shown before the location request, so the screen is not blank while the fetcher works.
        skeletonResults.setVisibility(View.VISIBLE);
        locationFetcher = new LocationFetcher(this, this);
        locationFetcher.requestLocation();
    }

    @Override
    public void onLocationFound(String latLng) {
        // Stored so a later filter result can search again without a new fix.
        location = latLng;
        searchPlaces();
    }

    /**
     * Called when a location prompt takes over; the skeleton would otherwise stay up behind it.
     */
    @Override
    public void hideProgress() {
        skeletonResults.setVisibility(View.GONE);
    }

    /**
     * The filter is read from the preferences on every search, so an applied filter is used at
     * once.
     */
    public void searchPlaces() {
        // Both result views are hidden first, so an old list never shows beside a new search's
        // skeleton.
        placesList.setVisibility(View.GONE);
        noPlaces.setVisibility(View.GONE);
        skeletonResults.setVisibility(View.VISIBLE);
        ApiClient.searchPlaces(searchTerm, location, new FilterOptions())
                .enqueue(new Callback<PlaceSearchResults>() {
                    @Override
                    public void onResponse(Call<PlaceSearchResults> call,
                                           Response<PlaceSearchResults> response) {
                        // Cleared on every response, so an error status ends in the empty view
                        // rather than in the previous results.
                        adapter.places.clear();
                        if (response.isSuccessful()) {
                            // isSuccessful means a 2xx status, the only case where the body is
                            // read.
                            adapter.places.addAll(response.body().getPlaces());
                        }
                        showResults();
                    }

                    @Override
                    public void onFailure(Call<PlaceSearchResults> call, Throwable t) {
                        // Network errors, and bodies that fail to convert, also end in the empty
                        // view.
                        adapter.places.clear();
                        showResults();
                    }
                });
    }

    /**
     * Exactly one of the list and the empty view is visible once a search ends.
     */
    public void showResults() {
        // Notified before the visibility change, so the list is current when it appears.
        adapter.notifyDataSetChanged();
        skeletonResults.setVisibility(View.GONE);
        if (adapter.places.isEmpty()) {
            noPlaces.setVisibility(View.VISIBLE);
        } else {
            placesList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_REQUEST) {
            // RESULT_OK: the filter was applied. Without a location yet, the search that follows
            // the fix uses the new filter anyway.
            if (resultCode == RESULT_OK && location != null) {
                searchPlaces();
            }
        } else if (requestCode == 350) {
            // The location settings prompt came back
            if (resultCode == RESULT_OK) {
                Helpers.showSnackbar(parent, R.string.location_turned_on);
                // Location is now on, so the fetcher starts its updates.
                locationFetcher.startUpdates();
            } else {
                // Declined, so the fetcher's settings dialog shows again.
                locationFetcher.resolveSettingsDialog.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9001) {
            // An empty grantResults means the request was cancelled, and it counts as a denial
            // here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granted, so the location request starts over.
                locationFetcher.requestLocation();
            } else {
                locationFetcher.permissionDialog.show();
            }
        }
    }
}
