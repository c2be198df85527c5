/*
 * Plain business data from a place search, shown by the lists and detail screens and stored whole
 * inside a FavoritePlace.
 */
package app.aroundme.core.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A business as the screens show it; travels in intent extras under "place".
 */
public class Place implements Serializable {

    public String id;
    public String name;
    public String imageUrl;
    public String yelpUrl;
    public double rating;
    public int reviewCount;
    public String phoneNumber;
    public String price;
    public String address;
    public String city;
    public String zipCode;
    public String state;
    public String country;
    public double latitude;
    public double longitude;
    // Meters from the searched location; 0 when unknown, as for favorites.
    public double distance;
    /**
     * Starts as an empty list rather than null.
     */
    public List<Category> categories = new ArrayList<>();
    /**
     * Set true by PlaceFavoritesManager when the place is read from the favorites store.
     */
    public boolean favorited;
}
