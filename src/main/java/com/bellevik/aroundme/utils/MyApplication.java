/*
 * Sets up app-wide state when the process starts. It registers the Ionicons and FontAwesome icon
 * fonts, stores the application context in a static field and initialises Realm. On first launch
 * it also inserts the default place types into the database.
 */
package com.bellevik.aroundme.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bellevik.aroundme.R;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.IoniconsModule;

import app.aroundme.core.persistence.DataManager;
import app.aroundme.core.persistence.PreferenceManager;

import io.realm.Realm;

public final class MyApplication extends Application {

    /**
     * Stays null until onCreate runs. Other code, such as EventInfoView, reads strings through it.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        Iconify
                .with(new IoniconsModule())
                .with(new FontAwesomeModule());

        // This must be assigned before the seeding below, which reads the string array through
        // appContext.
        appContext = getApplicationContext();
        Realm.init(this);

        PreferenceManager preferenceManager = PreferenceManager.getInstance();
        // A missing key defaults to true, so it counts as first launch. The flag is written false
        // straight away, so later starts skip seeding. isFirstTime was read before the write, so
        // this run still seeds.
        boolean isFirstTime = preferenceManager.preferences.getBoolean("firstTime", true);
        SharedPreferences.Editor editor = preferenceManager.preferences.edit();
        editor.putBoolean("firstTime", false).apply();
        if (isFirstTime) {
            // Seed the database with the default values on first launch
            DataManager dataManager = DataManager.getInstance();
            String[] defaultValues = appContext.getResources().getStringArray(R.array.default_place_types);
            for (String value : defaultValues) {
                dataManager.database.insert(value);
            }
        }
    }
}
