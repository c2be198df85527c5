/*
 * Connects a PlaceTypeViewHolder to its row. The place_type view is found, cast into the holder's
 * placeType, and kept so unbind can detach its listener. Taps go through a
 * DebouncingOnClickListener to onPlaceTypeClicked. unbind undoes both links.
 */
package com.bellevik.aroundme.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

/**
 * Binds the row's place_type text both as the holder's field and as the view that receives its
 * clicks.
 */
public class PlaceTypesAdapter$PlaceTypeViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that the bindings are already gone.
   */
  public PlaceTypesAdapter.PlaceTypeViewHolder target;

  public View placeTypeView;

  public PlaceTypesAdapter$PlaceTypeViewHolder_ViewBinding(final PlaceTypesAdapter.PlaceTypeViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the row has no place_type view; the message names the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.place_type, "field 'placeType' and method 'onPlaceTypeClicked'");
    target.placeType = Utils.castView(view, R.id.place_type, "field 'placeType'", TextView.class);
    // Kept separately from target.placeType so unbind can still reach the view after it clears the
    // holder.
    placeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceTypeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceTypesAdapter.PlaceTypeViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to the view.
    target.placeType = null;

    // Removing the listener stops the view from calling back into the cleared holder.
    placeTypeView.setOnClickListener(null);
    placeTypeView = null;
  }
}
