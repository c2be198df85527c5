/*
 * Lazily built app-wide wrapper over the private "aroundme" SharedPreferences file, reached
 * through getInstance. FilterOptions reads the preferences field directly, while the distance unit
 * has typed accessors.
 */
package app.aroundme.core.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellevik.aroundme.utils.MyApplication;

/**
 * The app's one SharedPreferences file: open count, first launch, distance unit and filter.
 */
public class PreferenceManager {

    public static PreferenceManager instance;

    public Context context;
    /**
     * Exposed so other classes can read keys, such as the filter's, that have no accessor here.
     */
    public SharedPreferences preferences;

    public PreferenceManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("aroundme", Context.MODE_PRIVATE);
    }

    public static PreferenceManager getInstance() {
        // Rebuilt when the application was created again, as on each Robolectric test.
        if (instance == null || instance.context != MyApplication.appContext) {
            instance = new PreferenceManager(MyApplication.appContext);
        }
        return instance;
    }

    /**
     * "miles" unless the user chose "kilometers" in settings.
     */
    public String getDistanceUnit() {
        return preferences.getString("distanceUnit", "miles");
    }

    public void setDistanceUnit(String distanceUnit) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // read right after sees the new unit.
        preferences.edit().putString("distanceUnit", distanceUnit).apply();
    }
}
