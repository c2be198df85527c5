/*
 * Binds SettingsFragment's toolbar and options list from a source layout and reads its two
 * feedback strings from that layout's resources. unbind clears only the two views and leaves the
 * strings set. Because target is nulled before the fields, a second unbind throws
 * IllegalStateException.
 */
package com.bellevik.aroundme.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.settingsOptions = Utils.castView(Utils.findRequiredView(source, R.id.settings_options, "field 'settingsOptions'"), R.id.settings_options, "field 'settingsOptions'", RecyclerView.class);

    // The strings come from the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.feedbackSubject = res.getString(R.string.feedback_subject);
    target.sendEmail = res.getString(R.string.send_email);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.settingsOptions = null;
  }
}
