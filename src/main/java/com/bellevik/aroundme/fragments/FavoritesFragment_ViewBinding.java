/*
 * Fills the toolbar, tab and pager fields of FavoritesFragment from its layout by id, and clears
 * them again on unbind. Each lookup fails with an error naming its field when the view is missing,
 * and unbind may run only once.
 */
package com.bellevik.aroundme.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bellevik.aroundme.R;

public class FavoritesFragment_ViewBinding implements Unbinder {
  public FavoritesFragment target;

  @UiThread
  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    // Each view is found by id and then checked against the field's class, here Toolbar, before it
    // is assigned.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.favoritesTypes = Utils.castView(Utils.findRequiredView(source, R.id.favorites_types, "field 'favoritesTypes'"), R.id.favorites_types, "field 'favoritesTypes'", TabLayout.class);
    // The pager must be a ViewPager, because FavoritesFragment sets its adapter and links the tabs
    // to it.
    target.favoritesPager = Utils.castView(Utils.findRequiredView(source, R.id.favorites_pager, "field 'favoritesPager'"), R.id.favorites_pager, "field 'favoritesPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment keeps no references to views of a destroyed layout.
    target.toolbar = null;
    target.favoritesTypes = null;
    target.favoritesPager = null;
  }
}
