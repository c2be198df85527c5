/*
 * Binds one place card's views from a root view and fills them from a Place. The image is loaded
 * through Picasso or replaced by a bordered placeholder, the text lines come from string resources
 * in the application context, and the price and distance lines are hidden when they don't apply.
 * Every view gets its content or visibility set on each call, so a card reused for another place
 * keeps none of the earlier values.
 */
package com.bellevik.aroundme.views;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellevik.aroundme.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.bellevik.aroundme.utils.MyApplication;

import app.aroundme.core.models.Category;
import app.aroundme.core.models.Place;
import app.aroundme.core.persistence.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills one place card: thumbnail, name, address, rating, review count, price, distance and
 * categories.
 */
public class PlaceInfoView {

    @BindView(R.id.thumbnail) public ImageView thumbnail;
    @BindView(R.id.name) public TextView name;
    @BindView(R.id.address) public TextView address;
    @BindView(R.id.place_rating) public TextView rating;
    @BindView(R.id.review_count) public TextView reviewCount;
    @BindView(R.id.price) public TextView price;
    @BindView(R.id.distance) public TextView distance;
    @BindView(R.id.categories) public TextView categories;

    /**
     * Drawn behind the placeholder when there is no image URL; it is removed when a remote image
     * is requested.
     */
    @BindDrawable(R.drawable.gray_border_drawable) public Drawable grayBorder;

    /**
     * Shown in place of a missing image, and also while a remote image is loading.
     */
    public Drawable placeholderDrawable;

    /**
     * The placeholder is stored before binding and is used whenever a place has no image URL.
     */
    public PlaceInfoView(View rootView, Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Favorites were stored without a searched location, so their distance line is hidden.
     */
    public void showPlace(Place place, boolean fromFavorites) {
        String imageUrl = place.imageUrl;
        // Both branches set the background and the image, so nothing from a recycled row remains.
        if (imageUrl == null || imageUrl.isEmpty()) {
            thumbnail.setBackground(grayBorder);
            thumbnail.setImageDrawable(placeholderDrawable);
        } else {
            thumbnail.setBackground(null);
            RequestCreator imageRequest = Picasso.get().load(imageUrl);
            imageRequest.placeholder(placeholderDrawable);
            // fit() waits until the thumbnail is measured and scales the image to that size;
            // centerCrop() relies on that size, so the two calls must stay together.
            imageRequest.fit();
            imageRequest.centerCrop();
            // No callback is passed, so nothing here learns whether the load succeeded.
            imageRequest.into(thumbnail, null);
        }

        name.setText(place.name);
        address.setText(place.address);
        // place.rating is passed as the format argument of the place_rating string, so that
        // resource decides how the number is written.
        rating.setText(MyApplication.appContext.getString(R.string.place_rating, place.rating));
        reviewCount.setText(MyApplication.appContext.getString(R.string.place_review_count,
                place.reviewCount));

        // Not every place has a price level; the line is hidden then.
        if (place.price == null || place.price.isEmpty()) {
            price.setVisibility(View.GONE);
        } else {
            price.setText(place.price);
            price.setVisibility(View.VISIBLE);
        }

        if (fromFavorites) {
            distance.setVisibility(View.GONE);
        } else {
            // The distance comes in meters and is shown in the unit chosen in settings.
            String distanceText = PreferenceManager.getInstance().getDistanceUnit().equals("miles")
                    ? MyApplication.appContext.getString(R.string.distance_miles, place.distance / 1609.34D)
                    : MyApplication.appContext.getString(R.string.distance_kilometers, place.distance / 1000.0D);
            distance.setText(distanceText);
            distance.setVisibility(View.VISIBLE);
        }

        // For example "Coffee & Tea, Cafes".
        List<String> titles = new ArrayList<>();
        // With no categories the list stays empty and the categories line shows no text.
        for (Category category : place.categories) {
            titles.add(category.title);
        }
        categories.setText(TextUtils.join(", ", titles));
    }
}
