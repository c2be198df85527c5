/*
 * Feeds the favorites tab's view pager two fixed pages, building a new places or events fragment
 * whenever the pager asks for a position, and names each tab from string resources through the
 * application context. Position 0 is always places, every other position gets events, and getCount
 * keeps the pager at two.
 */
package app.aroundme.core.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.fragments.FavoriteEventsFragment;
import com.bellevik.aroundme.fragments.FavoritePlacesFragment;
import com.bellevik.aroundme.utils.MyApplication;

/**
 * The two pages of the favorites tab: places first, then events. The titles name the tabs.
 */
public class FavoritesPagerAdapter extends FragmentPagerAdapter {

    public FavoritesPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FavoritePlacesFragment() : new FavoriteEventsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MyApplication.appContext.getString(position == 0 ? R.string.tab_places : R.string.events);
    }
}
