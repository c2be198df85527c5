package com.bellevik.aroundme.favorites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.aroundme.core.persistence.PreferenceManager;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    MainActivity activity;
    RecyclerView rows;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.settings).performClick();
        FavoritesTabTest.idle();
        rows = activity.tabFragments.settingsFragment.settingsOptions;
    }

    @Test
    public void choosingKilometersReachesTheFilter() {
        tap(rows, 0);
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 1);
        assertEquals("kilometers", PreferenceManager.getInstance().getDistanceUnit());
        TextView unit = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.setting_value);
        assertEquals("Kilometers", unit.getText().toString());
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        assertTrue(filter.distanceText.getText().toString().endsWith("kilometers"));
    }

    @Test
    public void feedbackStartsEmailChooser() {
        tap(rows, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@bellevik.com", email.getDataString());
        assertEquals("Around Me feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    static void tap(RecyclerView list, int position) {
        FavoritesTabTest.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        FavoritesTabTest.idle();
    }
}
