/*
 * Binds a settings row to its holder. The title and value TextViews are stored in the holder. The
 * setting_row view is kept only to forward debounced taps to onSettingClicked. unbind clears both
 * fields and the listener, and a repeat call throws.
 */
package com.bellevik.aroundme.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

/**
 * Binds the row's title and value, and sends a tap anywhere on the row to onSettingClicked.
 */
public class SettingsAdapter$SettingViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  public SettingsAdapter.SettingViewHolder target;

  /**
   * Held only so unbind can remove its listener; the holder has no field for it.
   */
  public View settingRowView;

  public SettingsAdapter$SettingViewHolder_ViewBinding(final SettingsAdapter.SettingViewHolder target,
      View source) {
    this.target = target;

    // castView throws when setting_title is not a TextView; setting_value on the next line is
    // checked the same way.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.setting_title, "field 'title'"), R.id.setting_title, "field 'title'", TextView.class);
    target.value = Utils.castView(Utils.findRequiredView(source, R.id.setting_value, "field 'value'"), R.id.setting_value, "field 'value'", TextView.class);
    // The description names only the click method, since setting_row is never stored in the
    // holder.
    View view = Utils.findRequiredView(source, R.id.setting_row, "method 'onSettingClicked'");
    settingRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsAdapter.SettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;

    // Removing the listener stops taps from reaching the cleared holder.
    settingRowView.setOnClickListener(null);
    settingRowView = null;
  }
}
