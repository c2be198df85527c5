/*
 * Binds MainActivity's bottomNavigation field to the required bottom_navigation view in source,
 * and clears it in unbind, which throws if called a second time.
 */
package com.bellevik.aroundme.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredView(source, R.id.bottom_navigation,
        "field 'bottomNavigation'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first unbind, so this guard catches repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
  }
}
