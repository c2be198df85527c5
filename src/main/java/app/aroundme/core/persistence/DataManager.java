/*
 * Lazily built app-wide holder for the persistent stores, reached through getInstance. The place
 * types SQLite database opens with the application context, while the two Realm favorites helpers
 * are plain objects made with the holder.
 */
package app.aroundme.core.persistence;

import android.content.Context;

import com.bellevik.aroundme.utils.MyApplication;

import app.aroundme.core.persistence.dao.PlaceFavoritesManager;
import app.aroundme.core.persistence.database.EventRepository;

/**
 * Holds the stores: the place types and the favorite events and places.
 */
public class DataManager {

    public static DataManager instance;

    public Context context;
    public PlaceTypesDatabase database;
    /**
     * Neither helper holds state, so rebuilding the holder loses only the old database helper.
     */
    public EventRepository eventRepository = new EventRepository();
    public PlaceFavoritesManager placeFavoritesManager = new PlaceFavoritesManager();

    public DataManager(Context context) {
        this.context = context;
        database = new PlaceTypesDatabase(context);
    }

    public static DataManager getInstance() {
        // Rebuilt when the application was created again, as on each Robolectric test.
        if (instance == null || instance.context != MyApplication.appContext) {
            instance = new DataManager(MyApplication.appContext);
        }
        return instance;
    }
}
