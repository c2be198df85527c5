package app.aroundme.core.dialogs;

import android.content.Context;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.fragments.PlaceTypesFragment;

import app.aroundme.core.persistence.DataManager;
import app.location.InputValidityWatcher;

import i.a.a.b;
import i.a.a.g_2;

/**
 * Dialog for adding a place type; the watcher enables confirm only while the input holds
 * non-whitespace text.
 */
public class AddPlaceTypeDialog {

    public PlaceTypesFragment fragment;
    public g_2 dialog;

    public AddPlaceTypeDialog(Context context, PlaceTypesFragment fragment) {
        this.fragment = fragment;

        g_2.a builder = new g_2.a(context)
                .e(R.string.add_place_type)
                .d(R.string.add)
                .c(android.R.string.cancel);
        builder.Q = true;
        builder.b(context.getString(R.string.add_place_type_hint), "", InputValidityWatcher.instance);
        // Confirm stores the trimmed text, then shows it at the end of the fragment's list.
        builder.t = new g_2.f_2() {
            @Override
            public void a(g_2 materialDialog, b which) {
                String placeType = materialDialog.h.getText().toString().trim();
                DataManager.getInstance().database.insert(placeType);
                AddPlaceTypeDialog.this.fragment.onPlaceTypeAdded(placeType);
            }
        };
        this.dialog = new g_2(builder);
    }
}
