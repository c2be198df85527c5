/*
 * Builds the settings screen's dialogs against a stored context; so far this is the single-choice
 * distance unit picker, which reads and writes the unit through PreferenceManager.
 */
package app.aroundme.core.dialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellevik.aroundme.R;

import app.aroundme.core.persistence.PreferenceManager;

/**
 * The settings' dialogs. The distance unit is stored as "miles" or "kilometers", in the order of
 * the distance_unit_choices array.
 */
public class DialogHelper {

    public static final String[] DISTANCE_UNITS = {"miles", "kilometers"};

    public Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Shows miles and kilometers with the saved unit checked; a choice is saved at once and then
     * onChosen runs.
     */
    public MaterialDialog showDistanceUnitDialog(final Runnable onChosen) {
        // Any stored value other than "kilometers", the default "miles" included, preselects row
        // 0.
        int selected = DISTANCE_UNITS[1].equals(PreferenceManager.getInstance().getDistanceUnit()) ? 1 : 0;
        return new MaterialDialog.Builder(context)
                .title(R.string.setting_distance_unit)
                .items(R.array.distance_unit_choices)
                .itemsCallbackSingleChoice(selected, (dialog, itemView, which, text) -> {
                    PreferenceManager.getInstance().setDistanceUnit(DISTANCE_UNITS[which]);
                    // Runs after the save, so onChosen already reads the new unit.
                    onChosen.run();
                    // Returning true lets the single-choice list accept the picked row.
                    return true;
                })
                .show();
    }
}
