package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.aroundme.core.models.Category;
import app.aroundme.core.models.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for one business of a search result. toPlace turns it into the app's Place.
 */
@Keep
public class Business {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("url")
    private String url;

    @SerializedName("rating")
    private double rating;

    @SerializedName("review_count")
    private int reviewCount;

    @SerializedName("display_phone")
    private String phoneNumber;

    @SerializedName("price")
    private String price;

    // Meters from the searched location.
    @SerializedName("distance")
    private double distance;

    @SerializedName("location")
    private PlaceLocation location;

    @SerializedName("coordinates")
    private Coordinates coordinates;

    @SerializedName("categories")
    private List<ApiPlaceCategory> categories;

    /**
     * Builds a new Place as PlacePhotos.getPlace does, but with the search address, which leaves
     * out a missing street, and the distance. Location, coordinates and categories must be
     * present, or this throws NullPointerException.
     */
    public Place toPlace() {
        Place place = new Place();
        place.id = id;
        place.name = name;
        place.imageUrl = imageUrl;
        place.yelpUrl = url;
        place.rating = rating;
        place.reviewCount = reviewCount;
        place.phoneNumber = phoneNumber;
        place.price = price;
        place.distance = distance;
        place.city = location.getCity();
        place.zipCode = location.getZipCode();
        place.state = location.getState();
        place.country = location.getCountry();
        place.address = location.getPlaceSearchAddress();
        place.latitude = coordinates.getLatitude();
        place.longitude = coordinates.getLongitude();

        List<Category> placeCategories = new ArrayList<>();
        for (ApiPlaceCategory apiPlaceCategory : categories) {
            Category placeCategory = new Category();
            placeCategory.alias = apiPlaceCategory.getAlias();
            placeCategory.title = apiPlaceCategory.getTitle();
            placeCategories.add(placeCategory);
        }
        place.categories = placeCategories;

        return place;
    }

}
