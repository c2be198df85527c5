/*
 * Binds the views of an EventSearchFragment layout to the fragment's public fields and later
 * clears them. The constructor looks up each view by id in the given root. unbind nulls the same
 * fields, and only once: a second call throws.
 */
package com.bellevik.aroundme.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

public class EventSearchFragment_ViewBinding implements Unbinder {
  public EventSearchFragment target;

  @UiThread
  public EventSearchFragment_ViewBinding(EventSearchFragment target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field when the id is absent from the
    // layout. castView then checks that the found view is a Toolbar before it is assigned.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fields typed as plain View take the found view without a cast.
    target.parent = Utils.findRequiredView(source, R.id.event_search_content, "field 'parent'");
    target.skeletonResults = Utils.findRequiredView(source, R.id.skeleton_results, "field 'skeletonResults'");
    target.eventsList = Utils.castView(Utils.findRequiredView(source, R.id.events_list, "field 'eventsList'"), R.id.events_list, "field 'eventsList'", RecyclerView.class);
    target.noEvents = Utils.findRequiredView(source, R.id.no_events, "field 'noEvents'");
  }

  @Override
  public void unbind() {
    EventSearchFragment target = this.target;
    // Clearing target first makes unbind a one-time call, and this check turns a repeat into an
    // error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views of a destroyed layout.
    target.toolbar = null;
    target.parent = null;
    target.skeletonResults = null;
    target.eventsList = null;
    target.noEvents = null;
  }
}
