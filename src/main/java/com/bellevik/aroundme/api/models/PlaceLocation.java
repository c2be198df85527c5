/*
 * Gson reads the location block of a place response into this class. It offers two ways to join
 * the street line and the city into one string, plus plain getters for the other fields.
 */
package com.bellevik.aroundme.api.models;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PlaceLocation {

    @SerializedName("address1")
    private String address1;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("state")
    private String state;

    @SerializedName("zip_code")
    private String zipCode;

    public String getAddress() {
        // Always puts a comma between street and city, whatever the street holds, whereas
        // getPlaceSearchAddress drops the street and comma when it is empty.
        return address1 + ", " + city;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPlaceSearchAddress() {
        StringBuilder addressBuilder = new StringBuilder();
        // TextUtils.isEmpty is true for both null and "". So "12 Main St" with "Springfield" gives
        // "12 Main St, Springfield", while an empty street gives just "Springfield".
        if (!TextUtils.isEmpty(address1)) {
            addressBuilder.append(address1).append(", ");
        }
        addressBuilder.append(city);
        return addressBuilder.toString();
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

}
