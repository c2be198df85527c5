/*
 * Robolectric tests of the main screen. launch() starts MainActivity and runs pending main-looper
 * work, shown() returns the fragment in the main container, and click() and tap() press a view or
 * a list row and then idle again. The tests check first-launch seeding of place types, tab
 * switching in the bottom bar, the feedback prompt on the fifth open, and that settings choices
 * reach other screens and start the email chooser.
 */
package com.bellevik.aroundme.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.aroundme.core.persistence.*;
import com.afollestad.materialdialogs.*;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.apistub.ApiStubServer;
import com.bellevik.aroundme.fragments.PlaceTypesFragment;
import com.bellevik.aroundme.utils.MyApplication;
import com.sun.net.httpserver.HttpServer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idling after setup lets work posted during creation finish before the test reads any state.
     */
    static MainActivity launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whatever fragment occupies all_views_container, or null if there is none; callers
     * cast it or compare it by identity.
     */
    static Object shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.all_views_container);
    }

    @Test
    public void firstLaunchSeedsPlaceTypesOnceAndHomeListsThem() throws Exception {
        // The app as the README runs it: with the stand-in API serving its shipped data.
        HttpServer server = ApiStubServer.start(8089, ApiStubServer.class.getResourceAsStream("data.json"));
        // The expected list comes from the default_place_types array resource, and the home list
        // must match it in the same order.
        List<String> defaults = Arrays.asList(RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.default_place_types));
        List<String> listed = ((PlaceTypesFragment) shown(launch())).adapter.placeTypes;
        assertEquals(defaults, listed);
        // A later start of the app does not seed again.
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(defaults.size(), DataManager.getInstance().database.getPlaceTypes().size());
        for (String type : listed) {
            System.out.println("home: " + type);
        }
        server.stop(0);
    }

    @Test
    public void bottomNavigationSwitchesTabsAndIgnoresTheShownOne() {
        MainActivity a = launch();
        // Home starts highlighted in navy; after the events tap the highlight moves to events and
        // home drops back to dark gray.
        TextView home = a.findViewById(R.id.home), events = a.findViewById(R.id.events);
        int navy = a.getColor(R.color.navy_blue);
        assertEquals(navy, home.getCurrentTextColor());
        click(a, R.id.events);
        assertSame(a.tabFragments.eventSearchFragment, shown(a));
        assertEquals(navy, events.getCurrentTextColor());
        assertEquals(a.getColor(R.color.dark_gray), home.getCurrentTextColor());
        // A tap on the tab already shown keeps its screen as it is.
        View eventsView = a.tabFragments.eventSearchFragment.getView();
        click(a, R.id.events);
        // Getting the same View object back means the fragment was neither replaced nor recreated.
        assertSame(eventsView, a.tabFragments.eventSearchFragment.getView());
        click(a, R.id.settings);
        assertSame(a.tabFragments.settingsFragment, shown(a));
    }

    @Test
    public void fifthLaunchAsksForFeedbackAndOthersDoNot() {
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        // The open count is set to 4 so that the next launch is the fifth; the first launch, with
        // a fresh count, shows no dialog.
        PreferenceManager.getInstance().preferences.edit().putInt("numAppOpens", 4).commit();
        MainActivity a = launch();
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        // The started activity is a chooser, and its EXTRA_INTENT carries the email intent.
        Intent email = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(a.getString(R.string.feedback_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    static RecyclerView settings(MainActivity a) {
        click(a, R.id.settings);
        return a.tabFragments.settingsFragment.settingsOptions;
    }

    /**
     * Idles first so the list has been laid out and the row's view holder exists;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    static void tap(RecyclerView list, int position) {
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void choosingKilometersReachesTheFilter() {
        RecyclerView rows = settings(launch());
        // Row 0 holds the distance unit, and its dialog lists kilometers at position 1.
        tap(rows, 0);
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 1);
        TextView unit = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.setting_value);
        assertEquals("Kilometers", unit.getText().toString());
        // A newly started FilterActivity shows the unit in its distance label, so the choice is
        // stored and not only shown in the settings row.
        assertTrue(Robolectric.setupActivity(FilterActivity.class).distanceText.getText().toString().endsWith("kilometers"));
    }

    @Test
    public void feedbackStartsEmailChooser() {
        MainActivity a = launch();
        // Row 1 of settings is the feedback entry.
        tap(settings(a), 1);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("Send email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@bellevik.com", email.getDataString());
        assertEquals("Around Me feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
