/*
 * Holds three sort checkboxes bound from a root view. Its toggle method keeps at most one of them
 * checked, and the binding calls toggle when a row is tapped.
 */
package com.bellevik.aroundme.views;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellevik.aroundme.R;

public class SortPickerView {

    @BindView(R.id.rating_checkbox) public CheckBox ratingCheckbox;
    @BindView(R.id.review_count_checkbox) public CheckBox reviewCountCheckbox;
    @BindView(R.id.distance_checkbox) public CheckBox distanceCheckbox;

    /**
     * Binds the three checkboxes from rootView. Tapping a container row toggles its box; with none
     * checked the search sorts by best match.
     */
    public SortPickerView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * Only one sort applies at a time, so checking a box clears the other two.
     */
    public void toggle(CheckBox checkbox) {
        // The new state is computed before the boxes are cleared, because clearing first would
        // lose it. With rating checked, toggling rating gives false and leaves no box checked,
        // while toggling distance gives true and leaves only distance checked.
        boolean checked = !checkbox.isChecked();
        ratingCheckbox.setChecked(false);
        reviewCountCheckbox.setChecked(false);
        distanceCheckbox.setChecked(false);
        checkbox.setChecked(checked);
    }
}
