/*
 * Binds the pager field and attaches a debounced click listener to close_button that finishes the
 * activity; unbind clears the field and detaches that listener.
 */
package com.bellevik.aroundme.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class PictureFullViewActivity_ViewBinding implements Unbinder {
  public PictureFullViewActivity target;

  /**
   * Held here, not on the activity, so that unbind can remove the click listener.
   */
  public View closeButton;

  public PictureFullViewActivity_ViewBinding(final PictureFullViewActivity target, View source) {
    this.target = target;

    View view;
    // castView fails with the given field description if the found view is not a ViewPager.
    target.picturesPager = Utils.castView(Utils.findRequiredView(source, R.id.pictures_pager, "field 'picturesPager'"), R.id.pictures_pager, "field 'picturesPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'closePage'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Going through finish means the picture_exit animation plays on close.
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    PictureFullViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picturesPager = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
