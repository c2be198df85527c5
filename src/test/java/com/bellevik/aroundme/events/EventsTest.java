/*
 * Drives the events features under Robolectric. The events tab loads nearby events from
 * ApiStubServer once a simulated GPS fix arrives. The event screen fills its card from an Event
 * passed as an Intent extra, its buttons start the expected intents, and its heart toggle stores
 * the event as a Realm favourite. Work posted to the main looper runs only when idle() is called,
 * so each click or network wait is followed by it.
 */
package com.bellevik.aroundme.events;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.widget.TextView;
import app.aroundme.core.models.Event;
import app.aroundme.core.persistence.DataManager;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.*;
import com.bellevik.aroundme.apistub.ApiStubServer;
import com.bellevik.aroundme.fragments.EventSearchFragment;
import com.bellevik.aroundme.views.EventInfoView;
import com.bellevik.aroundme.utils.Helpers;
import io.realm.Realm;
import java.io.ByteArrayInputStream;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Shared by the tests; open() reads its fields when the activity is built, so changes made
     * before a call show in the next screen.
     */
    Event e = new Event();
    android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers Picasso's content provider, as an installed app would have it, before any
        // screen loads an image.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.bellevik.aroundme.com.squareup.picasso");
        e.id = "e1"; e.name = "Lights"; e.description = "Lanterns"; e.url = "http://u";
        e.imageUrl = "http://localhost:8089/images/e1.png"; e.attendingCount = 5;
        // endTime stays 0 and ticketsUrl null, which eventShowsCardAndCounts relies on to see the
        // end time and the tickets button hidden.
        e.priceMin = 12.5; e.priceMax = 30; e.startTime = 1800000000000L;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(EventSearchFragment f) throws Exception {
        // Polls up to 200 times, 25 ms apart (about 5 s), while the skeleton placeholder shows.
        // Each idle lets a reply posted from the network thread reach the fragment.
        for (int i = 0; i < 200 && f.skeletonResults.getVisibility() == VISIBLE; i++) {
            Thread.sleep(25);
            idle();
        }
    }

    @Test
    public void eventsTabListsNearbyEventsOrEmptyView() throws Exception {
        var server = ApiStubServer.start(8089, new ByteArrayInputStream(
                "{'events':[{'name':'Fair','latitude':47.6,'longitude':-122.3,'location':{'display_address':[]}}]}"
                .replace('\'', '"').getBytes()));
        // The fragment waits for a location, so fine-location permission and an enabled gps
        // provider are set before the activity starts.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        var gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setProviderEnabled("gps", true);
        var main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.events).performClick();
        idle();
        var f = main.tabFragments.eventSearchFragment;
        // Before any fix arrives, the skeleton is still up.
        assertEquals(VISIBLE, f.skeletonResults.getVisibility());
        Location here = new Location("gps");
        here.setLatitude(47.61); here.setLongitude(-122.3);
        // The fix at 47.61, -122.3 is about 1.1 km from Fair, inside the stub's 40000 m event
        // radius.
        gps.simulateLocation(here);
        await(f);
        assertEquals("Fair", f.adapter.events.get(0).name);
        assertEquals(GONE, f.noEvents.getVisibility());
        // A point far from Fair gets an empty event list back, so the empty view shows.
        f.onLocationFound("10.0, 10.0");
        await(f);
        assertEquals(VISIBLE, f.noEvents.getVisibility());
        server.stop(0);
    }

    EventViewActivity open() {
        // setup() takes the activity through create, start and resume, so its views are filled
        // when it is returned.
        return Robolectric.buildActivity(EventViewActivity.class, new Intent().putExtra("event", e)).setup().get();
    }

    static Intent tap(EventViewActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
        // The started activity is read from this activity's shadow; this gives null if the click
        // started none.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void eventShowsCardAndCounts() {
        EventViewActivity a = open();
        // priceMin 12.5 and priceMax 30 are shown with two decimals, each after the currency
        // symbol.
        assertEquals(Helpers.currencySymbol() + "12.50 - " + Helpers.currencySymbol() + "30.00", ((TextView) a.findViewById(R.id.cost)).getText().toString());
        assertEquals(VISIBLE, a.findViewById(R.id.event_start).getVisibility());
        assertEquals(GONE, a.findViewById(R.id.event_end).getVisibility());
        assertEquals("Lanterns", a.descriptionText.getText().toString());
        assertEquals("5 attending", a.numAttending.getText().toString());
        assertEquals(GONE, a.buyTicketsButton.getVisibility());
        e.isFree = true;
        // The free flag is read by a newly opened activity, which colours the cost green.
        assertEquals(a.getColor(R.color.money_green), ((TextView) open().findViewById(R.id.cost)).getCurrentTextColor());
        // A reused card: a paid event with no price hides the cost line, a free one shows it again.
        EventInfoView card = new EventInfoView(a.eventInfo, null);
        e.isFree = false; e.priceMin = 0;
        card.showEvent(e);
        assertEquals(GONE, card.cost.getVisibility());
        e.isFree = true;
        card.showEvent(e);
        assertEquals(VISIBLE, card.cost.getVisibility());
        assertEquals(a.getString(R.string.free), card.cost.getText().toString());
    }

    @Test
    public void buttonsStartTheirIntents() {
        e.ticketsUrl = "http://t";
        // One millisecond after the start, so the calendar intent carries an endTime distinct from
        // beginTime.
        e.endTime = e.startTime + 1;
        EventViewActivity a = open();
        assertEquals(e.ticketsUrl, tap(a, R.id.buy_tickets).getDataString());
        assertEquals(e.url, tap(a, R.id.open_event_page).getDataString());
        Intent cal = tap(a, R.id.add_to_calendar);
        assertEquals("Lights", cal.getStringExtra("title"));
        assertEquals(e.startTime, cal.getLongExtra("beginTime", 0));
        assertEquals(e.endTime, cal.getLongExtra("endTime", 0));
        // Registers a handler for plain-text sends; the test then reads EXTRA_TEXT from the intent
        // the share tap starts.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"),
                ShadowResolveInfo.newResolveInfo("s", "s", "s.S"));
        assertEquals(e.url, tap(a, R.id.share).getStringExtra(Intent.EXTRA_TEXT));
        // The thumbnail tap passes the event image as the first entry of imageUrls.
        assertEquals(e.imageUrl, tap(a, R.id.event_thumbnail).getStringArrayListExtra("imageUrls").get(0));
    }

    @Test
    public void favoriteTogglesStoreAcrossRestarts() {
        tap(open(), R.id.detail_favorite_toggle);
        Realm.init(app);
        assertEquals("e1", DataManager.getInstance().eventRepository.getFavoriteEvents().get(0).id);
        // A new activity for the same event starts with the heart red, read from the stored
        // favourite; a second tap turns it gray and removes the favourite.
        EventViewActivity a = open();
        assertEquals(a.heartRed, a.favoriteToggle.getCurrentTextColor());
        tap(a, R.id.detail_favorite_toggle);
        assertEquals(a.darkGray, a.favoriteToggle.getCurrentTextColor());
        Realm.init(app);
        assertTrue(DataManager.getInstance().eventRepository.getFavoriteEvents().isEmpty());
    }
}
