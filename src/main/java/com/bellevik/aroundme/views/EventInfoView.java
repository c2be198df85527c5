/*
 * Fills an event card's views from an Event. The constructor stores the placeholder and binds the
 * views, drawable and colours. showEvent then sets the thumbnail, the cost line, the name, the
 * address, and the start and end lines. Each optional part is hidden with GONE when it has nothing
 * to show and made VISIBLE otherwise. Every branch sets the state it needs, so the same views can
 * be filled again for another event.
 */
package com.bellevik.aroundme.views;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellevik.aroundme.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.bellevik.aroundme.utils.Helpers;
import com.bellevik.aroundme.utils.MyApplication;

import app.aroundme.core.models.Event;

import java.text.DecimalFormat;

public class EventInfoView {

    @BindView(R.id.name) public TextView name;
    @BindView(R.id.address) public TextView address;
    @BindView(R.id.event_start) public TextView eventStart;
    @BindView(R.id.event_end) public TextView eventEnd;
    @BindView(R.id.cost) public TextView cost;
    @BindView(R.id.thumbnail) public ImageView thumbnail;

    @BindDrawable(R.drawable.gray_border_drawable) public Drawable grayBorder;

    @BindColor(R.color.dark_gray) public int darkGray;
    @BindColor(R.color.money_green) public int green;

    /**
     * Shown while a thumbnail loads, and as the image itself when an event has no URL.
     */
    public Drawable placeholderDrawable;

    public void showEvent(Event event) {
        String imageUrl = event.imageUrl;
        // A null URL and an empty URL both take this branch. They get the gray border background
        // plus the placeholder as the image, with no network load.
        if (imageUrl == null || imageUrl.isEmpty()) {
            thumbnail.setBackground(grayBorder);
            thumbnail.setImageDrawable(placeholderDrawable);
        } else {
            // Clears the border that a previous event without an image may have left on the same
            // view.
            thumbnail.setBackground(null);
            RequestCreator imageRequest = Picasso.get().load(imageUrl);
            imageRequest.placeholder(placeholderDrawable);
            imageRequest.fit();
            // Combined with fit(), centerCrop fills the whole thumbnail and crops whatever
            // overflows. No callback is passed.
            imageRequest.centerCrop();
            imageRequest.into(thumbnail, null);
        }

        // isFree takes precedence over prices: a free event shows the green free text whatever
        // priceMin and priceMax hold.
        if (event.isFree) {
            cost.setTextColor(green);
            cost.setText(R.string.free);
            cost.setVisibility(View.VISIBLE);
        } else {
            double priceMin = event.priceMin;
            double priceMax = event.priceMax;

            StringBuilder costBuilder = new StringBuilder();
            // Only a positive minimum produces a price. The maximum is added only after one.
            // Example: 12.5 and 30 give "12.50 - 30.00", each amount preceded by the currency symbol. 0 and 30
            // give nothing.
            if (priceMin > 0) {
                // The pattern "#0.00" always gives two decimals and at least one integer digit: 5
                // becomes "5.00" and 0.5 becomes "0.50".
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                String costMin = decimalFormat.format(priceMin);
                costBuilder.append(Helpers.currencySymbol()).append(costMin);
                if (priceMax > 0) {
                    String costMax = decimalFormat.format(priceMax);
                    costBuilder.append(" - ").append(Helpers.currencySymbol()).append(costMax);
                }
            }
            String costInfo = costBuilder.length() == 0 ? "" : costBuilder.toString();
            if (costInfo.isEmpty()) {
                cost.setVisibility(View.GONE);
            } else {
                // The colour is reset because the same view may have been green for a free event
                // before.
                cost.setTextColor(darkGray);
                cost.setText(costInfo);
                cost.setVisibility(View.VISIBLE);
            }
        }

        name.setText(event.name);
        address.setText(event.address);

        // A start time of 0 counts as unset and hides the line. Otherwise the line is the bold
        // start_colon label, a space and Helpers.formatDateTime's text, parsed as HTML. The label
        // is read through MyApplication.appContext, so the application must already be created.
        String startInfoFormatted = event.startTime == 0 ? "" : new StringBuilder("<b>")
                .append(MyApplication.appContext.getString(R.string.start_colon))
                .append("</b> ")
                .append(Helpers.formatDateTime(event.startTime))
                .toString();
        if (startInfoFormatted.isEmpty()) {
            eventStart.setVisibility(View.GONE);
        } else {
            // Html.fromHtml turns the b tags into bold styling on the label.
            eventStart.setText(Html.fromHtml(startInfoFormatted));
            eventStart.setVisibility(View.VISIBLE);
        }

        // The end line follows the same rule as the start line, using endTime and the end_colon
        // label.
        String endInfoFormatted = event.endTime == 0 ? "" : new StringBuilder("<b>")
                .append(MyApplication.appContext.getString(R.string.end_colon))
                .append("</b> ")
                .append(Helpers.formatDateTime(event.endTime))
                .toString();
        if (endInfoFormatted.isEmpty()) {
            eventEnd.setVisibility(View.GONE);
        } else {
            eventEnd.setText(Html.fromHtml(endInfoFormatted));
            eventEnd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * placeholderDrawable is stored first. Binding then fills the six views, grayBorder and the
     * two colours from rootView's layout and resources.
     */
    public EventInfoView(View rootView, Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
        ButterKnife.bind(this, rootView);
    }
}
