/*
 * Runs the events tab through its lifecycle. onCreate builds the LocationFetcher and adapter once.
 * onCreateView binds the views and either shows the empty state after a denial or shows the
 * skeleton and asks for a location. LocationFetcher reports back through onLocationFound, which
 * starts the events request. The request callbacks replace the adapter's events and end in
 * hideProgress, which shows either the list or the empty view. The views are null between
 * onDestroyView and the next onCreateView, so the asynchronous entry points check before using
 * them.
 */
package com.bellevik.aroundme.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.adapters.EventsAdapter;
import com.bellevik.aroundme.api.ApiClient;
import com.bellevik.aroundme.api.models.EventSearchResults;

import app.location.LocationFetcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Events tab: gets the location through requestHandler, then lists the events near it, or the
 * empty view when there are none.
 */
public class EventSearchFragment extends Fragment implements EventsAdapter.EventClickListener, LocationFetcher.LocationView {

    /**
     * These bound views become null on unbind in onDestroyView, which the null checks below rely
     * on.
     */
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.event_search_content) public View parent;
    @BindView(R.id.skeleton_results) public View skeletonResults;
    @BindView(R.id.events_list) public RecyclerView eventsList;
    @BindView(R.id.no_events) public View noEvents;

    /**
     * Built in onCreate. It receives this fragment both as the requester and as the LocationView
     * that gets the results.
     */
    public LocationFetcher requestHandler;
    /**
     * Set by MainActivity when the user declines the location settings prompt; from then on the
     * tab does not ask for the location by itself.
     */
    public boolean requestDenied;

    public EventsAdapter adapter;
    /**
     * Kept from onCreateView so onDestroyView can clear the bindings.
     */
    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, once the fragment has its activity; the adapter keeps the last results while
        // the view is recreated.
        requestHandler = new LocationFetcher(this, this);
        adapter = new EventsAdapter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.events);
        // The adapter survives view recreation, so results from an earlier search show again on
        // the new list.
        eventsList.setAdapter(adapter);

        // After a denial no request is made, and the list shows if the adapter still holds
        // results.
        if (requestDenied) {
            updateEmptyState();
        } else {
            showProgress();
            requestHandler.requestLocation();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 9001 are handled; any other code stops after super.
        if (requestCode == 9001) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestHandler.requestLocation();
            } else {
                // The dialog belongs to requestHandler; this fragment only shows it.
                requestHandler.permissionDialog.show();
            }
        }
    }

    @Override
    public void onLocationFound(String location) {
        // A fix can arrive after the tab was left and its view destroyed.
        if (eventsList == null) {
            return;
        }
        // The skeleton shows again for every fix, even when results are already listed.
        showProgress();
        ApiClient.getApi().searchEvents(location).enqueue(new Callback<EventSearchResults>() {
            @Override
            public void onResponse(Call<EventSearchResults> call, Response<EventSearchResults> response) {
                // Cleared first, so a later fix replaces the list instead of appending to it.
                adapter.events.clear();
                // An error response lists nothing, like a search without results.
                if (response.isSuccessful()) {
                    adapter.events.addAll(response.body().getEvents());
                }
                adapter.notifyDataSetChanged();
                hideProgress();
            }

            @Override
            public void onFailure(Call<EventSearchResults> call, Throwable t) {
                // A network failure leaves the list empty, as an error response does.
                adapter.events.clear();
                adapter.notifyDataSetChanged();
                hideProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        // The view may have been destroyed while the search ran.
        if (skeletonResults == null) {
            return;
        }
        skeletonResults.setVisibility(View.GONE);
        updateEmptyState();
    }

    /**
     * Has no null check, so callers must have a live view: onCreateView, and onLocationFound after
     * its check.
     */
    public final void showProgress() {
        skeletonResults.setVisibility(View.VISIBLE);
        eventsList.setVisibility(View.GONE);
        noEvents.setVisibility(View.GONE);
    }

    /**
     * Exactly one of the list and the empty view is visible.
     */
    public final void updateEmptyState() {
        // The adapter's item count alone decides which view shows.
        if (adapter.getItemCount() == 0) {
            eventsList.setVisibility(View.GONE);
            noEvents.setVisibility(View.VISIBLE);
        } else {
            noEvents.setVisibility(View.GONE);
            eventsList.setVisibility(View.VISIBLE);
        }
    }
}
