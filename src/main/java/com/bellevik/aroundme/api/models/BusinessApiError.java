/*
 * Gson reads the error object of a business response into this class, and BusinessInfoFetchError
 * passes its code on to callers.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BusinessApiError {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

}
