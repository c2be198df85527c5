/*
 * Connects FilterActivity's layout to its fields and wires the close, reset and apply buttons
 * under Butter Knife's Unbinder contract. Reset and apply both work on the activity's
 * filterOptions object. Reset restores defaults and redraws the views. Apply reads the slider and
 * the sort, price and attribute pickers back into filterOptions, saves them to shared preferences,
 * reports RESULT_OK and closes. sortPicker, priceRangePicker, attributePicker and filterOptions
 * are read here but not bound here, so the activity must set them before apply is tapped.
 */
package com.bellevik.aroundme.activities;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.views.AttributePickerView;
import com.bellevik.aroundme.views.PriceRangePickerView;
import com.bellevik.aroundme.views.SortPickerView;

import app.aroundme.core.models.FilterOptions;
import app.aroundme.core.persistence.PreferenceManager;

import java.util.HashSet;

public class FilterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null means the bindings were already released.
     */
    public FilterActivity target;
    public View closeFilterView;
    public View resetFilterView;
    public View applyFilterView;

    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        this.target = target;
        target.filterContent = Utils.findRequiredView(source, R.id.filter_content, "field 'filterContent'");
        target.radiusSlider = Utils.castView(Utils.findRequiredView(source, R.id.radius_slider, "field 'radiusSlider'"), R.id.radius_slider, "field 'radiusSlider'", SeekBar.class);
        target.distanceText = Utils.castView(Utils.findRequiredView(source, R.id.distance_text, "field 'distanceText'"), R.id.distance_text, "field 'distanceText'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.close_filter, "method 'closeFilter'");
        this.closeFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Finishing without setResult leaves the caller the default RESULT_CANCELED, so
                // closing discards any unsaved edits.
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_filter, "method 'resetFilter'");
        this.resetFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Reset changes only the in-memory options; nothing reaches preferences until
                // apply is tapped.
                FilterOptions filterOptions = target.filterOptions;
                // 8046.72 meters is 5 miles
                filterOptions.radius = 8046.72F;
                filterOptions.sortType = "best_match";
                filterOptions.priceRanges = FilterOptions.DEFAULT_PRICE_RANGES;
                filterOptions.attributes = FilterOptions.DEFAULT_ATTRIBUTES;
                // loadFilterIntoViews redraws the slider and pickers from the restored options.
                target.loadFilterIntoViews();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_filter, "method 'applyFilter'");
        this.applyFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                double progress = target.radiusSlider.getProgress();
                // Each slider step is a tenth of a mile or kilometer, starting at 0.1
                double distance = (progress + 1.0D) / 10.0D;
                // The radius is stored in meters and capped at 40000
                if (PreferenceManager.getInstance().getDistanceUnit().equals("miles")) {
                    // With miles, progress 248 gives 24.9 miles, about 40072.6 m, so the cap
                    // brings it down to 40000.
                    target.filterOptions.radius = Math.min((float) (distance * 1609.34D), 40000.0F);
                } else {
                    // With kilometers, progress 399 gives exactly 40000 m; any higher step is
                    // capped to that.
                    target.filterOptions.radius = Math.min((float) (distance * 1000.0D), 40000.0F);
                }

                SortPickerView sortPicker = target.sortPicker;
                // The checks run in the order rating, review_count, distance. If several boxes are
                // checked, the first match wins, and with none checked best_match is used.
                target.filterOptions.sortType = sortPicker.ratingCheckbox.isChecked() ? "rating"
                        : sortPicker.reviewCountCheckbox.isChecked() ? "review_count"
                        : sortPicker.distanceCheckbox.isChecked() ? "distance" : "best_match";

                PriceRangePickerView priceRangePicker = target.priceRangePicker;
                // Each checked price box adds its code, 1 through 4; with none checked, an empty
                // set is stored.
                HashSet<String> priceRanges = new HashSet<>();
                if (priceRangePicker.cheapCheckbox.isChecked()) {
                    priceRanges.add("1");
                }
                if (priceRangePicker.moderateCheckbox.isChecked()) {
                    priceRanges.add("2");
                }
                if (priceRangePicker.priceyCheckbox.isChecked()) {
                    priceRanges.add("3");
                }
                if (priceRangePicker.veryExpensiveCheckbox.isChecked()) {
                    priceRanges.add("4");
                }
                target.filterOptions.priceRanges = priceRanges;

                AttributePickerView attributePicker = target.attributePicker;
                // An empty set is saved when neither attribute box is checked.
                HashSet<String> attributes = new HashSet<>();
                if (attributePicker.hotNewCheckbox.isChecked()) {
                    attributes.add("hot_and_new");
                }
                if (attributePicker.genderNeutralCheckbox.isChecked()) {
                    attributes.add("gender_neutral_restrooms");
                }
                target.filterOptions.attributes = attributes;

                FilterOptions filterOptions = target.filterOptions;
                // apply() updates the in-memory preferences at once and writes the four keys to
                // disk in the background, so the call does not block the click.
                PreferenceManager.getInstance().preferences.edit()
                        .putFloat("filterRadius", filterOptions.radius)
                        .putString("filterSortType", filterOptions.sortType)
                        .putStringSet("filterPriceRanges", filterOptions.priceRanges)
                        .putStringSet("filterAttributes", filterOptions.attributes)
                        .apply();
                // RESULT_OK tells the caller the filter changed.
                Toast.makeText(target, R.string.filter_applied, Toast.LENGTH_SHORT).show();
                // setResult must come before finish, or the caller will not receive RESULT_OK.
                target.setResult(Activity.RESULT_OK);
                target.finish();
            }
        });
        // Slider maxima and the miles and kilometers radius templates are read once, from the
        // source view's resources, at bind time.
        Resources resources = source.getContext().getResources();
        target.maxMilesSliderValue = resources.getInteger(R.integer.max_miles_slider_value);
        target.maxKilometersSliderValue = resources.getInteger(R.integer.max_kilometers_slider_value);
        target.radiusTemplateMiles = resources.getString(R.string.radius_miles);
        target.radiusTemplateKilometers = resources.getString(R.string.radius_kilometers);
    }

    @Override
    public void unbind() {
        FilterActivity target = this.target;
        // Calling unbind twice throws. Otherwise the target reference is dropped first, and then
        // the bound fields and listeners are cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.filterContent = null;
            target.radiusSlider = null;
            target.distanceText = null;
            this.closeFilterView.setOnClickListener(null);
            this.closeFilterView = null;
            this.resetFilterView.setOnClickListener(null);
            this.resetFilterView = null;
            this.applyFilterView.setOnClickListener(null);
            this.applyFilterView = null;
        }
    }
}
