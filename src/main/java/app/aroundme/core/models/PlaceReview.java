/*
 * Plain data for one user's review of a place, with its rating and author name.
 */
package app.aroundme.core.models;

/**
 * One review of a place; dateCreated is epoch milliseconds.
 */
public class PlaceReview {

    public String userName;
    public String text;
    public int rating;
    public long dateCreated;
}
