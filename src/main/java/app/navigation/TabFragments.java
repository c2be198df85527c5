package app.navigation;

import androidx.fragment.app.Fragment;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.fragments.EventSearchFragment;
import com.bellevik.aroundme.fragments.FavoritesFragment;
import com.bellevik.aroundme.fragments.PlaceTypesFragment;
import com.bellevik.aroundme.fragments.SettingsFragment;

import g.l.a.j_2;
import g.l.a.k_2;

/**
 * Holds one instance of each tab screen; only the favorites fragment is created without the
 * n0(true) call.
 */
public class TabFragments {

    public int currentIndex;
    public j_2 activity;

    public PlaceTypesFragment placeTypesFragment;
    public EventSearchFragment eventSearchFragment;
    public FavoritesFragment favoritesFragment;
    public SettingsFragment settingsFragment;

    public TabFragments(j_2 activity, int selectedTabIndex) {
        this.activity = activity;

        this.placeTypesFragment = new PlaceTypesFragment();
        this.placeTypesFragment.n0(true);
        this.eventSearchFragment = new EventSearchFragment();
        this.eventSearchFragment.n0(true);
        this.favoritesFragment = new FavoritesFragment();
        this.settingsFragment = new SettingsFragment();
        this.settingsFragment.n0(true);
    }

    /**
     * Puts the fragment into all_views_container; the activity given to the constructor must also
     * be a k_2, or this cast throws ClassCastException.
     */
    public final void showFragment(Fragment fragment) {
        g.l.a.a transaction = new g.l.a.a((k_2) activity);
        transaction.d(R.id.all_views_container, fragment, null, 2);
        transaction.h();
    }
}
