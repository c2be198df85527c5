package app.aroundme.core.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.aroundme.core.models.Event;
import app.aroundme.core.models.Place;
import app.aroundme.core.persistence.dao.AddFavoritePlaceTask;
import app.aroundme.core.persistence.dao.RemoveFavoritePlaceTask;
import app.aroundme.core.persistence.database.AddFavoriteTransaction;
import app.aroundme.core.persistence.database.RemoveFavoriteTransaction;
import app.aroundme.core.persistence.entities.FavoriteEvent;
import app.aroundme.core.persistence.entities.FavoritePlace;

import io.realm.Case;
import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesStoreTest {

    @Test
    public void favoritesSurviveRestartUntilRemoved() {
        DataManager data = DataManager.getInstance();
        Place place = new Place();
        place.id = "cafe-1";
        place.name = "Cafe";
        Event event = new Event();
        event.id = "concert-1";
        event.name = "Concert";
        // The same calls the favourite toggles make.
        Realm.getDefaultInstance().executeTransaction(new AddFavoritePlaceTask(data.placeFavoritesManager, place));
        Realm.getDefaultInstance().executeTransaction(new AddFavoriteTransaction(data.eventRepository, event));

        restart();
        assertEquals("Cafe", data.placeFavoritesManager.getFavoritePlaces().get(0).name);
        assertTrue(data.placeFavoritesManager.getFavoritePlaces().get(0).favorited);
        assertEquals("Concert", data.eventRepository.getFavoriteEvents().get(0).name);
        assertTrue(data.eventRepository.getFavoriteEvents().get(0).favorited);

        FavoritePlace favoritePlace = Realm.getDefaultInstance().where(FavoritePlace.class)
                .equalTo("id", "cafe-1", Case.SENSITIVE).findFirst();
        Realm.getDefaultInstance().executeTransaction(new RemoveFavoritePlaceTask(data.placeFavoritesManager, favoritePlace));
        FavoriteEvent favoriteEvent = Realm.getDefaultInstance().where(FavoriteEvent.class)
                .equalTo("id", "concert-1", Case.SENSITIVE).findFirst();
        Realm.getDefaultInstance().executeTransaction(new RemoveFavoriteTransaction(data.eventRepository, favoriteEvent));

        restart();
        assertTrue(data.placeFavoritesManager.getFavoritePlaces().isEmpty());
        assertTrue(data.eventRepository.getFavoriteEvents().isEmpty());
    }

    private static void restart() {
        Realm.init(RuntimeEnvironment.getApplication());
    }
}
