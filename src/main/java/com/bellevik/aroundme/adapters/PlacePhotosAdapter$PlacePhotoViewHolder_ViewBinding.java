/*
 * Connects a PlacePhotosAdapter holder to its row. It binds the photo ImageView and the no-photos
 * view, and sends debounced clicks on the separate photo_click view to onPhotoClicked. unbind
 * clears both fields and the listener, and throws if called after the binding was already cleared.
 */
package com.bellevik.aroundme.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class PlacePhotosAdapter$PlacePhotoViewHolder_ViewBinding implements Unbinder {
  public PlacePhotosAdapter.PlacePhotoViewHolder target;

  public View photoClickView;

  public PlacePhotosAdapter$PlacePhotoViewHolder_ViewBinding(
      final PlacePhotosAdapter.PlacePhotoViewHolder target, View source) {
    this.target = target;

    View view;
    // castView checks that the found view is an ImageView and fails with the field description if
    // it is not.
    target.mPhotoView = Utils.castView(Utils.findRequiredView(source, R.id.photo, "field 'mPhotoView'"), R.id.photo, "field 'mPhotoView'", ImageView.class);
    target.mNoPhotos = Utils.findRequiredView(source, R.id.no_photos, "field 'mNoPhotos'");
    // Taps are taken from photo_click, a view other than the two bound fields, so it has no field
    // in the holder.
    view = Utils.findRequiredView(source, R.id.photo_click, "method 'onPhotoClicked'");
    photoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The holder checks for an empty list and finds its own position before opening anything.
        target.onPhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlacePhotosAdapter.PlacePhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mNoPhotos = null;

    photoClickView.setOnClickListener(null);
    photoClickView = null;
  }
}
