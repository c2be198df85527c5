/*
 * Gson reads one category entry of a place response into this class. PlacePhotos copies its alias
 * and title into a core Category for each entry.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ApiPlaceCategory {

    @SerializedName("alias")
    private String alias;

    @SerializedName("title")
    private String title;

    public String getAlias() {
        return alias;
    }

    public String getTitle() {
        return title;
    }

}
