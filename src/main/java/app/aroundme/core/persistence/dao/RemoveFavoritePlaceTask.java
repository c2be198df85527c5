/*
 * A Realm transaction body that deletes one stored favorite place. It does not use the realm it is
 * given and deletes through the managed object, which must belong to that realm.
 */
package app.aroundme.core.persistence.dao;

import app.aroundme.core.persistence.entities.FavoritePlace;

import io.realm.Realm;

public final class RemoveFavoritePlaceTask implements Realm.Transaction {

    public final PlaceFavoritesManager manager;
    public final FavoritePlace favoritePlace;

    public RemoveFavoritePlaceTask(PlaceFavoritesManager manager, FavoritePlace favoritePlace) {
        this.manager = manager;
        this.favoritePlace = favoritePlace;
    }

    @Override
    public final void execute(Realm realm) {
        manager.removeFavorite(favoritePlace);
    }
}
