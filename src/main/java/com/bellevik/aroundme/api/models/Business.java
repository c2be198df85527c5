/*
 * Extends PlacePhotos, so Gson fills the inherited fields and distance from the same search-result
 * JSON object.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.aroundme.core.models.Place;

/**
 * Gson model for one business of a search result: the fields of PlacePhotos without the photos,
 * plus the distance. toPlace turns it into the app's Place.
 */
@Keep
public class Business extends PlacePhotos {

    // Meters from the searched location.
    @SerializedName("distance")
    private double distance;

    /**
     * Builds a new Place as getPlace does, but with the search address, which leaves out a
     * missing street, and the distance.
     */
    public Place toPlace() {
        Place place = getPlace();
        // location is inherited from PlacePhotos; a result without a location throws
        // NullPointerException here.
        place.address = location.getPlaceSearchAddress();
        place.distance = distance;
        return place;
    }

}
