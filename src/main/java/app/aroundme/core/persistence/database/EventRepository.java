/*
 * Reads and writes favorite events in the default Realm, wrapping each Event in a FavoriteEvent
 * keyed by its id, just as PlaceFavoritesManager does for places.
 */
package app.aroundme.core.persistence.database;

import app.aroundme.core.models.Event;
import app.aroundme.core.persistence.entities.FavoriteEvent;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * The favorite events in the Realm store. Adding and removing run inside a transaction
 * (AddFavoriteTransaction, RemoveFavoriteTransaction).
 */
public class EventRepository {

    /**
     * A new list on each call, in the order the events were stored, each marked as a favorite.
     */
    public ArrayList<Event> getFavoriteEvents() {
        ArrayList<Event> events = new ArrayList<>();
        // An empty store gives an empty list.
        for (FavoriteEvent favorite : Realm.getDefaultInstance().where(FavoriteEvent.class).findAll()) {
            Event event = favorite.event;
            event.favorited = true;
            events.add(event);
        }
        return events;
    }

    /**
     * Storing an event again replaces the one stored under its id.
     */
    public void addFavorite(Realm realm, Event event) {
        FavoriteEvent favorite = new FavoriteEvent();
        favorite.id = event.id;
        favorite.event = event;
        // Needs an open write transaction, which AddFavoriteTransaction supplies.
        realm.copyToRealmOrUpdate(favorite);
    }

    public void removeFavorite(FavoriteEvent favorite) {
        // The favorite must be managed by a realm that is in a write transaction, as
        // RemoveFavoriteTransaction provides.
        favorite.deleteFromRealm();
    }
}
