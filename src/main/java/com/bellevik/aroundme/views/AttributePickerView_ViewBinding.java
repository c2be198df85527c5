/*
 * Binds AttributePickerView's two checkboxes and makes each one's container row toggle its box on
 * click, so a tap anywhere on the row flips it. The container views are kept in fields so that
 * unbind can detach their listeners. unbind also nulls the checkbox fields and throws if called a
 * second time.
 */
package com.bellevik.aroundme.views;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class AttributePickerView_ViewBinding implements Unbinder {
  public AttributePickerView target;

  /**
   * The container of the hot-new checkbox, held only so unbind can remove its listener;
   * genderNeutralView serves the same purpose.
   */
  public View hotNewView;

  public View genderNeutralView;

  public AttributePickerView_ViewBinding(final AttributePickerView target, View source) {
    this.target = target;

    target.hotNewCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.hot_new_checkbox, "field 'hotNewCheckbox'"), R.id.hot_new_checkbox, "field 'hotNewCheckbox'", CheckBox.class);
    target.genderNeutralCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.gender_neutral_checkbox, "field 'genderNeutralCheckbox'"), R.id.gender_neutral_checkbox, "field 'genderNeutralCheckbox'", CheckBox.class);
    View view = Utils.findRequiredView(source, R.id.hot_new_container, "method 'onHotNewClicked'");
    hotNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Reads the box's state at click time and sets the opposite: a checked box becomes
        // unchecked, and an unchecked box becomes checked.
        boolean checked = target.hotNewCheckbox.isChecked();
        target.hotNewCheckbox.setChecked(!checked);
      }
    });
    // The local view is reused for the second container; hotNewView already holds the first.
    view = Utils.findRequiredView(source, R.id.gender_neutral_container, "method 'onGenderNeutralClicked'");
    genderNeutralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        boolean checked = target.genderNeutralCheckbox.isChecked();
        target.genderNeutralCheckbox.setChecked(!checked);
      }
    });
  }

  @Override
  public void unbind() {
    AttributePickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotNewCheckbox = null;
    target.genderNeutralCheckbox = null;

    // The listeners capture target, whose checkbox fields were just nulled. A click after unbind
    // would otherwise call isChecked on null.
    hotNewView.setOnClickListener(null);
    hotNewView = null;
    genderNeutralView.setOnClickListener(null);
    genderNeutralView = null;
  }
}
