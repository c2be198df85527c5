/*
 * Fills the bound view fields of FavoriteEventsFragment from its layout by id, and clears them
 * again on unbind, which may run only once.
 */
package com.bellevik.aroundme.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class FavoriteEventsFragment_ViewBinding implements Unbinder {
  public FavoriteEventsFragment target;

  @UiThread
  public FavoriteEventsFragment_ViewBinding(FavoriteEventsFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing, and checks that the view is a
    // RecyclerView.
    target.events = Utils.castView(Utils.findRequiredView(source, R.id.events, "field 'events'"), R.id.events, "field 'events'", RecyclerView.class);
    target.noEvents = Utils.findRequiredView(source, R.id.no_favorite_events, "field 'noEvents'");
  }

  @Override
  public void unbind() {
    FavoriteEventsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment keeps no references to views of a destroyed layout.
    target.events = null;
    target.noEvents = null;
  }
}
