/*
 * Reads and writes favorite places in the default Realm, wrapping each Place in a FavoritePlace
 * keyed by its id.
 */
package app.aroundme.core.persistence.dao;

import app.aroundme.core.models.Place;
import app.aroundme.core.persistence.entities.FavoritePlace;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorite places in the Realm store. Adding and removing run inside a transaction
 * (AddFavoritePlaceTask, RemoveFavoritePlaceTask).
 */
public class PlaceFavoritesManager {

    /**
     * A new list on each call, in the order the places were stored, each marked as a favorite.
     */
    public List<Place> getFavoritePlaces() {
        List<Place> places = new ArrayList<>();
        // An empty store gives an empty list.
        for (FavoritePlace favorite : Realm.getDefaultInstance().where(FavoritePlace.class).findAll()) {
            Place place = favorite.place;
            place.favorited = true;
            places.add(place);
        }
        return places;
    }

    /**
     * Storing a place again replaces the one stored under its id.
     */
    public void addFavorite(Realm realm, Place place) {
        FavoritePlace favorite = new FavoritePlace();
        favorite.id = place.id;
        favorite.place = place;
        // copyToRealmOrUpdate needs an open write transaction, which AddFavoritePlaceTask
        // provides.
        realm.copyToRealmOrUpdate(favorite);
    }

    public void removeFavorite(FavoritePlace favorite) {
        // The favorite must be a managed object of a realm that is in a write transaction, as
        // RemoveFavoritePlaceTask provides.
        favorite.deleteFromRealm();
    }
}
