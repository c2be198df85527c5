/*
 * Finds four required views in source and assigns them to PlaceSearchActivity's fields, casting
 * places_list to RecyclerView; unbind nulls the same four fields.
 */
package com.bellevik.aroundme.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class PlaceSearchActivity_ViewBinding implements Unbinder {
  public PlaceSearchActivity target;

  public PlaceSearchActivity_ViewBinding(PlaceSearchActivity target, View source) {
    this.target = target;

    // Each description string is used only in the error raised when the id is missing from the
    // layout.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.skeletonResults = Utils.findRequiredView(source, R.id.skeleton_results, "field 'skeletonResults'");
    target.placesList = Utils.castView(Utils.findRequiredView(source, R.id.places_list, "field 'placesList'"), R.id.places_list, "field 'placesList'", RecyclerView.class);
    target.noPlaces = Utils.findRequiredView(source, R.id.no_places, "field 'noPlaces'");
  }

  @Override
  public void unbind() {
    PlaceSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the guard above.
    this.target = null;

    target.parent = null;
    target.skeletonResults = null;
    target.placesList = null;
    target.noPlaces = null;
  }
}
