/*
 * Gson reads the body of a place search into this class. getPlaces converts each business entry
 * with toPlace, keeping response order and dropping none.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.aroundme.core.models.Place;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PlaceSearchResults {

    @SerializedName("businesses")
    private List<Business> businesses;

    public List<Place> getPlaces() {
        List<Place> places = new ArrayList<>();
        // A missing businesses list throws NullPointerException here.
        for (Business business : businesses) {
            places.add(business.toPlace());
        }
        return places;
    }

}
