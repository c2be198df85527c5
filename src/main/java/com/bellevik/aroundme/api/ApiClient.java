/*
 * Keeps one Retrofit-built BusinessApi and rebuilds it when MyApplication.appContext is no longer
 * the context it was built with. searchPlaces maps FilterOptions onto the search query parameters.
 * parseError reads a failed response's error body with Gson.
 */
package com.bellevik.aroundme.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.api.models.BusinessInfoFetchError;
import com.bellevik.aroundme.api.models.PlaceSearchResults;
import com.bellevik.aroundme.utils.MyApplication;
import com.google.gson.Gson;

import app.aroundme.core.models.FilterOptions;

import java.util.Set;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the BusinessApi from the base URL in R.string.api_base_url.
 */
public final class ApiClient {

    /**
     * The context the cached api was built with, compared by identity in getApi.
     */
    private static Context context;
    /**
     * Null until the first getApi call.
     */
    private static BusinessApi api;

    /**
     * Only static members; no instances.
     */
    private ApiClient() {}

    public static BusinessApi getApi() {
        // Built again when the application changed, as it does for every Robolectric test.
        if (api == null || context != MyApplication.appContext) {
            context = MyApplication.appContext;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does by itself on a device but
                    // not on the JVM that runs the tests.
                    .callbackExecutor(mainHandler::post)
                    .build();
            api = retrofit.create(BusinessApi.class);
        }
        return api;
    }

    /**
     * Searches with the saved filter. No chosen price level or attribute leaves that parameter out.
     */
    public static Call<PlaceSearchResults> searchPlaces(String term, String location,
                                                        FilterOptions filterOptions) {
        // The radius is truncated to an int, so 1609.9 becomes 1609. Each set is joined with
        // commas in its iteration order, so {"1","2"} becomes "1,2", and an empty set becomes
        // null.
        return getApi().searchPlaces(term, location, (int) filterOptions.radius,
                filterOptions.sortType, join(filterOptions.priceRanges),
                join(filterOptions.attributes));
    }

    /**
     * Reads the error body of a failed response. Throws NullPointerException for a successful one.
     */
    public static BusinessInfoFetchError parseError(Response<?> response) {
        // try-with-resources closes the body after Gson has read it.
        try (ResponseBody errorBody = response.errorBody()) {
            return new Gson().fromJson(errorBody.charStream(), BusinessInfoFetchError.class);
        }
    }

    private static String join(Set<String> values) {
        // The null for an empty set makes BusinessApi leave the parameter out, rather than sending
        // an empty value. A null set throws NullPointerException.
        return values.isEmpty() ? null : TextUtils.join(",", values);
    }

}
