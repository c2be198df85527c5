/*
 * Binds PlaceTypesFragment's toolbar, parent, place-type list and add button from a source layout.
 * It wires the button so each click reopens the add-place-type dialog with an empty input. The
 * button view is also kept here so that unbind can detach its listener. unbind clears the four
 * view fields and removes that listener; because it nulls target first, it throws if called twice.
 */
package com.bellevik.aroundme.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.aroundme.core.dialogs.AddPlaceTypeDialog;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellevik.aroundme.R;

public class PlaceTypesFragment_ViewBinding implements Unbinder {
  public PlaceTypesFragment target;

  /**
   * Held only so unbind can remove the click listener, because target.addPlaceType is already
   * nulled by that point.
   */
  public View addPlaceTypeView;

  public PlaceTypesFragment_ViewBinding(final PlaceTypesFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.placeTypes = Utils.castView(Utils.findRequiredView(source, R.id.place_types, "field 'placeTypes'"), R.id.place_types, "field 'placeTypes'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The description string names both so
    // that the error message is useful if the id is missing.
    View view = Utils.findRequiredView(source, R.id.add_place_type, "field 'addPlaceType' and method 'addPlaceType'");
    target.addPlaceType = Utils.castView(view, R.id.add_place_type, "field 'addPlaceType'", FloatingActionButton.class);
    addPlaceTypeView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Clear any previous input before showing the dialog again
        AddPlaceTypeDialog addPlaceTypeDialog = target.addPlaceTypeDialog;
        addPlaceTypeDialog.dialog.getInputEditText().setText("");
        addPlaceTypeDialog.dialog.show();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceTypesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.parent = null;
    target.placeTypes = null;
    target.addPlaceType = null;

    addPlaceTypeView.setOnClickListener(null);
    addPlaceTypeView = null;
  }
}
