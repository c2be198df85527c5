/*
 * Connects a PlaceViewHolder to its row. The place_info view is found and stored in the holder's
 * placeInfo as a plain View, with no cast. It is also kept so unbind can remove the debounced
 * click listener that forwards taps to onPlaceClicked.
 */
package com.bellevik.aroundme.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

/**
 * Binds the row's place_info view both as the holder's field and as the view that receives its
 * clicks.
 */
public class PlacesAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which lets a second unbind detect the repeat.
   */
  public PlacesAdapter.PlaceViewHolder target;

  public View placeInfoView;

  public PlacesAdapter$PlaceViewHolder_ViewBinding(final PlacesAdapter.PlaceViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws when the row lacks place_info; the message names both uses of the view.
    view = Utils.findRequiredView(source, R.id.place_info, "field 'placeInfo' and method 'onPlaceClicked'");
    target.placeInfo = view;
    // Kept apart from the holder field so unbind can reach it after clearing the holder.
    placeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlacesAdapter.PlaceViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the holder's view reference.
    target.placeInfo = null;

    // Detaches the listener so later taps no longer reach the cleared holder.
    placeInfoView.setOnClickListener(null);
    placeInfoView = null;
  }
}
