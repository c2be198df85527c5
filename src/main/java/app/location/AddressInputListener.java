/*
 * Handles the positive button of the manual-entry dialog: it trims the typed text, ends any
 * running location request and passes the text to the view as the found location.
 */
package app.location;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class AddressInputListener implements MaterialDialog.SingleButtonCallback {

    public final ManualEntryDialog manualEntryDialog;

    public AddressInputListener(ManualEntryDialog dialog) {
        this.manualEntryDialog = dialog;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction which) {
        ManualEntryDialog dialog = this.manualEntryDialog;
        String inputStr = materialDialog.getInputEditText().getText().toString().trim();
        // The dialog's listener must be a LocationFetcher for this cast to hold; stopping updates
        // first keeps a late fix or the timeout toast from following the typed address.
        LocationFetcher locationFetcher = (LocationFetcher) dialog.listener;
        locationFetcher.stopUpdates();
        locationFetcher.view.onLocationFound(inputStr);
    }
}
