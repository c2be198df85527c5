/*
 * Outer wrapper of a business error response, which reaches through its nested error object for
 * the code.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BusinessInfoFetchError {

    @SerializedName("error")
    private BusinessApiError error;

    /**
     * Throws NullPointerException when the response had no error object.
     */
    public String getCode() {
        return error.getCode();
    }

}
