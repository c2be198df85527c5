/*
 * Reads the saved place search filter out of the shared preferences in its constructor and writes
 * nothing back. PlaceSearchActivity builds a new one for each search, and FilterActivity builds
 * one to fill its views.
 */
package app.aroundme.core.models;

import android.content.SharedPreferences;

import app.aroundme.core.persistence.PreferenceManager;

import java.util.Collections;
import java.util.Set;

/**
 * The place search filter, as FilterActivity saves it. Radius is in meters.
 */
public class FilterOptions {

    // No price level or attribute chosen means no restriction on either.
    public static final Set<String> DEFAULT_PRICE_RANGES = Collections.emptySet();
    public static final Set<String> DEFAULT_ATTRIBUTES = Collections.emptySet();

    public float radius;
    /**
     * One of "best_match", "rating", "review_count" or "distance", the values FilterActivity
     * checks against.
     */
    public String sortType;
    public Set<String> priceRanges;
    public Set<String> attributes;

    /**
     * Loads the saved filter, or the defaults (5 miles, best match) for what was never saved.
     */
    public FilterOptions() {
        SharedPreferences preferences = PreferenceManager.getInstance().preferences;
        radius = preferences.getFloat("filterRadius", 8046.72F);
        sortType = preferences.getString("filterSortType", "best_match");
        priceRanges = preferences.getStringSet("filterPriceRanges", DEFAULT_PRICE_RANGES);
        attributes = preferences.getStringSet("filterAttributes", DEFAULT_ATTRIBUTES);
    }
}
