/*
 * Gson reads the location block of an event response into this class: zip code, city, country,
 * state and the address lines meant for display. getAddress turns those display lines into one
 * string, and the other getters return the fields as read.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class EventLocation {

    @SerializedName("zip_code")
    private String zipCode;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("state")
    private String state;

    @SerializedName("display_address")
    private List<String> displayAddress;

    /**
     * Puts a comma and space before every line but the first, so ["1 Main St", "Springfield"]
     * gives "1 Main St, Springfield". An empty list gives "", and a missing list throws
     * NullPointerException.
     */
    public String getAddress() {
        StringBuilder addressBuilder = new StringBuilder();
        for (int i = 0; i < displayAddress.size(); i++) {
            if (i > 0) {
                addressBuilder.append(", ");
            }
            addressBuilder.append(displayAddress.get(i));
        }
        return addressBuilder.toString();
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

}
