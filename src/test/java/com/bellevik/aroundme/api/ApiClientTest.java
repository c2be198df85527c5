/*
 * Runs the app's API client against ApiStubServer on port 8089 and checks what the client makes of
 * the replies. The server's JSON data set is built in startServer. The checks cover place search
 * with term, distance, price, attribute and sort; place details with photo and review lists; event
 * search; and a 404 error body. startServer and stopServer give each test a fresh server, so the
 * port is bound only while one test runs.
 */
package com.bellevik.aroundme.api;

import static org.junit.Assert.*;

import app.aroundme.core.models.*;
import com.bellevik.aroundme.api.models.*;
import com.bellevik.aroundme.apistub.ApiStubServer;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Written as "lat, lng", so the stub computes distances from it rather than matching a city
     * name.
     */
    static final String HERE = "47.61, -122.34";
    HttpServer server;

    // Of these places a (by its category) and b match the search below; c is too dear,
    // d is a bar, e is in another city and f lacks the attribute.
    static String biz(String id, Object... f) {
        // Arguments go by index: f[0] name, f[1] category title, f[2] latitude, f[3] price, f[4]
        // rating, f[5] the one attribute, and business b gets an empty address1. Each object ends
        // in a comma, which startServer trims after the last one. The first review has no
        // time_created and the second is dated, so the order of the client's result can be
        // checked.
        return String.format("{'id':'%1$s','name':'%2$s','image_url':'images/%1$s.png','price':'%5$s','rating':%6$s,"
                + "'attributes':['%7$s'],'categories':[{'title':'%3$s'}],'coordinates':{'latitude':%4$s,'longitude':-122.34},"
                + "'location':{'address1':'%8$s','city':'Seattle'},'photos':['images/p1.png','images/p2.png'],'reviews':["
                + "{'rating':3,'text':'undated','user':{'name':'U'}},"
                + "{'rating':5,'text':'new','time_created':'2026-06-05 10:00:00','user':{'name':'V'}}]},",
                id, f[0], f[1], f[2], f[3], f[4], f[5], id.equals("b") ? "" : "1 Pike St");
    }

    @Before
    public void startServer() throws Exception {
        String data = "{'businesses':[" + biz("a", "Alpha Cafe", "Coffee", 47.611, "$", 4.0, "hot_and_new")
                + biz("b", "Beta Coffee", "Cafes", 47.62, "$$", 4.8, "hot_and_new")
                + biz("c", "Gamma Coffee", "Cafes", 47.61, "$$$$", 5.0, "hot_and_new")
                + biz("d", "Delta Bar", "Bars", 47.61, "$", 5.0, "hot_and_new")
                + biz("e", "Epsilon Coffee", "Cafes", 45.52, "$", 5.0, "hot_and_new")
                + biz("f", "Zeta Coffee", "Cafes", 47.61, "$", 5.0, "other") + "],'events':["
                + "{'id':'e1','name':'Near','latitude':47.6,'longitude':-122.33,'time_start':'2026-12-20T19:00:00-08:00',"
                + "'location':{'display_address':['1 Pier Way','Seattle, WA']}},"
                + "{'id':'e2','name':'Canceled','is_canceled':true,'latitude':47.6,'longitude':-122.33},"
                + "{'id':'e3','name':'Far','latitude':45.52,'longitude':-122.68}]}";
        // Replacing ",]" drops the trailing comma left by the last biz, and single quotes become
        // the double quotes JSON needs; start reads and closes the stream.
        server = ApiStubServer.start(8089, new ByteArrayInputStream(data.replace(",]", "]").replace('\'', '"').getBytes()));
    }

    @After
    public void stopServer() {
        // Stops with no delay, so the next test's startServer can bind port 8089 again.
        server.stop(0);
    }

    @Test
    public void placeSearchAppliesTermLocationAndFilterInSortOrder() throws Exception {
        FilterOptions filter = new FilterOptions();
        filter.radius = 8046.72F;
        filter.sortType = "rating";
        // The stub compares these with the length of a business's price, so "1" and "2" take "$"
        // and "$$", while c's "$$$$" has length 4 and is left out.
        filter.priceRanges = Set.of("1", "2");
        filter.attributes = Set.of("hot_and_new");
        List<Place> places = ApiClient.searchPlaces("coffee", HERE, filter).execute().body().getPlaces();
        // Traced through the stub, a is 0.001 degrees of latitude away (about 111 m) and b is 0.01
        // away (about 1112 m), so both are within the radius. Sorted by rating descending, b's 4.8
        // comes before a's 4.0.
        assertEquals(2, places.size());
        assertEquals("Beta Coffee", places.get(0).name);
        assertEquals("Alpha Cafe", places.get(1).name);
        // No street gives just the city.
        assertEquals("Seattle", places.get(0).address);
        // 0.01 degrees of latitude on the stub's sphere of radius 6371008.8 m is 6371008.8 × 0.01
        // × π/180 ≈ 1112 m; the delta of 5 allows for rounding.
        assertEquals(1112, places.get(0).distance, 5);
        // The data holds "images/b.png", and the stub prefixes it with the Host header the client
        // sent.
        assertEquals("http://localhost:8089/images/b.png", places.get(0).imageUrl);
    }

    @Test
    public void placePhotosAndReviewsComeBackNewestReviewFirst() throws Exception {
        PlacePhotos photos = ApiClient.getApi().getPlace("a").execute().body();
        assertEquals("1 Pike St, Seattle", photos.getPlace().address);
        assertEquals(List.of("http://localhost:8089/images/p1.png", "http://localhost:8089/images/p2.png"),
                photos.getPhotoUrls());
        List<PlaceReview> reviews = ApiClient.getApi().getReviews("a").execute().body().getReviews();
        assertEquals(2, reviews.size());
        // The stub returns reviews in data order, undated first, so the newest-first order here
        // comes from the client side; the review with no time_created gets 0.
        assertEquals("new", reviews.get(0).text);
        assertEquals("V", reviews.get(0).userName);
        assertEquals(5, reviews.get(0).rating);
        assertEquals(0, reviews.get(1).dateCreated);
    }

    @Test
    public void eventSearchGivesNearEventsWithoutCanceled() throws Exception {
        List<Event> events = ApiClient.getApi().searchEvents(HERE).execute().body().getEvents();
        // e3 lies over two degrees of latitude away, beyond the stub's 40000 m, and is dropped
        // there. Canceled e2 is sent and left out by the client.
        assertEquals(1, events.size());
        assertEquals("Near", events.get(0).name);
        // The display_address lines are joined with ", ".
        assertEquals("1 Pier Way, Seattle, WA", events.get(0).address);
        // The start time, given with its UTC offset, comes back as epoch milliseconds; no time_end
        // leaves endTime at 0.
        assertEquals(1797822000000L, events.get(0).startTime);
        assertEquals(0, events.get(0).endTime);
    }

    @Test
    public void unknownBusinessGivesItsErrorCode() throws Exception {
        Response<PlacePhotos> response = ApiClient.getApi().getPlace("nope").execute();
        // The stub answers an unknown id under businesses with 404 and an error object whose code
        // is BUSINESS_NOT_FOUND; parseError reads that body.
        assertEquals(404, response.code());
        assertEquals("BUSINESS_NOT_FOUND", ApiClient.parseError(response).getCode());
    }
}
