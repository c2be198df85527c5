/*
 * A Realm transaction body that stores one event as a favorite; the realm given to execute goes on
 * to EventRepository.addFavorite, which needs it inside a write transaction.
 */
package app.aroundme.core.persistence.database;

import app.aroundme.core.models.Event;

import io.realm.Realm;

public final class AddFavoriteTransaction implements Realm.Transaction {

    public final EventRepository repository;
    public final Event event;

    public AddFavoriteTransaction(EventRepository repository, Event event) {
        this.repository = repository;
        this.event = event;
    }

    @Override
    public final void execute(Realm realm) {
        repository.addFavorite(realm, event);
    }
}
