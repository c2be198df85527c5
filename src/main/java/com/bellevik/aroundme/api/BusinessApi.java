/*
 * Declares the web API as a Retrofit interface. Each method returns an unstarted Call that the
 * caller enqueues. Paths resolve against the base URL that ApiClient sets.
 */
package com.bellevik.aroundme.api;

import com.bellevik.aroundme.api.models.EventSearchResults;
import com.bellevik.aroundme.api.models.PlacePhotos;
import com.bellevik.aroundme.api.models.PlaceReviewResults;
import com.bellevik.aroundme.api.models.PlaceSearchResults;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The calls of the business-search web API. A null query value leaves that parameter out.
 */
public interface BusinessApi {

    /**
     * ApiClient.searchPlaces supplies the radius as an int and price and attributes as
     * comma-joined strings.
     */
    @GET("businesses/search")
    Call<PlaceSearchResults> searchPlaces(@Query("term") String term,
                                          @Query("location") String location,
                                          @Query("radius") int radius,
                                          @Query("sort_by") String sortBy,
                                          @Query("price") String price,
                                          @Query("attributes") String attributes);

    /**
     * Returns the business details as PlacePhotos. Retrofit puts the id into the {id} path
     * segment.
     */
    @GET("businesses/{id}")
    Call<PlacePhotos> getPlace(@Path("id") String id);

    /**
     * Reviews for the same id that getPlace uses.
     */
    @GET("businesses/{id}/reviews")
    Call<PlaceReviewResults> getReviews(@Path("id") String id);

    /**
     * Only a location is sent; no radius or filter applies to events.
     */
    @GET("events")
    Call<EventSearchResults> searchEvents(@Query("location") String location);

}
