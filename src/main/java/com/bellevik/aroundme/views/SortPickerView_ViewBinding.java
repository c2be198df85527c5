/*
 * Binds a SortPickerView by finding its three checkbox fields by id and giving each checkbox's
 * container row a debounced listener that calls target.toggle with that row's box, so the
 * one-choice rule is kept in a single method. unbind() clears the checkbox fields, removes the
 * listeners from the kept container views and drops the target, and a second call throws.
 */
package com.bellevik.aroundme.views;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

/**
 * Binds three sort checkboxes, plus click handlers on their container rows that keep one sort at
 * most.
 */
public class SortPickerView_ViewBinding implements Unbinder {
  public SortPickerView target;

  /**
   * Kept so unbind() can remove this row's listener.
   */
  public View ratingView;

  public View reviewCountView;

  public View distanceView;

  public SortPickerView_ViewBinding(final SortPickerView target, View source) {
    this.target = target;

    target.ratingCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.rating_checkbox, "field 'ratingCheckbox'"), R.id.rating_checkbox, "field 'ratingCheckbox'", CheckBox.class);
    target.reviewCountCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.review_count_checkbox, "field 'reviewCountCheckbox'"), R.id.review_count_checkbox, "field 'reviewCountCheckbox'", CheckBox.class);
    target.distanceCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.distance_checkbox, "field 'distanceCheckbox'"), R.id.distance_checkbox, "field 'distanceCheckbox'", CheckBox.class);
    // The listeners go on the containers, not the checkboxes, so a tap anywhere on a row counts.
    View view = Utils.findRequiredView(source, R.id.rating_container, "method 'toggle'");
    ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener calls toggle instead of flipping the box itself, so a tap on the rating row
        // also unchecks review count and distance.
        target.toggle(target.ratingCheckbox);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_count_container, "method 'toggle'");
    reviewCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggle(target.reviewCountCheckbox);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance_container, "method 'toggle'");
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggle(target.distanceCheckbox);
      }
    });
  }

  @Override
  public void unbind() {
    SortPickerView target = this.target;
    // The first call nulled target, so a repeated unbind() stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingCheckbox = null;
    target.reviewCountCheckbox = null;
    target.distanceCheckbox = null;

    // All container listeners are removed so the rows no longer reach the target.
    ratingView.setOnClickListener(null);
    ratingView = null;
    reviewCountView.setOnClickListener(null);
    reviewCountView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
  }
}
