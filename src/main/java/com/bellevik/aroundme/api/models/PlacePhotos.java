/*
 * Gson reads the details of one business, including its photo links, into this class. getPlace
 * copies the scalar fields, the nested location and coordinates, and each category into a new core
 * Place. The photo links are reached only through getPhotoUrls.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.aroundme.core.models.Category;
import app.aroundme.core.models.Place;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PlacePhotos {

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

    @SerializedName("location")
    protected PlaceLocation location;

    @SerializedName("coordinates")
    private Coordinates coordinates;

    @SerializedName("categories")
    private List<ApiPlaceCategory> categories;

    @SerializedName("photos")
    private List<String> photoUrls;

    /**
     * Needs location, coordinates and categories to be present; if any is missing, its first use
     * throws NullPointerException. Each call builds a fresh Place and fresh Category objects, so
     * the result shares only immutable strings with this object.
     */
    public Place getPlace() {
        Place place = new Place();
        place.id = id;
        place.name = name;
        place.imageUrl = imageUrl;
        place.yelpUrl = url;
        place.rating = rating;
        place.reviewCount = reviewCount;
        place.phoneNumber = phoneNumber;
        place.price = price;
        // City, zip code, state and country are copied as read. The address is the joined
        // street-and-city string from PlaceLocation.getAddress.
        place.city = location.getCity();
        place.zipCode = location.getZipCode();
        place.state = location.getState();
        place.country = location.getCountry();
        place.address = location.getAddress();
        place.latitude = coordinates.getLatitude();
        place.longitude = coordinates.getLongitude();

        // Categories keep their response order, and an empty list gives the Place an empty
        // category list.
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

    /**
     * Returns the deserialized list itself, not a copy. It is null when the response had no photos
     * field.
     */
    public List<String> getPhotoUrls() {
        return photoUrls;
    }

}
