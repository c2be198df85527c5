/*
 * Creates one fragment per tab up front and swaps the chosen one into a single container; each
 * switch replaces whatever fragment is shown, so the instances held here are reused rather than
 * created anew on every tab change.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.fragments.EventSearchFragment;
import com.bellevik.aroundme.fragments.FavoritesFragment;
import com.bellevik.aroundme.fragments.PlaceTypesFragment;
import com.bellevik.aroundme.fragments.SettingsFragment;

/**
 * Holds one instance of each tab screen; only the favorites fragment is created without
 * setRetainInstance(true).
 */
public class TabFragments {

    public int currentIndex;
    public FragmentManager fragmentManager;

    public PlaceTypesFragment placeTypesFragment;
    public EventSearchFragment eventSearchFragment;
    public FavoritesFragment favoritesFragment;
    public SettingsFragment settingsFragment;

    public TabFragments(FragmentManager fragmentManager, int selectedTabIndex) {
        this.fragmentManager = fragmentManager;
        // Index of the selected tab as passed in; no method in this class changes it.
        this.currentIndex = selectedTabIndex;

        this.placeTypesFragment = new PlaceTypesFragment();
        this.placeTypesFragment.setRetainInstance(true);
        this.eventSearchFragment = new EventSearchFragment();
        this.eventSearchFragment.setRetainInstance(true);
        this.favoritesFragment = new FavoritesFragment();
        this.settingsFragment = new SettingsFragment();
        this.settingsFragment.setRetainInstance(true);
    }

    /**
     * Puts the fragment into all_views_container in place of the one shown.
     */
    public final void showFragment(Fragment fragment) {
        // commit() schedules the transaction, so the new fragment is attached on a later pass of
        // the main thread rather than before this returns; committing after the host has saved its
        // state throws.
        fragmentManager.beginTransaction().replace(R.id.all_views_container, fragment, null).commit();
    }
}
