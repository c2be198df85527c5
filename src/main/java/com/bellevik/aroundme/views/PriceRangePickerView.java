/*
 * Holds the four price-level checkboxes of a picker, bound from a root view. The binding's row
 * listeners flip each box on its own, so any mix of levels can be checked together.
 */
package com.bellevik.aroundme.views;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellevik.aroundme.R;

public class PriceRangePickerView {

    @BindView(R.id.cheap_checkbox) public CheckBox cheapCheckbox;
    @BindView(R.id.moderate_checkbox) public CheckBox moderateCheckbox;
    @BindView(R.id.pricey_checkbox) public CheckBox priceyCheckbox;
    @BindView(R.id.very_expensive_checkbox) public CheckBox veryExpensiveCheckbox;

    /**
     * Binds the four checkboxes from rootView. Tapping any container row toggles its box; any
     * number of price levels may be checked.
     */
    public PriceRangePickerView(View rootView) {
        ButterKnife.bind(this, rootView);
    }
}
