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
import com.bellevik.aroundme.activities.PictureFullViewActivity;
import com.bellevik.aroundme.activities.PlaceViewActivity;
import com.bellevik.aroundme.apistub.ApiStubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlaceViewTest {

    private static final String DATA = ("{'events':[],'businesses':[{'id':'p1','name':'Cafe',"
            + "'coordinates':{'latitude':47.6,'longitude':-122.3},'location':{'city':'Seattle'},"
            + "'photos':['images/a.png','images/b.png'],'reviews':["
            + "{'rating':2,'text':'Old','time_created':'2026-01-01 10:00:00','user':{'name':'Ann'}},"
            + "{'rating':5,'text':'New','time_created':'2026-06-01 10:00:00','user':{'name':'Bo'}}]}]}")
            .replace('\'', '"');

    private HttpServer server;
    private Place place;

    @Before
    public void setUp() throws Exception {
        server = ApiStubServer.start(8089, new ByteArrayInputStream(DATA.getBytes("UTF-8")));
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "com.bellevik.aroundme.com.squareup.picasso");
        place = new Place();
        place.id = "p1";
        place.name = "Cafe";
        place.address = "1 Pike St";
        place.rating = 4.5;
        place.latitude = 47.6;
        place.longitude = -122.3;
        place.phoneNumber = "5551234";
        place.yelpUrl = "https://example.com/p1";
        place.imageUrl = "http://localhost:8089/images/t.png";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private PlaceViewActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceViewActivity.class);
        PlaceViewActivity activity = Robolectric.buildActivity(PlaceViewActivity.class,
                intent.putExtra("place", place)).setup().get();
        for (int i = 0; i < 200 && (activity.reviewsStub.getVisibility() == View.VISIBLE
                || activity.photosStub.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPlaceMapPhotosAndReviews() throws Exception {
        PlaceViewActivity activity = open();
        assertEquals("Cafe", text(activity.placeInfo, R.id.name));
        assertEquals("1 Pike St", text(activity.placeInfo, R.id.address));
        assertEquals("★ 4.5", text(activity.placeInfo, R.id.place_rating));
        assertEquals(47.6, activity.placeMap.map.markers.get(0).getPosition().latitude, 0);
        assertEquals(-122.3, activity.placeMap.map.markers.get(0).getPosition().longitude, 0);
        assertEquals(View.VISIBLE, activity.photosList.getVisibility());
        assertEquals(Arrays.asList("http://localhost:8089/images/a.png", "http://localhost:8089/images/b.png"),
                activity.photosAdapter.photoUrls);
        assertEquals(2, activity.reviewsContainer.getChildCount());
        View newest = activity.reviewsContainer.getChildAt(0);
        assertEquals("Bo", text(newest, R.id.user));
        assertEquals("5 / 5", text(newest, R.id.rating));
        assertEquals("New", text(newest, R.id.text));
    }

    @Test
    public void favoriteToggleStoresAndRemoves() throws Exception {
        PlaceViewActivity activity = open();
        View toggle = activity.favoriteToggle;
        toggle.performClick();
        assertEquals(activity.heartRed, activity.favoriteToggle.getCurrentTextColor());
        assertEquals("Cafe", DataManager.getInstance().placeFavoritesManager.getFavoritePlaces().get(0).name);
        toggle.performClick();
        assertEquals(activity.darkGray, activity.favoriteToggle.getCurrentTextColor());
        assertTrue(DataManager.getInstance().placeFavoritesManager.getFavoritePlaces().isEmpty());
    }

    @Test
    public void callAndShare() throws Exception {
        PlaceViewActivity activity = open();
        activity.findViewById(R.id.call).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent dial = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());

        Intent filter = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(filter, new android.content.pm.ResolveInfo());
        activity.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/p1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void photoOpensViewerWhichPagesAndCloses() throws Exception {
        PlaceViewActivity activity = open();
        activity.photosList.measure(0, 0);
        activity.photosList.layout(0, 0, 1000, 300);
        activity.photosList.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.photo_click).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("position", -1));
        PictureFullViewActivity viewer = Robolectric.buildActivity(PictureFullViewActivity.class, intent)
                .setup().get();
        assertEquals(1, viewer.picturesPager.getCurrentItem());
        assertEquals(2, viewer.picturesPager.getAdapter().getCount());
        viewer.picturesPager.setCurrentItem(0);
        assertEquals(0, viewer.picturesPager.getCurrentItem());
        viewer.findViewById(R.id.close_button).performClick();
        assertTrue(viewer.isFinishing());

        activity.placeInfo.findViewById(R.id.thumbnail).performClick();
        ArrayList<String> urls = shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("imageUrls");
        assertEquals(Arrays.asList(place.imageUrl), urls);
    }
}
