/*
 * Detail screen for one event taken whole from the intent extra. onCreate binds the views, fills
 * the shared info card, loads the image with Picasso, fills the text and counts, puts a marker on
 * the map, and reads the favorite state from Realm. The event field is the screen's one piece of
 * state. The map callback uses it after onCreate returns, and so do the bound button handlers.
 */
package com.bellevik.aroundme.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.IoniconsIcons;
import com.bellevik.aroundme.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.bellevik.aroundme.views.EventInfoView;

import com.bellevik.aroundme.utils.Helpers;

import app.aroundme.core.models.Event;
import app.aroundme.core.persistence.entities.FavoriteEvent;

import io.realm.Case;
import io.realm.Realm;

/**
 * Shows one event from the "event" extra: its card, big image, description, counts, map position
 * and favorite state. Its buttons are wired in EventViewActivity_ViewBinding.
 */
public class EventViewActivity extends AppCompatActivity {

    @BindView(R.id.detail_favorite_toggle) public TextView favoriteToggle;
    @BindView(R.id.event_map) public MapView eventMap;
    @BindView(R.id.event_info) public View eventInfo;
    @BindView(R.id.description_text) public TextView descriptionText;
    @BindView(R.id.num_attending) public TextView numAttending;
    @BindView(R.id.num_interested) public TextView numInterested;
    @BindView(R.id.buy_tickets) public View buyTicketsButton;

    @BindColor(R.color.heart_red) public int heartRed;
    @BindColor(R.color.dark_gray) public int darkGray;

    public Event event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_view);
        // Binding has to follow setContentView, or the views are not found.
        ButterKnife.bind(this);

        // The launcher must put an Event under this key, since every step below reads it.
        event = (Event) getIntent().getSerializableExtra("event");

        // The card gets the same calendar placeholder as the rows of the event lists.
        new EventInfoView(eventInfo, new IconDrawable(this, IoniconsIcons.ion_android_calendar)
                .colorRes(R.color.dark_gray)).showEvent(event);

        // The big image is the one the viewer opens on a tap; without an image URL it stays empty.
        if (!TextUtils.isEmpty(event.imageUrl)) {
            RequestCreator imageRequest = Picasso.get().load(event.imageUrl);
            // fit waits for the ImageView's measured size, and centerCrop then fills it, cropping
            // the overflow.
            imageRequest.fit();
            imageRequest.centerCrop();
            imageRequest.into((ImageView) findViewById(R.id.event_thumbnail), null);
        }

        descriptionText.setText(event.description);
        numAttending.setText(getString(R.string.num_attending, event.attendingCount));
        numInterested.setText(getString(R.string.num_interested, event.interestedCount));

        // A MapView must be given its lifecycle calls; passing null starts it with no saved map
        // state.
        eventMap.onCreate(null);
        // The marker is added once the map is ready, which happens after onCreate has returned,
        // and it reads the event field at that time.
        eventMap.getMapAsync(map -> map.addMarker(new MarkerOptions()
                .position(new LatLng(event.latitude, event.longitude))
                .title(event.name)));

        // The store decides the state, so a toggle made on another screen shows here too.
        event.favorited = Realm.getDefaultInstance().where(FavoriteEvent.class)
                .equalTo("id", event.id, Case.SENSITIVE).findFirst() != null;
        // Draws the toggle from the flag just read, before any tap.
        Helpers.showFavoriteState(favoriteToggle, event.favorited);

        // GONE rather than disabled when there is no ticket link, so the layout closes the gap.
        buyTicketsButton.setVisibility(TextUtils.isEmpty(event.ticketsUrl) ? View.GONE : View.VISIBLE);
    }
}
