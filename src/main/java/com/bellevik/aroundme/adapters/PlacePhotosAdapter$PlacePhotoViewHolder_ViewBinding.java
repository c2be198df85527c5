package com.bellevik.aroundme.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.bellevik.aroundme.R;

import h.b.b;

/**
 * Binds photo and no_photos as fields, and a separate photo_click view as the tap target.
 */
public class PlacePhotosAdapter$PlacePhotoViewHolder_ViewBinding implements Unbinder {
  public PlacePhotosAdapter.PlacePhotoViewHolder target;

  public View photoClickView;

  public PlacePhotosAdapter$PlacePhotoViewHolder_ViewBinding(
      final PlacePhotosAdapter.PlacePhotoViewHolder target, View source) {
    this.target = target;

    View view;
    target.mPhotoView = h.b.c.a(h.b.c.b(source, R.id.photo, "field 'mPhotoView'"), R.id.photo, "field 'mPhotoView'", ImageView.class);
    target.mNoPhotos = h.b.c.b(source, R.id.no_photos, "field 'mNoPhotos'");
    // Clicks are taken from photo_click, not from either of the two fields bound above.
    view = h.b.c.b(source, R.id.photo_click, "method 'onPhotoClicked'");
    photoClickView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onPhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlacePhotosAdapter.PlacePhotoViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mNoPhotos = null;

    photoClickView.setOnClickListener(null);
    photoClickView = null;
  }
}
