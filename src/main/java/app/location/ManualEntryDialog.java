package app.location;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog for typing a location by hand; the watcher enables confirm only while the input holds
 * non-whitespace text.
 */
public class ManualEntryDialog {

    public interface ManualEntryListener {
    }

    public ManualEntryListener listener;
    public MaterialDialog dialog;

    public ManualEntryDialog(Context context, ManualEntryListener listener) {
        this.listener = listener;

        String title = context.getString(2131755116);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(2131755118)
                .content(2131755117)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.cancel);
        builder.alwaysCallInputCallback();
        builder.input(title, "", false, InputValidityWatcher.instance);
        // Confirm hands the trimmed text to the listener as the found location.
        builder.onPositive(new AddressInputListener(this));
        this.dialog = builder.build();
    }
}
