/*
 * Hosts the favorites screen: a titled toolbar above tabs that switch between pages supplied by
 * FavoritesPagerAdapter. onCreateView binds the views and links the tabs to the pager, and
 * onDestroyView releases the bound views.
 */
package com.bellevik.aroundme.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.bellevik.aroundme.R;

import app.aroundme.core.adapters.FavoritesPagerAdapter;

public class FavoritesFragment extends Fragment {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.favorites_types) public TabLayout favoritesTypes;
    @BindView(R.id.favorites_pager) public ViewPager favoritesPager;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle(R.string.favorites);
        // The child fragment manager manages the pages, so they belong to this fragment rather
        // than to the activity and follow its lifecycle.
        favoritesPager.setAdapter(new FavoritesPagerAdapter(getChildFragmentManager()));
        // Linking after the adapter is set builds the tabs from the pager's pages. From then on,
        // choosing a tab or swiping the pager moves the other.
        favoritesTypes.setupWithViewPager(favoritesPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the toolbar, tabs and pager fields so the fragment keeps no references to views of
        // a destroyed layout.
        unbinder.unbind();
    }

}
