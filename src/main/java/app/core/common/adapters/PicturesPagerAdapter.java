/*
 * Feeds a full-screen picture pager, creating one fragment per URL, and each fragment receives its
 * URL through the "imageUrl" argument.
 */
package app.core.common.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bellevik.aroundme.fragments.PictureFullViewFragment;

import java.util.ArrayList;

/**
 * One PictureFullViewFragment page per image URL, in the list's order.
 */
public class PicturesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Read on each getCount, so after the list changes the adapter needs notifyDataSetChanged.
     */
    public ArrayList<String> imageUrls;

    public PicturesPagerAdapter(FragmentManager fragmentManager, ArrayList<String> imageUrls) {
        // Only the visible page reaches the resumed state; the others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.imageUrls = imageUrls;
    }

    @Override
    public Fragment getItem(int position) {
        PictureFullViewFragment fragment = new PictureFullViewFragment();
        Bundle arguments = new Bundle();
        // Arguments survive re-creation of the fragment, which constructor parameters would not.
        arguments.putString("imageUrl", imageUrls.get(position));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }
}
