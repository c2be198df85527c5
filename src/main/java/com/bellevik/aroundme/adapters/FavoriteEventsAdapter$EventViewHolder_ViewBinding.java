/*
 * Connects a FavoriteEventsAdapter row holder to its layout. It finds the required event_info
 * view, stores it in the holder's eventInfo field and routes debounced clicks to onEventClicked.
 * unbind clears the field and the listener, and a second call throws because target is already
 * null.
 */
package com.bellevik.aroundme.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class FavoriteEventsAdapter$EventViewHolder_ViewBinding implements Unbinder {
  public FavoriteEventsAdapter.EventViewHolder target;

  public View eventInfoView;

  public FavoriteEventsAdapter$EventViewHolder_ViewBinding(final FavoriteEventsAdapter.EventViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.event_info, "field 'eventInfo' and method 'onEventClicked'");
    target.eventInfo = view;
    eventInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All lookup of the tapped event happens in the holder, which reads its current adapter
        // position.
        target.onEventClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteEventsAdapter.EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventInfo = null;

    eventInfoView.setOnClickListener(null);
    eventInfoView = null;
  }
}
