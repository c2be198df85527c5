package com.bellevik.aroundme.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bellevik.aroundme.api.models.EventResult;
import com.bellevik.aroundme.api.models.PlacePhotos;
import com.bellevik.aroundme.api.models.PlaceReviewResults;
import com.bellevik.aroundme.apistub.ApiStubServer;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import app.aroundme.core.models.Event;
import app.aroundme.core.models.FilterOptions;
import app.aroundme.core.models.Place;
import app.aroundme.core.models.PlaceReview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static final String HERE = "47.61, -122.34";

    private HttpServer server;

    // Of the places in DATA, a (by its category) and b match the search below; c is too dear,
    // d is a bar, e is in another city and f lacks the attribute.
    private static String business(String id, String name, String category, double lat,
                                   String price, double rating, String attribute) {
        return "{'id':'" + id + "','name':'" + name + "','image_url':'images/" + id + ".png',"
                + "'price':'" + price + "','rating':" + rating + ",'attributes':['" + attribute
                + "'],'categories':[{'alias':'" + category.toLowerCase() + "','title':'" + category
                + "'}],'coordinates':{'latitude':" + lat + ",'longitude':-122.34},"
                + "'location':{'address1':'" + (id.equals("b") ? "" : "1 Pike St")
                + "','city':'Seattle'},'photos':['images/p1.png','images/p2.png'],'reviews':["
                + "{'rating':3,'text':'old','time_created':'2026-01-05 10:00:00','user':{'name':'U'}},"
                + "{'rating':5,'text':'new','time_created':'2026-06-05 10:00:00','user':{'name':'V'}}]}";
    }

    private static final String DATA = ("{'businesses':["
            + business("a", "Alpha Cafe", "Coffee", 47.611, "$", 4.0, "hot_and_new") + ","
            + business("b", "Beta Coffee", "Cafes", 47.62, "$$", 4.8, "hot_and_new") + ","
            + business("c", "Gamma Coffee", "Cafes", 47.61, "$$$$", 5.0, "hot_and_new") + ","
            + business("d", "Delta Bar", "Bars", 47.61, "$", 5.0, "hot_and_new") + ","
            + business("e", "Epsilon Coffee", "Cafes", 45.52, "$", 5.0, "hot_and_new") + ","
            + business("f", "Zeta Coffee", "Cafes", 47.61, "$", 5.0, "other") + "],"
            + "'events':["
            + "{'id':'e1','name':'Near','latitude':47.6,'longitude':-122.33,"
            + "'location':{'display_address':['1 Pier Way','Seattle, WA']}},"
            + "{'id':'e2','name':'Canceled','is_canceled':true,'latitude':47.6,'longitude':-122.33,"
            + "'location':{'display_address':[]}},"
            + "{'id':'e3','name':'Far','latitude':45.52,'longitude':-122.68,"
            + "'location':{'display_address':[]}}]}").replace('\'', '"');

    @Before
    public void startServer() throws Exception {
        server = ApiStubServer.start(8089,
                new ByteArrayInputStream(DATA.getBytes(StandardCharsets.UTF_8)));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void placeSearchAppliesTermLocationAndFilterInSortOrder() throws Exception {
        FilterOptions filterOptions = new FilterOptions();
        filterOptions.radius = 8046.72F;
        filterOptions.sortType = "rating";
        filterOptions.priceRanges = new HashSet<>(Arrays.asList("1", "2"));
        filterOptions.attributes = Collections.singleton("hot_and_new");

        List<Place> places = ApiClient.searchPlaces("coffee", HERE, filterOptions).execute()
                .body().getPlaces();

        assertEquals(2, places.size());
        assertEquals("Beta Coffee", places.get(0).name);
        assertEquals("Alpha Cafe", places.get(1).name);
        // No street gives just the city.
        assertEquals("Seattle", places.get(0).address);
        assertEquals(1112, places.get(0).distance, 5);
        assertEquals("http://localhost:8089/images/b.png", places.get(0).imageUrl);
    }

    @Test
    public void placePhotosAndReviewsComeBackNewestReviewFirst() throws Exception {
        PlacePhotos placePhotos = ApiClient.getApi().getPlace("a").execute().body();
        assertEquals("Alpha Cafe", placePhotos.getPlace().name);
        assertEquals("1 Pike St, Seattle", placePhotos.getPlace().address);
        assertEquals(Arrays.asList("http://localhost:8089/images/p1.png",
                "http://localhost:8089/images/p2.png"), placePhotos.getPhotoUrls());

        List<PlaceReview> reviews = ApiClient.getApi().getReviews("a").execute().body()
                .getReviews();
        assertEquals(2, reviews.size());
        assertEquals("new", reviews.get(0).text);
        assertEquals("V", reviews.get(0).userName);
        assertEquals(5, reviews.get(0).rating);
        assertEquals("old", reviews.get(1).text);
    }

    @Test
    public void eventSearchGivesNearEventsWithoutCanceled() throws Exception {
        List<Event> events = ApiClient.getApi().searchEvents(HERE).execute().body().getEvents();

        assertEquals(1, events.size());
        assertEquals("Near", events.get(0).name);
        assertEquals("1 Pier Way, Seattle, WA", events.get(0).address);
    }

    @Test
    public void unknownBusinessGivesItsErrorCode() throws Exception {
        Response<PlacePhotos> response = ApiClient.getApi().getPlace("nope").execute();

        assertEquals(404, response.code());
        assertEquals("BUSINESS_NOT_FOUND", ApiClient.parseError(response).getCode());
    }

    @Test
    public void modelsTurnMissingTimesIntoZero() {
        Gson gson = new Gson();
        Event event = gson.fromJson(("{'time_start':'2026-12-20T19:00:00-08:00',"
                + "'location':{'display_address':[]}}").replace('\'', '"'), EventResult.class)
                .toEvent();
        assertEquals(1797822000000L, event.startTime);
        assertEquals(0, event.endTime);
        assertEquals("", event.address);

        List<PlaceReview> reviews = gson.fromJson(("{'reviews':[{'text':'undated','user':{}},"
                + "{'text':'dated','time_created':'2020-01-01 00:00:00','user':{}}]}")
                .replace('\'', '"'), PlaceReviewResults.class).getReviews();
        assertEquals(0, reviews.get(1).dateCreated);
        assertTrue(reviews.get(0).dateCreated > 0);
    }

}
