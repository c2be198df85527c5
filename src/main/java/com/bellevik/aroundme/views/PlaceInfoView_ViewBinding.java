/*
 * Copies a place card's eight child views onto a PlaceInfoView, finding each by id in source and
 * checking its type, then reads the gray border drawable from source's context. unbind() nulls the
 * view fields and the target link but leaves grayBorder set, and a second call throws.
 */
package com.bellevik.aroundme.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

/**
 * Fills the card's view fields and its border drawable from the card's root view; unbind() clears
 * the views and may run only once.
 */
public class PlaceInfoView_ViewBinding implements Unbinder {
  /**
   * The first unbind() clears this, so later calls see null and fail.
   */
  public PlaceInfoView target;

  public PlaceInfoView_ViewBinding(PlaceInfoView target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the layout or the
    // view has another type, so a layout mismatch fails when the card is bound, not later when it
    // is filled.
    target.thumbnail = Utils.castView(Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'"), R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    target.rating = Utils.castView(Utils.findRequiredView(source, R.id.place_rating, "field 'rating'"), R.id.place_rating, "field 'rating'", TextView.class);
    target.reviewCount = Utils.castView(Utils.findRequiredView(source, R.id.review_count, "field 'reviewCount'"), R.id.review_count, "field 'reviewCount'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
    target.distance = Utils.castView(Utils.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
    target.categories = Utils.castView(Utils.findRequiredView(source, R.id.categories, "field 'categories'"), R.id.categories, "field 'categories'", TextView.class);

    // The drawable is resolved once, at bind time, from the source view's context.
    target.grayBorder = ContextCompat.getDrawable(source.getContext(), R.drawable.gray_border_drawable);
  }

  @Override
  public void unbind() {
    PlaceInfoView target = this.target;
    // This check makes unbind() one-shot: the first call nulls target, so a second call ends here
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are released here; grayBorder keeps its drawable.
    target.thumbnail = null;
    target.name = null;
    target.address = null;
    target.rating = null;
    target.reviewCount = null;
    target.price = null;
    target.distance = null;
    target.categories = null;
  }
}
