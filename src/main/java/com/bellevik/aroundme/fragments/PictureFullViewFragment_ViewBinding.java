/*
 * Attaches PictureFullViewFragment's parent and picture fields to views found in a source layout
 * and clears them on unbind. findRequiredView fails if an id is absent, and castView fails if the
 * picture view is not an ImageView. unbind nulls target before clearing the fields, so a second
 * call throws IllegalStateException.
 */
package com.bellevik.aroundme.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class PictureFullViewFragment_ViewBinding implements Unbinder {
  public PictureFullViewFragment target;

  public PictureFullViewFragment_ViewBinding(PictureFullViewFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.picture = Utils.castView(Utils.findRequiredView(source, R.id.picture, "field 'picture'"), R.id.picture, "field 'picture'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureFullViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.picture = null;
  }
}
