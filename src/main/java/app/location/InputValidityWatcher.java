/*
 * Enables an input dialog's positive button only while its trimmed text is not empty; it keeps no
 * state, so one shared instance serves every dialog.
 */
package app.location;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class InputValidityWatcher implements MaterialDialog.InputCallback {

    public static final InputValidityWatcher instance = new InputValidityWatcher();

    @Override
    public final void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        // Whitespace-only input such as "   " trims to empty and disables the button.
        boolean inputNotEmpty = !charSequence.toString().trim().isEmpty();
        materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(inputNotEmpty);
    }
}
