/*
 * Binds the place screen's views into PlaceViewActivity and wires four click actions. The actions
 * toggle and store the favorite state, open the thumbnail full screen, dial the place's phone
 * number and share its Yelp link. The constructor finds each view in the given root and assigns
 * the activity's fields. It keeps the clickable views in its own fields and copies two colors into
 * the activity. unbind clears those fields and listeners and works once per binding. Every click
 * handler reads target.place when it runs, so the activity must have set place before the first
 * tap.
 */
package com.bellevik.aroundme.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.bellevik.aroundme.R;

import com.bellevik.aroundme.utils.Helpers;

import app.aroundme.core.models.Place;
import app.aroundme.core.persistence.DataManager;
import app.aroundme.core.persistence.dao.AddFavoritePlaceTask;
import app.aroundme.core.persistence.dao.PlaceFavoritesManager;
import app.aroundme.core.persistence.dao.RemoveFavoritePlaceTask;
import app.aroundme.core.persistence.entities.FavoritePlace;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class PlaceViewActivity_ViewBinding implements Unbinder {
  public PlaceViewActivity target;

  /**
   * The four views that carry click listeners, kept only so unbind can detach those listeners
   * later.
   */
  public View favoriteToggleView;
  public View thumbnailView;
  public View callView;
  public View shareView;

  public PlaceViewActivity_ViewBinding(final PlaceViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks R.id.favorite_toggle,
    // so a missing view breaks at bind time instead of on the first click.
    view = Utils.findRequiredView(source, R.id.favorite_toggle, "field 'favoriteToggle' and method 'onFavoriteClick'");
    target.favoriteToggle = Utils.castView(view, R.id.favorite_toggle, "field 'favoriteToggle'", TextView.class);
    favoriteToggleView = view;
    // The debounced listener ignores a rapid repeat click, so one tap flips the favorite state
    // only once instead of adding and then removing it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Flip the favorite state, refresh the toggle and persist the change
        boolean favorited = target.place.favorited ^= true;
        // favorited holds the value after the flip, so the toggle is redrawn before any database
        // work; for example, false becomes true and the toggle shows the favorited state first.
        Helpers.showFavoriteState(target.favoriteToggle, favorited);
        // Reading the flipped flag again picks the branch: true stores the place as a favorite,
        // and false deletes its stored record.
        if (target.place.favorited) {
          PlaceFavoritesManager favoritesManager = DataManager.getInstance().placeFavoritesManager;
          Place place = target.place;
          // Each branch opens its own default Realm and closes it once the transaction has run, so
          // no instance stays open between clicks.
          Realm realm = Realm.getDefaultInstance();
          realm.executeTransaction(new AddFavoritePlaceTask(favoritesManager, place));
          realm.close();
        } else {
          PlaceFavoritesManager favoritesManager = DataManager.getInstance().placeFavoritesManager;
          Place place = target.place;
          Realm realm = Realm.getDefaultInstance();
          RealmQuery<FavoritePlace> query = realm.where(FavoritePlace.class);
          // The stored favorite is matched by exact, case-sensitive id, and findFirst returns only
          // the first match.
          query.equalTo("id", place.id, Case.SENSITIVE);
          FavoritePlace favoritePlace = query.findFirst();
          // When no stored favorite matches, nothing is written and only the in-memory flag
          // reflects the change.
          if (favoritePlace != null) {
            realm.executeTransaction(new RemoveFavoritePlaceTask(favoritesManager, favoritePlace));
          }
          realm.close();
        }
      }
    });
    target.placeMap = Utils.castView(Utils.findRequiredView(source, R.id.place_map, "field 'placeMap'"), R.id.place_map, "field 'placeMap'", MapView.class);
    target.placeInfo = Utils.findRequiredView(source, R.id.place_info, "field 'placeInfo'");
    target.photosStub = Utils.findRequiredView(source, R.id.photos_stub, "field 'photosStub'");
    target.photosList = Utils.castView(Utils.findRequiredView(source, R.id.photos_list, "field 'photosList'"), R.id.photos_list, "field 'photosList'", RecyclerView.class);
    target.reviewsStub = Utils.findRequiredView(source, R.id.reviews_stub, "field 'reviewsStub'");
    target.reviewsContainer = Utils.castView(Utils.findRequiredView(source, R.id.reviews_container, "field 'reviewsContainer'"), R.id.reviews_container, "field 'reviewsContainer'", LinearLayout.class);
    // The thumbnail has a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.thumbnail, "method 'onThumbnailClicked'");
    thumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // With an empty or null image URL the tap does nothing. Otherwise a one-item list goes
        // under "imageUrls", the key PlacePhotosAdapter uses for a whole gallery.
        if (!TextUtils.isEmpty(target.place.imageUrl)) {
          Intent intent = new Intent(target, PictureFullViewActivity.class);
          ArrayList<String> imageUrls = new ArrayList<>();
          imageUrls.add(target.place.imageUrl);
          intent.putStringArrayListExtra("imageUrls", imageUrls);
          target.startActivity(intent);
          // Zero for both animations shows the picture screen with no transition.
          target.overridePendingTransition(0, 0);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'callPlace'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // ACTION_DIAL only fills the number into a dialer and places no call. The chooser titled
        // with call_with lets the user pick the app.
        String phoneUri = "tel:" + target.place.phoneNumber;
        target.startActivity(Intent.createChooser(new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri)),
            target.getString(R.string.call_with)));
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'sharePlace'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Builds a plain-text share intent whose only text is the place's Yelp URL.
        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(target);
        intentBuilder.setType("text/plain");
        intentBuilder.setText(target.place.yelpUrl);
        Intent shareIntent = intentBuilder.getIntent();
        // Only share if some app can handle the intent
        if (shareIntent.resolveActivity(target.getPackageManager()) != null) {
          target.startActivity(shareIntent);
        }
      }
    });

    // Colors are resolved from the root view's context after the views are bound; unbind leaves
    // them set.
    Context context = source.getContext();
    target.heartRed = ContextCompat.getColor(context, R.color.heart_red);
    target.darkGray = ContextCompat.getColor(context, R.color.dark_gray);
  }

  @Override
  public void unbind() {
    PlaceViewActivity target = this.target;
    // target is read, checked and nulled first, so a second unbind throws instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteToggle = null;
    target.placeMap = null;
    target.placeInfo = null;
    target.photosStub = null;
    target.photosList = null;
    target.reviewsStub = null;
    target.reviewsContainer = null;

    // Removing each listener drops the anonymous handlers that hold the activity as target.
    favoriteToggleView.setOnClickListener(null);
    favoriteToggleView = null;
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
    callView.setOnClickListener(null);
    callView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
