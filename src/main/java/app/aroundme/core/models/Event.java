/*
 * Plain event data for the event screens, stored whole inside a FavoriteEvent and Serializable so
 * it can travel in intent extras.
 */
package app.aroundme.core.models;

import java.io.Serializable;

/**
 * An event as the screens show it; travels in intent extras under "event". Times are epoch
 * milliseconds, 0 when unknown.
 */
public class Event implements Serializable {

    public String id;
    public String name;
    public String description;
    public String url;
    public String ticketsUrl;
    public String imageUrl;
    public boolean isFree;
    public double priceMin;
    public double priceMax;
    public long startTime;
    public long endTime;
    public String address;
    public double latitude;
    public double longitude;
    public int attendingCount;
    public int interestedCount;
    /**
     * Filled in from the favorites store by EventRepository and EventViewActivity.
     */
    public boolean favorited;
}
