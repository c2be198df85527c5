/*
 * Seeds Realm with one favourite place and one favourite event through the app's own transactions,
 * then opens the favourites tab of MainActivity. It checks that both child lists show them and
 * that a row tap opens the matching detail screen. It then checks that removing the event,
 * followed by a pause and resume, brings up the events empty view while the place list stays
 * filled.
 */
package com.bellevik.aroundme.favorites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.aroundme.core.models.*;
import app.aroundme.core.persistence.DataManager;
import app.aroundme.core.persistence.dao.AddFavoritePlaceTask;
import app.aroundme.core.persistence.database.*;
import app.aroundme.core.persistence.entities.FavoriteEvent;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.*;
import com.bellevik.aroundme.fragments.*;
import io.realm.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTabTest {

    @Test
    public void listsStoredFavoritesAndEmptiesAfterRemoval() {
        DataManager data = DataManager.getInstance();
        Place place = new Place();
        place.id = "cafe-1"; place.name = "Cafe";
        Event event = new Event();
        event.id = "concert-1"; event.name = "Concert";
        Realm realm = Realm.getDefaultInstance();
        // Both writes run on the default Realm before the activity starts, so the tab finds them
        // on its first load.
        realm.executeTransaction(new AddFavoritePlaceTask(data.placeFavoritesManager, place));
        realm.executeTransaction(new AddFavoriteTransaction(data.eventRepository, event));

        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.favorites).performClick();
        idle();
        // The favourites tab holds two child fragments, with places at index 0 and events at index
        // 1.
        var tabs = controller.get().tabFragments.favoritesFragment.getChildFragmentManager().getFragments();
        var places = (FavoritePlacesFragment) tabs.get(0);
        var events = (FavoriteEventsFragment) tabs.get(1);
        assertEquals("Cafe", places.adapter.places.get(0).name);
        assertEquals("Concert", events.adapter.events.get(0).name);
        assertEquals(View.GONE, events.noEvents.getVisibility());

        Intent opened = tap(places.places, R.id.place_info);
        assertEquals(PlaceViewActivity.class.getName(), opened.getComponent().getClassName());
        // A place opened from this list carries fromFavorites set to true.
        assertTrue(opened.getBooleanExtra("fromFavorites", false));
        assertEquals(EventViewActivity.class.getName(), tap(events.events, R.id.event_info).getComponent().getClassName());

        // The stored FavoriteEvent is looked up by its exact id and removed.
        realm.executeTransaction(new RemoveFavoriteTransaction(data.eventRepository,
                realm.where(FavoriteEvent.class).equalTo("id", "concert-1", Case.SENSITIVE).findFirst()));
        // The lists are checked after a pause and resume of the activity, which lets them show the
        // store's current contents.
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, events.noEvents.getVisibility());
        assertEquals(View.GONE, places.noPlaces.getVisibility());
    }

    static Intent tap(RecyclerView list, int id) {
        // Clicks the view with the given id inside the first row, then reads the started activity
        // from the application's shadow.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
