/*
 * Fills the bound view fields of FavoritePlacesFragment from its layout by id, and clears them
 * again on unbind, which may run only once.
 */
package com.bellevik.aroundme.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class FavoritePlacesFragment_ViewBinding implements Unbinder {
  public FavoritePlacesFragment target;

  @UiThread
  public FavoritePlacesFragment_ViewBinding(FavoritePlacesFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing, and checks that the view is a
    // RecyclerView.
    target.places = Utils.castView(Utils.findRequiredView(source, R.id.places, "field 'places'"), R.id.places, "field 'places'", RecyclerView.class);
    target.noPlaces = Utils.findRequiredView(source, R.id.no_places, "field 'noPlaces'");
  }

  @Override
  public void unbind() {
    FavoritePlacesFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment keeps no references to views of a destroyed layout.
    target.places = null;
    target.noPlaces = null;
  }
}
