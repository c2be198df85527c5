/*
 * Opens PlaceViewActivity for a Place passed as an Intent extra and checks its card, map marker,
 * photos and reviews. It also checks the favourite toggle, the call and share intents and the
 * photo viewer. Photos and reviews come from ApiStubServer, started fresh for each test in setUp
 * and stopped in tearDown. open() waits until both have loaded before a test reads the screen.
 */
package com.bellevik.aroundme.place;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.aroundme.core.models.Place;
import app.aroundme.core.persistence.DataManager;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.*;
import com.bellevik.aroundme.apistub.ApiStubServer;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class PlaceViewTest {
    HttpServer server;
    final Place place = new Place();

    @Before
    public void setUp() throws Exception {
        // p1 has two photos and two reviews, with Ann's older 2-star review before Bo's newer
        // 5-star one. The newest-first order checked later is therefore not the data order.
        String data = "{'businesses':[{'id':'p1','photos':['images/a.png','images/b.png'],'reviews':["
                + "{'rating':2,'time_created':'2026-01-01 10:00:00','user':{'name':'Ann'}},"
                + "{'rating':5,'time_created':'2026-06-01 10:00:00','user':{'name':'Bo'}}]}]}";
        server = ApiStubServer.start(8089, new ByteArrayInputStream(data.replace('\'', '"').getBytes()));
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.bellevik.aroundme.com.squareup.picasso");
        place.id = "p1"; place.name = "Cafe"; place.rating = 4.5;
        // latitude is left at 0, so only the longitude is checked on the map marker.
        place.longitude = -122.3; place.phoneNumber = "5551234"; place.yelpUrl = "https://example.com/p1";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    PlaceViewActivity open() throws Exception {
        PlaceViewActivity a = Robolectric.buildActivity(PlaceViewActivity.class,
                new Intent().putExtra("place", place)).setup().get();
        // Waits up to 200 × 20 ms (about 4 s) until the reviews and photos placeholders are both
        // hidden.
        for (int i = 0; i < 200 && (a.reviewsStub.getVisibility() == View.VISIBLE
                || a.photosStub.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(20);
            idle();
        }
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Idling lets ButterKnife's debounce take clicks again.
    static Intent click(View view) {
        view.performClick();
        idle();
        // Returns null when the click started no activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPlaceThenPhotosAndReviews() throws Exception {
        PlaceViewActivity a = open();
        assertEquals("Cafe", text(a.placeInfo, R.id.name));
        // A rating of 4.5 is shown after a star.
        assertEquals("★ 4.5", text(a.placeInfo, R.id.place_rating));
        assertEquals(-122.3, a.placeMap.map.markers.get(0).getPosition().longitude, 0);
        assertEquals(View.VISIBLE, a.photosList.getVisibility());
        assertEquals(2, a.photosList.getAdapter().getItemCount());
        // Both reviews become child views, newest first.
        assertEquals(2, a.reviewsContainer.getChildCount());
        View newest = a.reviewsContainer.getChildAt(0);
        assertEquals("Bo", text(newest, R.id.user));
        // Ratings read as n / 5.
        assertEquals("5 / 5", text(newest, R.id.rating));
    }

    @Test
    public void favoriteToggle() throws Exception {
        var favorites = DataManager.getInstance().placeFavoritesManager;
        PlaceViewActivity a = open();
        click(a.favoriteToggle);
        // The first tap turns the heart red and stores the place through placeFavoritesManager.
        assertEquals(a.heartRed, a.favoriteToggle.getCurrentTextColor());
        assertEquals("Cafe", favorites.getFavoritePlaces().get(0).name);
        // Opened again, the stored place shows as a favorite.
        a = open();
        assertEquals(a.heartRed, a.favoriteToggle.getCurrentTextColor());
        click(a.favoriteToggle);
        // A second tap on the reopened screen turns the heart gray and removes the stored place.
        assertEquals(a.darkGray, a.favoriteToggle.getCurrentTextColor());
        assertTrue(favorites.getFavoritePlaces().isEmpty());
    }

    @Test
    public void callAndShare() throws Exception {
        PlaceViewActivity a = open();
        // The call tap starts an intent that carries the dial intent in EXTRA_INTENT, and the
        // phone number becomes a tel: URI.
        Intent dial = click(a.findViewById(R.id.call)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"),
                ShadowResolveInfo.newResolveInfo("s", "s", "s.S"));
        assertEquals(place.yelpUrl, click(a.findViewById(R.id.share)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void photoOpensViewer() throws Exception {
        // The second photo, at position 1, is tapped, and the viewer built from that intent opens
        // on item 1.
        Intent intent = click(open().photosList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo_click));
        // Left before its pictures load, the viewer gets no callback into its released views.
        Robolectric.buildActivity(PictureFullViewActivity.class, intent).setup().pause().stop().destroy();
        // Runs the looper and advances its clock by 20 ms, 100 times (about 2 s), so image loads
        // started for the destroyed viewer finish before the second viewer opens.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        PictureFullViewActivity viewer = Robolectric.buildActivity(PictureFullViewActivity.class, intent).setup().get();
        assertEquals(1, viewer.picturesPager.getCurrentItem());
        // Scrolling left from item 1 lands on item 0.
        viewer.picturesPager.arrowScroll(View.FOCUS_LEFT);
        assertEquals(0, viewer.picturesPager.getCurrentItem());
        click(viewer.findViewById(R.id.close_button));
        assertTrue(viewer.isFinishing());
    }
}
