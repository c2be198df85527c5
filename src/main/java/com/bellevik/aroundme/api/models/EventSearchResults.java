/*
 * Gson reads the body of an event search into this class. getEvents turns each result that is not
 * canceled into a core Event, keeping response order.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.aroundme.core.models.Event;

import java.util.ArrayList;
import java.util.List;

@Keep
public class EventSearchResults {

    @SerializedName("events")
    private List<EventResult> eventResults;

    public List<Event> getEvents() {
        List<Event> results = new ArrayList<>();
        // A missing events list throws NullPointerException here.
        for (EventResult eventResult : eventResults) {
            // Canceled results are skipped, so the returned list can be shorter than the response.
            if (!eventResult.isCanceled) {
                results.add(eventResult.toEvent());
            }
        }
        return results;
    }

}
