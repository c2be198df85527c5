/*
 * Filter editor for place searches. onCreate loads the saved filter into a FilterOptions, builds
 * the three picker helpers over the content view, wires the radius slider and then fills every
 * view. The slider works in tenths of the chosen unit offset by one, so progress p means (p + 1) /
 * 10 miles or kilometers. loadFilterIntoViews turns meters into that scale, and showDistance turns
 * it back into text. The unit is read fresh from the preferences each time.
 */
package com.bellevik.aroundme.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.views.AttributePickerView;
import com.bellevik.aroundme.views.PriceRangePickerView;
import com.bellevik.aroundme.views.SortPickerView;

import app.aroundme.core.models.FilterOptions;
import app.aroundme.core.persistence.PreferenceManager;

import java.text.DecimalFormat;

/**
 * Edits the saved place search filter: radius, sort, price levels and attributes. Close, reset and
 * apply are handled in the binding.
 */
public class FilterActivity extends AppCompatActivity {

    public FilterOptions filterOptions;

    public View filterContent;
    public SeekBar radiusSlider;
    public TextView distanceText;

    public SortPickerView sortPicker;
    public PriceRangePickerView priceRangePicker;
    public AttributePickerView attributePicker;

    /**
     * Slider maximum for each unit, chosen in loadFilterIntoViews.
     */
    public int maxMilesSliderValue;
    public int maxKilometersSliderValue;
    /**
     * Format strings taking the one-decimal distance text as their single argument.
     */
    public String radiusTemplateMiles;
    public String radiusTemplateKilometers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);

        filterOptions = new FilterOptions();
        // The three pickers bind their rows from the same content view.
        sortPicker = new SortPickerView(filterContent);
        priceRangePicker = new PriceRangePickerView(filterContent);
        attributePicker = new AttributePickerView(filterContent);

        // Every change, whether from a drag or from setProgress, updates the distance text.
        radiusSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showDistance(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Called last, so the pickers and the slider listener exist before the filter is shown.
        loadFilterIntoViews();
    }

    /**
     * Shows filterOptions on the slider, the distance text and the checkboxes. The slider position
     * is the inverse of apply's: the radius in tenths of the chosen unit, minus one.
     */
    public void loadFilterIntoViews() {
        boolean miles = PreferenceManager.getInstance().getDistanceUnit().equals("miles");
        // The maximum is set before the progress, so the progress is not clamped to the previous
        // unit's maximum.
        radiusSlider.setMax(miles ? maxMilesSliderValue : maxKilometersSliderValue);
        // In kilometers the default is 8046.72 / 1000 = 8.04672, times 10 rounds to 80, and minus
        // one gives progress 79.
        double distance = filterOptions.radius / (miles ? 1609.34D : 1000.0D);
        // Rounded, so 8046.72 meters (5 miles) gives 49 and not 48.
        radiusSlider.setProgress((int) Math.round(distance * 10.0D) - 1);
        // Called directly because setProgress notifies the listener only when the value changes.
        showDistance(radiusSlider.getProgress());

        // A sort type matching none of the three, such as "best_match", leaves all three boxes
        // unchecked.
        sortPicker.ratingCheckbox.setChecked(filterOptions.sortType.equals("rating"));
        sortPicker.reviewCountCheckbox.setChecked(filterOptions.sortType.equals("review_count"));
        sortPicker.distanceCheckbox.setChecked(filterOptions.sortType.equals("distance"));

        // Price levels are stored as the strings "1" to "4", one per checkbox.
        priceRangePicker.cheapCheckbox.setChecked(filterOptions.priceRanges.contains("1"));
        priceRangePicker.moderateCheckbox.setChecked(filterOptions.priceRanges.contains("2"));
        priceRangePicker.priceyCheckbox.setChecked(filterOptions.priceRanges.contains("3"));
        priceRangePicker.veryExpensiveCheckbox.setChecked(filterOptions.priceRanges.contains("4"));

        attributePicker.hotNewCheckbox.setChecked(filterOptions.attributes.contains("hot_and_new"));
        attributePicker.genderNeutralCheckbox.setChecked(
                filterOptions.attributes.contains("gender_neutral_restrooms"));
    }

    /**
     * For example progress 49 in miles shows "Within 5.0 miles".
     */
    public void showDistance(int progress) {
        // For example, progress 79 gives 80 / 10 = 8.0, shown as "8.0".
        String distance = new DecimalFormat("0.0").format((progress + 1) / 10.0D);
        boolean miles = PreferenceManager.getInstance().getDistanceUnit().equals("miles");
        distanceText.setText(String.format(miles ? radiusTemplateMiles : radiusTemplateKilometers,
                distance));
    }
}
