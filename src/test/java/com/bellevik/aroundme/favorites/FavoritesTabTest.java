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
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTabTest {

    @Test
    public void listsStoredFavoritesAndEmptiesAfterRemoval() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.bellevik.aroundme.com.squareup.picasso");
        DataManager data = DataManager.getInstance();
        Place place = new Place();
        place.id = "cafe-1";
        place.name = "Cafe";
        Event event = new Event();
        event.id = "concert-1";
        event.name = "Concert";
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new AddFavoritePlaceTask(data.placeFavoritesManager, place));
        realm.executeTransaction(new AddFavoriteTransaction(data.eventRepository, event));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.favorites).performClick();
        idle();
        FavoritesFragment favorites = activity.tabFragments.favoritesFragment;
        assertEquals("Events", favorites.favoritesTypes.getTabAt(1).getText());
        FavoritePlacesFragment places = (FavoritePlacesFragment) favorites.getChildFragmentManager().getFragments().get(0);
        FavoriteEventsFragment events = (FavoriteEventsFragment) favorites.getChildFragmentManager().getFragments().get(1);
        assertEquals("Cafe", places.adapter.places.get(0).name);
        assertEquals("Concert", events.adapter.events.get(0).name);
        assertEquals(View.GONE, events.noEvents.getVisibility());

        tap(places.places, R.id.place_info);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceViewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("fromFavorites", false));
        tap(events.events, R.id.event_info);
        assertEquals(EventViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        FavoriteEvent stored = realm.where(FavoriteEvent.class).equalTo("id", "concert-1", Case.SENSITIVE).findFirst();
        realm.executeTransaction(new RemoveFavoriteTransaction(data.eventRepository, stored));
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, events.noEvents.getVisibility());
        assertEquals(View.GONE, events.events.getVisibility());
        assertEquals(View.GONE, places.noPlaces.getVisibility());
    }

    static void tap(RecyclerView list, int id) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
