/*
 * Binds a PriceRangePickerView by filling its four checkbox fields by id and putting a debounced
 * click listener on each checkbox's container row, and that listener flips only that row's box.
 * The container views are kept in fields so unbind() can take their listeners off. unbind() clears
 * the checkbox fields, the listeners and the target, and it may run only once.
 */
package com.bellevik.aroundme.views;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

/**
 * Binds four price checkboxes, plus click handlers on their container rows.
 */
public class PriceRangePickerView_ViewBinding implements Unbinder {
  public PriceRangePickerView target;

  /**
   * Kept only so unbind() can remove this row's listener.
   */
  public View cheapView;

  public View moderateView;

  public View priceyView;

  public View veryExpensiveView;

  public PriceRangePickerView_ViewBinding(final PriceRangePickerView target, View source) {
    this.target = target;

    target.cheapCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.cheap_checkbox, "field 'cheapCheckbox'"), R.id.cheap_checkbox, "field 'cheapCheckbox'", CheckBox.class);
    target.moderateCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.moderate_checkbox, "field 'moderateCheckbox'"), R.id.moderate_checkbox, "field 'moderateCheckbox'", CheckBox.class);
    target.priceyCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.pricey_checkbox, "field 'priceyCheckbox'"), R.id.pricey_checkbox, "field 'priceyCheckbox'", CheckBox.class);
    target.veryExpensiveCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.very_expensive_checkbox, "field 'veryExpensiveCheckbox'"), R.id.very_expensive_checkbox, "field 'veryExpensiveCheckbox'", CheckBox.class);
    // The listeners go on the containers, not the checkboxes, so a tap anywhere on a row counts.
    View view = Utils.findRequiredView(source, R.id.cheap_container, "method 'onCheapClicked'");
    cheapView = view;
    // The debounce flag is shared by every DebouncingOnClickListener and is switched back on by a
    // post to the main thread, so clicks on this row or any other that arrive before that post
    // runs are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Reads the state and then inverts it, so an unchecked box becomes checked and a checked
        // box becomes unchecked, and the other three boxes are left as they are.
        boolean checked = target.cheapCheckbox.isChecked();
        target.cheapCheckbox.setChecked(!checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.moderate_container, "method 'onModerateClicked'");
    moderateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        boolean checked = target.moderateCheckbox.isChecked();
        target.moderateCheckbox.setChecked(!checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pricey_container, "method 'onPriceyClicked'");
    priceyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        boolean checked = target.priceyCheckbox.isChecked();
        target.priceyCheckbox.setChecked(!checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.very_expensive_container, "method 'onVeryExpensiveClicked'");
    veryExpensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        boolean checked = target.veryExpensiveCheckbox.isChecked();
        target.veryExpensiveCheckbox.setChecked(!checked);
      }
    });
  }

  @Override
  public void unbind() {
    PriceRangePickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cheapCheckbox = null;
    target.moderateCheckbox = null;
    target.priceyCheckbox = null;
    target.veryExpensiveCheckbox = null;

    // All container listeners are removed so the rows no longer reach the target.
    cheapView.setOnClickListener(null);
    cheapView = null;
    moderateView.setOnClickListener(null);
    moderateView = null;
    priceyView.setOnClickListener(null);
    priceyView = null;
    veryExpensiveView.setOnClickListener(null);
    veryExpensiveView = null;
  }
}
