/*
 * Covers the home tab and the place search flow. It adds a place type through the dialog and
 * checks it is kept in the database. It starts a search from a voice result or a type row and
 * reruns it after a filter result. It also exercises the filter screen's slider, apply, reset and
 * close. Searches go to ApiStubServer on port 8089; main-looper work runs only when click or await
 * idles it.
 */
package com.bellevik.aroundme.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.aroundme.core.persistence.*;
import com.afollestad.materialdialogs.DialogAction;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.*;
import com.bellevik.aroundme.apistub.ApiStubServer;
import com.bellevik.aroundme.fragments.PlaceTypesFragment;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The first %s and %1$s both take argument 1, so id and name are equal, and the next plain %s
     * takes argument 2, the rating. String.format(BIZ, "Bean", 4) gives id and name Bean, rating
     * 4, an empty location and the category Coffee.
     */
    static final String BIZ = "{'id':'%s','name':'%1$s','rating':%s,'location':{},'categories':[{'title':'Coffee'}],"
            + "'coordinates':{'latitude':47.61,'longitude':-122.34}}";

    @Test
    public void homeListsTypesAndAddsOneThatIsKept() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        PlaceTypesFragment home = main.tabFragments.placeTypesFragment;
        click(home.addPlaceType);
        var dialog = home.addPlaceTypeDialog.dialog;
        // The positive button stays disabled while the input is empty.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getInputEditText().setText(" Bakery ");
        click(dialog.getActionButton(DialogAction.POSITIVE));
        // The spaces around " Bakery " are trimmed, and the new type is listed at position 6,
        // after the rows already there.
        assertEquals("Bakery", ((TextView) row(home.placeTypes, 6)).getText());
        // A new DataManager over the activity reads the saved types back, which shows the type was
        // stored and not only displayed.
        assertTrue(new DataManager(main).database.getPlaceTypes().contains("Bakery"));
    }

    @Test
    public void voiceOrTypeTapSearchesAndFilterResultReruns() throws Exception {
        String json = "{'businesses':[" + String.format(BIZ, "Bean", 4) + "," + String.format(BIZ, "Brew", 5) + "]}";
        HttpServer server = ApiStubServer.start(8089, new ByteArrayInputStream(json.replace('\'', '"').getBytes()));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Result -1 is RESULT_OK. The spoken "coffee  shop" becomes the search term "Coffee Shop",
        // with the double space collapsed and each word capitalised.
        main.onActivityResult(1, -1, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("coffee  shop"))));
        assertEquals("Coffee Shop", shadowOf(main).getNextStartedActivity().getStringExtra("searchTerm"));
        // Tapping the type at position 1 starts a search for "Coffee".
        click(row(main.tabFragments.placeTypesFragment.placeTypes, 1));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals("Coffee", search.getStringExtra("searchTerm"));
        PlaceSearchActivity s = Robolectric.buildActivity(PlaceSearchActivity.class, search).setup().get();
        // The location is given in lat, lng form, so the stub computes distances; both businesses
        // have category Coffee and match the term.
        s.onLocationFound("47.6, -122.3");
        await(s);
        // With no sort saved, the stub's best_match keeps data order, so Bean comes first.
        assertEquals("Bean", ((TextView) row(s.placesList, 0).findViewById(R.id.name)).getText());
        PreferenceManager.getInstance().preferences.edit().putString("filterSortType", "rating").commit();
        // Request code 2 with RESULT_OK reruns the search with the saved sort, and by rating Brew
        // (5) comes before Bean (4).
        s.onActivityResult(2, -1, null);
        await(s);
        assertEquals("Brew", s.adapter.places.get(0).name);
        s.searchTerm = "Zoo";
        // Zoo matches neither a name nor the category, so the empty view shows.
        s.searchPlaces();
        await(s);
        assertEquals(View.VISIBLE, s.noPlaces.getVisibility());
        server.stop(0);
    }

    @Test
    public void filterSliderApplyResetAndClose() {
        PreferenceManager.getInstance().setDistanceUnit("kilometers");
        FilterActivity f = Robolectric.setupActivity(FilterActivity.class);
        // With kilometers chosen, the default radius reads 8.0 km.
        assertEquals("Within 8.0 kilometers", f.distanceText.getText().toString());
        f.radiusSlider.setProgress(24);
        // Slider progress 24 shows 2.5 km, which is saved below as 2500 m.
        assertEquals("Within 2.5 kilometers", f.distanceText.getText().toString());
        // Each click flips one choice: distance sort off, rating sort on, the cheapest price on,
        // and hot and new on.
        for (int id : new int[]{R.id.distance_container, R.id.rating_container, R.id.cheap_container, R.id.hot_new_container}) {
            click(f.findViewById(id));
        }
        assertFalse(f.sortPicker.distanceCheckbox.isChecked());
        click(f.findViewById(R.id.apply_filter));
        SharedPreferences saved = PreferenceManager.getInstance().preferences;
        assertEquals(2500f, saved.getFloat("filterRadius", 0), 0.01f);
        assertEquals("rating", saved.getString("filterSortType", null));
        assertEquals(Set.of("1"), saved.getStringSet("filterPriceRanges", null));
        assertEquals(Set.of("hot_and_new"), saved.getStringSet("filterAttributes", null));
        assertEquals(f.getString(R.string.filter_applied), ShadowToast.getTextOfLatestToast());
        // -1 is RESULT_OK, the result the search screen above reruns on.
        assertEquals(-1, shadowOf(f).getResultCode());

        f = Robolectric.setupActivity(FilterActivity.class);
        // A new FilterActivity restores the saved rating sort.
        assertTrue(f.sortPicker.ratingCheckbox.isChecked());
        click(f.findViewById(R.id.reset_filter));
        // Reset moves the slider to 79 and clears every choice.
        assertEquals(79, f.radiusSlider.getProgress());
        assertFalse(f.sortPicker.ratingCheckbox.isChecked() || f.priceRangePicker.cheapCheckbox.isChecked()
                || f.attributePicker.hotNewCheckbox.isChecked());
        click(f.findViewById(R.id.close_filter));
        assertTrue(f.isFinishing());
        // Close finishes without saving, so the stored sort is still rating.
        assertEquals("rating", saved.getString("filterSortType", null));
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out the list, 5000 px tall, makes it bind view holders for the
        // rows, up to position 6 as used above.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(PlaceSearchActivity s) throws Exception {
        // Polls up to 100 times, 50 ms apart (about 5 s), while the skeleton shows.
        for (int i = 0; i < 100 && s.skeletonResults.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
