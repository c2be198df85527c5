package com.bellevik.aroundme.place;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.aroundme.core.models.Place;
import app.aroundme.core.persistence.DataManager;
import app.aroundme.core.persistence.dao.PlaceFavoritesManager;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.PictureFullViewActivity;
import com.bellevik.aroundme.activities.PlaceViewActivity;
import com.bellevik.aroundme.apistub.ApiStubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class PlaceViewTest {

    private static final String DATA = ("{'businesses':[{'id':'p1','photos':['images/a.png','images/b.png'],"
            + "'reviews':[{'rating':2,'time_created':'2026-01-01 10:00:00','user':{'name':'Ann'}},"
            + "{'rating':5,'time_created':'2026-06-01 10:00:00','user':{'name':'Bo'}}]}]}")
            .replace('\'', '"');

    private HttpServer server;
    private final Place place = new Place();

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start(8089, new ByteArrayInputStream(DATA.getBytes("UTF-8")));
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "com.bellevik.aroundme.com.squareup.picasso");
        place.id = "p1";
        place.name = "Cafe";
        place.address = "1 Pike St";
        place.rating = 4.5;
        place.longitude = -122.3;
        place.phoneNumber = "5551234";
        place.yelpUrl = "https://example.com/p1";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private PlaceViewActivity open() throws InterruptedException {
        PlaceViewActivity activity = Robolectric.buildActivity(PlaceViewActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), PlaceViewActivity.class).putExtra("place", place)).setup().get();
        for (int i = 0; i < 200 && (activity.reviewsStub.getVisibility() == View.VISIBLE
                || activity.photosStub.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(20);
            idle();
        }
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Idling lets ButterKnife's debounce take clicks again.
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPlaceThenPhotosAndReviews() throws Exception {
        PlaceViewActivity activity = open();
        assertEquals("Cafe", text(activity.placeInfo, R.id.name));
        assertEquals("1 Pike St", text(activity.placeInfo, R.id.address));
        assertEquals("★ 4.5", text(activity.placeInfo, R.id.place_rating));
        assertEquals(-122.3, activity.placeMap.map.markers.get(0).getPosition().longitude, 0);
        assertEquals(View.VISIBLE, activity.photosList.getVisibility());
        assertEquals(2, activity.photosList.getAdapter().getItemCount());
        assertEquals(2, activity.reviewsContainer.getChildCount());
        View newest = activity.reviewsContainer.getChildAt(0);
        assertEquals("Bo", text(newest, R.id.user));
        assertEquals("5 / 5", text(newest, R.id.rating));
    }

    @Test
    public void favoriteToggle() throws Exception {
        PlaceFavoritesManager favorites = DataManager.getInstance().placeFavoritesManager;
        PlaceViewActivity activity = open();
        click(activity.favoriteToggle);
        assertEquals(activity.heartRed, activity.favoriteToggle.getCurrentTextColor());
        assertEquals("Cafe", favorites.getFavoritePlaces().get(0).name);
        // Opened again, the stored place shows as a favorite.
        activity = open();
        assertEquals(activity.heartRed, activity.favoriteToggle.getCurrentTextColor());
        click(activity.favoriteToggle);
        assertEquals(activity.darkGray, activity.favoriteToggle.getCurrentTextColor());
        assertTrue(favorites.getFavoritePlaces().isEmpty());
    }

    @Test
    public void callAndShare() throws Exception {
        PlaceViewActivity activity = open();
        click(activity.findViewById(R.id.call));
        Intent dial = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.applicationInfo = new ApplicationInfo();
        sharer.activityInfo.packageName = sharer.activityInfo.applicationInfo.packageName = "share.app";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        click(activity.findViewById(R.id.share));
        assertEquals(place.yelpUrl, shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void photoOpensViewer() throws Exception {
        PlaceViewActivity activity = open();
        click(activity.photosList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo_click));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PictureFullViewActivity viewer = Robolectric.buildActivity(PictureFullViewActivity.class, intent).setup().get();
        assertEquals(1, viewer.picturesPager.getCurrentItem());
        viewer.picturesPager.arrowScroll(View.FOCUS_LEFT);
        assertEquals(0, viewer.picturesPager.getCurrentItem());
        click(viewer.findViewById(R.id.close_button));
        assertTrue(viewer.isFinishing());
    }
}
