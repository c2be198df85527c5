/*
 * Realm entity pairing a place id with the stored place; because of the primary key, adding the
 * same id again replaces the earlier entry.
 */
package app.aroundme.core.persistence.entities;

import app.aroundme.core.models.Place;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A favorite place in the Realm store, found by the place's id; the place is kept whole so the
 * favorites tab can show it again.
 */
public class FavoritePlace extends RealmObject {

    @PrimaryKey
    public String id;
    public Place place;
}
