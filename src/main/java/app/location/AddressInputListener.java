package app.location;

/**
 * Confirm handler for manual entry; the dialog's listener must be a LocationFetcher, or the cast
 * throws ClassCastException.
 */
public final class AddressInputListener implements i.a.a.g_2.f_2 {

    public final ManualEntryDialog manualEntryDialog;

    public AddressInputListener(ManualEntryDialog dialog) {
        this.manualEntryDialog = dialog;
    }

    @Override // i.a.a.g_2.f_2
    public final void a(i.a.a.g_2 materialDialog, i.a.a.b which) {
        ManualEntryDialog dialog = this.manualEntryDialog;
        String inputStr = materialDialog.h.getText().toString().trim();
        LocationFetcher locationFetcher = (LocationFetcher) dialog.listener;
        // Cancel the timeout and updates first, so a late fix or the timeout toast cannot follow
        // the typed address.
        locationFetcher.stopUpdates();
        locationFetcher.view.onLocationFound(inputStr);
    }
}
