/*
 * Realm entity pairing an event id with the stored event; because of the primary key, adding the
 * same id again replaces the earlier entry.
 */
package app.aroundme.core.persistence.entities;

import app.aroundme.core.models.Event;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A favorite event in the Realm store, found by the event's id; the event is kept whole so the
 * favorites tab can show it again.
 */
public class FavoriteEvent extends RealmObject {

    @PrimaryKey
    public String id;
    public Event event;
}
