/*
 * Builds, but does not show, a single-input dialog for naming a new place type, and the caller
 * shows the dialog field. On confirm, the text goes into the shared DataManager's place types
 * database and then to the owning fragment, so the stored list and the shown list gain the same
 * entry.
 */
package app.aroundme.core.dialogs;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.fragments.PlaceTypesFragment;

import app.aroundme.core.persistence.DataManager;
import app.location.InputValidityWatcher;

/**
 * Dialog for adding a place type; the watcher enables confirm only while the input holds
 * non-whitespace text.
 */
public class AddPlaceTypeDialog {

    public PlaceTypesFragment fragment;
    public MaterialDialog dialog;

    public AddPlaceTypeDialog(Context context, PlaceTypesFragment fragment) {
        this.fragment = fragment;

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(R.string.add_place_type)
                .positiveText(R.string.add)
                .negativeText(android.R.string.cancel);
        // Makes the watcher run on every keystroke, not only on confirm, so the button state
        // follows the text as it is typed.
        builder.alwaysCallInputCallback();
        builder.input(context.getString(R.string.add_place_type_hint), "", false, InputValidityWatcher.instance);
        // Confirm stores the trimmed text, then shows it at the end of the fragment's list.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction which) {
                String placeType = materialDialog.getInputEditText().getText().toString().trim();
                DataManager.getInstance().database.insert(placeType);
                AddPlaceTypeDialog.this.fragment.onPlaceTypeAdded(placeType);
            }
        });
        this.dialog = builder.build();
    }
}
