/*
 * Copies an event card's views and resources onto an EventInfoView. The constructor looks up six
 * child views of source by id and checks each one's type, then reads a border drawable and two
 * colors from source's context. unbind() detaches the view fields and drops the link to the
 * target, so a second call throws.
 */
package com.bellevik.aroundme.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;

/**
 * Fills the card's view fields, its border drawable and its two colors from the card's root view;
 * unbind() clears the views and may run only once.
 */
public class EventInfoView_ViewBinding implements Unbinder {
  /**
   * This becomes null once unbind() has run, and that null is what makes a repeated call fail.
   */
  public EventInfoView target;

  @UiThread
  public EventInfoView_ViewBinding(EventInfoView target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // view is not a TextView; the quoted text names the field in that error.
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    target.eventStart = Utils.castView(Utils.findRequiredView(source, R.id.event_start, "field 'eventStart'"), R.id.event_start, "field 'eventStart'", TextView.class);
    target.eventEnd = Utils.castView(Utils.findRequiredView(source, R.id.event_end, "field 'eventEnd'"), R.id.event_end, "field 'eventEnd'", TextView.class);
    target.cost = Utils.castView(Utils.findRequiredView(source, R.id.cost, "field 'cost'"), R.id.cost, "field 'cost'", TextView.class);
    target.thumbnail = Utils.castView(Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'"), R.id.thumbnail, "field 'thumbnail'", ImageView.class);

    // Resources are resolved once, at bind time, from the source view's context.
    Context context = source.getContext();
    target.grayBorder = ContextCompat.getDrawable(context, R.drawable.gray_border_drawable);
    target.darkGray = ContextCompat.getColor(context, R.color.dark_gray);
    target.green = ContextCompat.getColor(context, R.color.money_green);
  }

  @Override
  public void unbind() {
    EventInfoView target = this.target;
    // The first unbind() set target to null, so any second call stops here with
    // IllegalStateException before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the drawable and the colors stay on the target.
    target.name = null;
    target.address = null;
    target.eventStart = null;
    target.eventEnd = null;
    target.cost = null;
    target.thumbnail = null;
  }
}
