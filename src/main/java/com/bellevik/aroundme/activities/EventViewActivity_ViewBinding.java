/*
 * Binds EventViewActivity's views and click handlers to its layout under Butter Knife's Unbinder
 * contract. The constructor finds each required view in the source hierarchy, stores it on the
 * activity and attaches debounced click listeners. Each listener reads target.event at click time,
 * so the activity must have set event before any tap. The favorite toggle flips the in-memory
 * flag, repaints the toggle and adds or deletes the Realm favorite record; the other buttons
 * launch ticket, event-page, full-screen picture, calendar and share intents. unbind may run only
 * once; it clears the bound fields and detaches every listener.
 */
package com.bellevik.aroundme.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.bellevik.aroundme.R;

import com.bellevik.aroundme.utils.Helpers;

import app.aroundme.core.models.Event;
import app.aroundme.core.persistence.DataManager;
import app.aroundme.core.persistence.database.AddFavoriteTransaction;
import app.aroundme.core.persistence.database.EventRepository;
import app.aroundme.core.persistence.database.RemoveFavoriteTransaction;
import app.aroundme.core.persistence.entities.FavoriteEvent;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class EventViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public EventViewActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener and drop the reference.
   */
  public View favoriteToggleView;
  public View buyTicketsView;
  public View thumbnailView;
  public View eventPageView;
  public View addToCalendarView;
  public View shareView;

  public EventViewActivity_ViewBinding(
      final EventViewActivity target,
      View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout, findRequiredView throws, and the description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.detail_favorite_toggle, "field 'favoriteToggle' and method 'onFavoriteClick'");
    target.favoriteToggle = Utils.castView(view, R.id.detail_favorite_toggle, "field 'favoriteToggle'", TextView.class);
    favoriteToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EventViewActivity activity = target;
        // The flag is flipped and the toggle repainted before the database is touched, so the
        // screen shows the new state even when no record changes.
        activity.event.favorited = !activity.event.favorited;
        Helpers.showFavoriteState(activity.favoriteToggle, activity.event.favorited);
        if (activity.event.favorited) {
          EventRepository repository = DataManager.getInstance().eventRepository;
          Event event = activity.event;
          // A default Realm instance is opened per click and closed right after the transaction,
          // so no instance outlives the handler.
          Realm realm = Realm.getDefaultInstance();
          realm.executeTransaction(new AddFavoriteTransaction(repository, event));
          realm.close();
        } else {
          EventRepository repository = DataManager.getInstance().eventRepository;
          Event event = activity.event;
          Realm realm = Realm.getDefaultInstance();
          // The stored favorite is matched by exact, case-sensitive id. If no record exists,
          // nothing is deleted, but the event still stays unfavorited in memory.
          RealmQuery<FavoriteEvent> query = realm.where(FavoriteEvent.class);
          query.equalTo("id", event.id, Case.SENSITIVE);
          FavoriteEvent favoriteEvent = query.findFirst();
          if (favoriteEvent != null) {
            realm.executeTransaction(new RemoveFavoriteTransaction(repository, favoriteEvent));
          }
          realm.close();
        }
      }
    });
    target.eventMap = Utils.castView(Utils.findRequiredView(source, R.id.event_map, "field 'eventMap'"), R.id.event_map, "field 'eventMap'", MapView.class);
    target.eventInfo = Utils.findRequiredView(source, R.id.event_info, "field 'eventInfo'");
    target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.description_text, "field 'descriptionText'"), R.id.description_text, "field 'descriptionText'", TextView.class);
    target.numAttending = Utils.castView(Utils.findRequiredView(source, R.id.num_attending, "field 'numAttending'"), R.id.num_attending, "field 'numAttending'", TextView.class);
    target.numInterested = Utils.castView(Utils.findRequiredView(source, R.id.num_interested, "field 'numInterested'"), R.id.num_interested, "field 'numInterested'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_tickets, "field 'buyTicketsButton' and method 'buyTickets'");
    target.buyTicketsButton = view;
    buyTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EventViewActivity activity = target;
        // The ticket link goes to any app that handles ACTION_VIEW for that URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.event.ticketsUrl)));
      }
    });
    view = Utils.findRequiredView(source, R.id.event_thumbnail, "method 'onThumbnailClicked'");
    thumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EventViewActivity activity = target;
        // TextUtils.isEmpty covers both null and empty, so tapping an event without an image does
        // nothing.
        if (!TextUtils.isEmpty(activity.event.imageUrl)) {
          Intent intent = new Intent(activity, PictureFullViewActivity.class);
          // The viewer takes a list under the imageUrls key; here it always holds exactly the one
          // event image.
          ArrayList<String> imageUrls = new ArrayList<>();
          imageUrls.add(activity.event.imageUrl);
          intent.putStringArrayListExtra("imageUrls", imageUrls);
          activity.startActivity(intent);
          // Passing 0 for both animations turns off the transition into the viewer.
          activity.overridePendingTransition(0, 0);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.open_event_page, "method 'openEventPage'");
    eventPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EventViewActivity activity = target;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.event.url)));
      }
    });
    view = Utils.findRequiredView(source, R.id.add_to_calendar, "method 'addEventToCalendar'");
    addToCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EventViewActivity activity = target;
        // ACTION_EDIT with the calendar event MIME type asks a calendar app for an edit screen
        // prefilled with the extras below.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.Events.TITLE, activity.event.name);
        long startTime = activity.event.startTime;
        // Times are only passed along when known
        if (startTime > 0L) {
          intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime);
        }
        long endTime = activity.event.endTime;
        // For example, an event with startTime 0 and a known endTime gets only the end-time extra.
        if (endTime > 0L) {
          intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        }
        // Events are always offered as timed, never all-day, whichever times were known.
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, activity.event.description);
        activity.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareEvent'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EventViewActivity activity = target;
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
        builder.setType("text/plain");
        builder.setText(activity.event.url);
        Intent shareIntent = builder.getIntent();
        // Without this check, startActivity would throw ActivityNotFoundException when no app
        // accepts plain-text shares; here the tap is ignored instead.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
          activity.startActivity(shareIntent);
        }
      }
    });

    // Colors are resolved from the layout's context and stored on the activity.
    Context context = source.getContext();
    target.heartRed = ContextCompat.getColor(context, R.color.heart_red);
    target.darkGray = ContextCompat.getColor(context, R.color.dark_gray);
  }

  @Override
  public void unbind() {
    EventViewActivity target = this.target;
    // A second unbind call fails fast instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteToggle = null;
    target.eventMap = null;
    target.eventInfo = null;
    target.descriptionText = null;
    target.numAttending = null;
    target.numInterested = null;
    target.buyTicketsButton = null;

    // Removing the listeners means the views no longer hold the anonymous handlers, which
    // reference the activity.
    favoriteToggleView.setOnClickListener(null);
    favoriteToggleView = null;
    buyTicketsView.setOnClickListener(null);
    buyTicketsView = null;
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
    eventPageView.setOnClickListener(null);
    eventPageView = null;
    addToCalendarView.setOnClickListener(null);
    addToCalendarView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
