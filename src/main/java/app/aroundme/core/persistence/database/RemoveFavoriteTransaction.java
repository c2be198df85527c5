/*
 * A Realm transaction body that deletes one stored favorite event. It does not use the realm it is
 * given and deletes through the managed object, which must belong to that realm.
 */
package app.aroundme.core.persistence.database;

import app.aroundme.core.persistence.entities.FavoriteEvent;

import io.realm.Realm;

public final class RemoveFavoriteTransaction implements Realm.Transaction {

    public final EventRepository repository;
    public final FavoriteEvent favoriteEvent;

    public RemoveFavoriteTransaction(EventRepository repository, FavoriteEvent favoriteEvent) {
        this.repository = repository;
        this.favoriteEvent = favoriteEvent;
    }

    @Override
    public final void execute(Realm realm) {
        repository.removeFavorite(favoriteEvent);
    }
}
