/*
 * A Realm transaction body that stores one place as a favorite; the realm's transaction call
 * supplies the realm, which is passed on to PlaceFavoritesManager.addFavorite.
 */
package app.aroundme.core.persistence.dao;

import app.aroundme.core.models.Place;

import io.realm.Realm;

public final class AddFavoritePlaceTask implements Realm.Transaction {

    public final PlaceFavoritesManager manager;
    public final Place place;

    public AddFavoritePlaceTask(PlaceFavoritesManager manager, Place place) {
        this.manager = manager;
        this.place = place;
    }

    @Override
    public final void execute(Realm realm) {
        manager.addFavorite(realm, place);
    }
}
