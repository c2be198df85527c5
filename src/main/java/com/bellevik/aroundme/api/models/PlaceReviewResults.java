/*
 * Gson reads the review list for a place into this class. getReviews converts every Review through
 * toPlaceReview, which flattens the nested User and parses the creation time into epoch
 * milliseconds, then orders the result by that time. Reviews whose time could not be read carry 0
 * and so end up last.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.aroundme.core.models.PlaceReview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

@Keep
public class PlaceReviewResults {

    @SerializedName("reviews")
    private List<Review> reviews;

    public List<PlaceReview> getReviews() {
        List<PlaceReview> result = new ArrayList<>();
        // Each review becomes a new PlaceReview. Throws NullPointerException if the response has
        // no reviews list.
        for (Review review : reviews) {
            result.add(review.toPlaceReview());
        }
        // Newest reviews first
        Collections.sort(result, new Comparator<PlaceReview>() {
            @Override
            public int compare(PlaceReview first, PlaceReview second) {
                long firstTime = first.dateCreated;
                long secondTime = second.dateCreated;
                // Compares rather than subtracts, because casting a long difference to int could
                // flip its sign. For example, times 2000 and 1000 give -1, so 2000 comes first,
                // and a review at 0 sorts after every parsed one. Collections.sort is stable, so
                // equal times keep response order.
                return firstTime > secondTime ? -1 : firstTime < secondTime ? 1 : 0;
            }
        });
        return result;
    }

    /**
     * Non-static inner class holding one review entry as Gson reads it. Only toPlaceReview reads
     * its fields.
     */
    public class Review {

        @SerializedName("rating")
        private int rating;

        @SerializedName("text")
        private String text;

        // Like "2026-12-01 18:30:00", read in the device's time zone.
        @SerializedName("time_created")
        private String timeCreated;

        @SerializedName("user")
        private User user;

        /**
         * A missing or unreadable time gives 0. The user must be present, or this throws
         * NullPointerException.
         */
        PlaceReview toPlaceReview() {
            PlaceReview placeReview = new PlaceReview();
            placeReview.userName = user.name;
            placeReview.text = text;
            placeReview.rating = rating;
            if (timeCreated != null) {
                try {
                    // Builds a new formatter on each call. Locale.US fixes the parsing rules so
                    // they don't follow the device language, while the time zone still comes from
                    // the device.
                    placeReview.dateCreated = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.US).parse(timeCreated).getTime();
                } catch (ParseException e) {
                    // Left at 0
                }
            }
            return placeReview;
        }

    }

    /**
     * Holds only the reviewer's display name, which Review.toPlaceReview reads directly.
     */
    public class User {

        @SerializedName("name")
        private String name;

    }

}
