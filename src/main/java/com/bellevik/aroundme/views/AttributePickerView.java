/*
 * Holds the hot-new and gender-neutral checkboxes of a given root view and binds them in the
 * constructor. Binding also makes the row around each box toggle it on tap.
 */
package com.bellevik.aroundme.views;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellevik.aroundme.R;

public class AttributePickerView {

    @BindView(R.id.hot_new_checkbox) public CheckBox hotNewCheckbox;
    @BindView(R.id.gender_neutral_checkbox) public CheckBox genderNeutralCheckbox;

    public AttributePickerView(View rootView) {
        ButterKnife.bind(this, rootView);
    }
}
