/*
 * Holds one event as Gson reads it, with each private field filled from its snake_case key through
 * SerializedName. toEvent copies the fields into a new Event and renames some: event_site_url
 * becomes url, cost becomes priceMin, cost_max becomes priceMax. The two time strings become epoch
 * milliseconds through parseTime.
 */
package com.bellevik.aroundme.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.aroundme.core.models.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Gson model for one event of a search result. toEvent turns it into the app's Event.
 */
@Keep
public class EventResult {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("event_site_url")
    private String eventSiteUrl;

    @SerializedName("tickets_url")
    private String ticketsUrl;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * A missing key leaves false.
     */
    @SerializedName("is_free")
    private boolean isFree;

    // A null cost stays 0.
    @SerializedName("cost")
    private double cost;

    /**
     * A missing or null key leaves 0, as with cost.
     */
    @SerializedName("cost_max")
    private double costMax;

    // Like "2026-12-20T19:00:00-08:00", or null.
    @SerializedName("time_start")
    private String timeStart;

    /**
     * Same format as timeStart.
     */
    @SerializedName("time_end")
    private String timeEnd;

    @SerializedName("attending_count")
    private int attendingCount;

    @SerializedName("interested_count")
    private int interestedCount;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("location")
    private EventLocation location;

    /**
     * Public and not copied by toEvent.
     */
    @SerializedName("is_canceled")
    public boolean isCanceled;

    /**
     * Builds a new Event from these fields. A missing or unreadable time gives 0. Location must be
     * present, or this throws NullPointerException.
     */
    public Event toEvent() {
        Event event = new Event();
        event.id = id;
        event.name = name;
        event.description = description;
        event.url = eventSiteUrl;
        event.ticketsUrl = ticketsUrl;
        event.imageUrl = imageUrl;
        event.isFree = isFree;
        event.priceMin = cost;
        event.priceMax = costMax;
        // 0 stands for a missing or unreadable time, as it does for endTime on the next line.
        event.startTime = parseTime(timeStart);
        event.endTime = parseTime(timeEnd);
        // The address text comes from EventLocation.getAddress.
        event.address = location.getAddress();
        event.latitude = latitude;
        event.longitude = longitude;
        event.attendingCount = attendingCount;
        event.interestedCount = interestedCount;
        return event;
    }

    /**
     * Returns milliseconds since the epoch. An input of exactly the epoch also gives 0, the same
     * as a failure.
     */
    private static long parseTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            // The offset loses its colon ("-08:00" to "-0800") for the pattern letter Z, as the
            // letter X needs API 24.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                    .parse(time.replaceFirst(":(\\d\\d)$", "$1")).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

}
