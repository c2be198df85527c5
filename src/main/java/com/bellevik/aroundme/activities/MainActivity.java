/*
 * Runs the app's main screen: a bottom navigation bar switches among four tab fragments held by a
 * TabFragments helper, starting on the home tab. onCreate must run first, because it builds
 * tabFragments and wires the listener, and both the listener and onActivityResult read
 * tabFragments. onActivityResult handles two request codes: 1 turns a voice recognition result
 * into a capitalised search term and opens PlaceSearchActivity, and 350 passes a location settings
 * outcome to the event search fragment. onCreate also counts app opens in shared preferences and
 * shows a feedback prompt on the fifth.
 */
package com.bellevik.aroundme.activities;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.aroundme.core.persistence.PreferenceManager;
import app.navigation.TabFragments;
import app.core.common.ui.BaseActivity;
import app.core.common.ui.PromptDialogCallback;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.fragments.EventSearchFragment;
import com.bellevik.aroundme.views.BottomNavigationView;

import com.bellevik.aroundme.utils.Helpers;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * Used as the index of the first recognition match and of a word's first character.
     */
    public static final int ZERO = 0;

    @BindView(R.id.bottom_navigation) public View bottomNavigation;

    public TabFragments tabFragments;

    /**
     * Switches tabs on a bottom navigation tap: it records the tapped id in currentIndex, then
     * shows the fragment for that id.
     */
    public final BottomNavigationView.OnItemSelectedListener
            onItemSelectedListener = new BottomNavigationView.OnItemSelectedListener() {

        @Override
        public void onNavItemSelected(@IdRes int itemId) {
            // Tapping the tab that is already current does nothing, so its fragment is not shown a
            // second time.
            if (tabFragments.currentIndex != itemId) {
                tabFragments.currentIndex = itemId;
                Fragment fragment;
                switch (itemId) {
                    case R.id.events:
                        fragment = tabFragments.eventSearchFragment;
                        break;
                    case R.id.favorites:
                        fragment = tabFragments.favoritesFragment;
                        break;
                    case R.id.home:
                        fragment = tabFragments.placeTypesFragment;
                        break;
                    case R.id.settings:
                        fragment = tabFragments.settingsFragment;
                        break;
                    // Any other id returns without showing a fragment; currentIndex has already
                    // been set to it.
                    default:
                        return;
                }
                tabFragments.showFragment(fragment);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stop bubbled up launcher edge cases
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // A launcher MAIN intent that lands on a non-root instance is closed at once,
            // returning before the layout, bindings or tabFragments are set up.
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so that bottom_navigation can be found; the lines
        // below need bottomNavigation.
        ButterKnife.bind(this);

        tabFragments = new TabFragments(getSupportFragmentManager(), R.id.default_tab);
        new BottomNavigationView(bottomNavigation, onItemSelectedListener);
        // Matching currentIndex to the fragment shown here means a tap on the home tab is treated
        // as a reselect and ignored.
        tabFragments.currentIndex = R.id.home;
        tabFragments.showFragment(tabFragments.placeTypesFragment);

        // Show a prompt on the fifth app open
        PreferenceManager prefManager = PreferenceManager.getInstance();
        // The count rises on every onCreate that gets past the launcher check, recreations
        // included; for example, the first launch reads the default 0 and stores 1, the fifth
        // stores 5 and shows the prompt, and the sixth stores 6, so the prompt appears once.
        int openCount = prefManager.preferences.getInt("numAppOpens", 0) + 1;
        prefManager.preferences.edit().putInt("numAppOpens", openCount).apply();
        boolean needToGiveFeedback = openCount == 5;
        if (needToGiveFeedback) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content(R.string.feedback_prompt);
            builder.negativeText(R.string.no_thanks);
            builder.positiveText(R.string.give_feedback);
            // Only the positive button gets a callback; the negative button just closes the
            // dialog.
            builder.onPositive(new PromptDialogCallback(this));
            MaterialDialog feedbackDialog = builder.build();
            feedbackDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Speech recognition results
        if (requestCode == 1) {
            // A cancelled or empty result is ignored silently.
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> textMatchList = data.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS);
                if (textMatchList != null && !textMatchList.isEmpty()) {
                    StringBuilder searchTermBuilder = new StringBuilder();
                    // Only the first match is used, and it is split on single spaces; for example,
                    // "coffee shops" becomes "Coffee Shops", and the empty pieces left by double
                    // spaces are skipped.
                    String[] voiceSearchTermWords = textMatchList.get(ZERO).split(" ");
                    for (String word : voiceSearchTermWords) {
                        String trimmedWord = word.trim();
                        if (!trimmedWord.isEmpty()) {
                            searchTermBuilder.append(Character.toUpperCase(trimmedWord.charAt(ZERO)));
                            searchTermBuilder.append(word.substring(1)).append(" ");
                        }
                    }
                    // Trimming removes the space appended after the last word.
                    String searchTerm = searchTermBuilder.toString().trim();
                    Intent placeSearchIntent = new Intent(this, PlaceSearchActivity.class);
                    placeSearchIntent.putExtra("searchTerm", searchTerm);
                    startActivity(placeSearchIntent);
                } else {
                    Helpers.showToast(R.string.no_speech_text);
                }
            }
        } else if (requestCode == 350) {
            // The fragment may be null, in which case neither outcome has any effect; otherwise OK
            // restarts location updates, and any other result marks the request denied and shows
            // the settings dialog again.
            EventSearchFragment eventSearchFragment = tabFragments.eventSearchFragment;
            if (resultCode == RESULT_OK) {
                if (eventSearchFragment != null) {
                    Helpers.showSnackbar(eventSearchFragment.parent, R.string.location_turned_on);
                    eventSearchFragment.requestHandler.startUpdates();
                }
            } else if (eventSearchFragment != null) {
                eventSearchFragment.requestDenied = true;
                eventSearchFragment.requestHandler.resolveSettingsDialog.show();
            }
        }
    }
}
