package com.bellevik.aroundme.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.fragments.EventSearchFragment;
import com.bellevik.aroundme.fragments.PlaceTypesFragment;
import com.bellevik.aroundme.utils.MyApplication;

import app.aroundme.core.persistence.DataManager;
import app.aroundme.core.persistence.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstLaunchSeedsPlaceTypesOnceAndHomeListsThem() {
        String[] defaults = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.default_place_types);
        MainActivity activity = launch();
        PlaceTypesFragment home = (PlaceTypesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.all_views_container);
        RecyclerView list = home.placeTypes;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals(defaults.length, list.getAdapter().getItemCount());
        // A later start of the app does not seed again.
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(defaults.length, DataManager.getInstance().database.getPlaceTypes().size());
        for (String type : defaults) {
            System.out.println("home: " + type);
        }
    }

    @Test
    public void bottomNavigationSwitchesTabsAndIgnoresTheShownOne() {
        MainActivity activity = launch();
        TextView home = activity.findViewById(R.id.home);
        TextView events = activity.findViewById(R.id.events);
        int navy = activity.getColor(R.color.navy_blue);
        assertEquals(navy, home.getCurrentTextColor());

        events.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventSearchFragment shown = (EventSearchFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.all_views_container);
        assertSame(activity.tabFragments.eventSearchFragment, shown);
        assertEquals(navy, events.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.dark_gray), home.getCurrentTextColor());

        // A tap on the tab already shown keeps its screen as it is.
        android.view.View eventsView = shown.getView();
        events.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(eventsView, shown.getView());

        activity.findViewById(R.id.favorites).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.tabFragments.settingsFragment, activity.getSupportFragmentManager()
                .findFragmentById(R.id.all_views_container));
    }

    @Test
    public void fifthLaunchAsksForFeedbackAndOthersDoNot() {
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        PreferenceManager.getInstance().preferences.edit().putInt("numAppOpens", 4).commit();
        MainActivity activity = launch();
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(activity.getString(R.string.feedback_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
