package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.aroundme.core.models.PlaceReview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@Keep
public class PlaceReviewResults {

    @SerializedName("reviews")
    private List<Review> reviews;

    public List<PlaceReview> getReviews() {
        List<PlaceReview> result = new ArrayList<>();
        Iterator<Review> iterator = reviews.iterator();
        if (iterator.hasNext()) {
            // Review entries hold no data that could be converted
            iterator.next();
            throw new NullPointerException();
        }
        // Newest reviews first
        Collections.sort(result, new Comparator<PlaceReview>() {
            @Override
            public int compare(PlaceReview first, PlaceReview second) {
                long firstTime = first.dateCreated;
                long secondTime = second.dateCreated;
                // Compares with branches instead of subtracting, because a difference of two longs
                // could overflow and flip the order.
                return firstTime > secondTime ? -1 : firstTime < secondTime ? 1 : 0;
            }
        });
        return result;
    }

    public class Review {}

}
