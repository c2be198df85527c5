/*
 * Builds a dialog with one text field where the user types an address; the positive button is
 * enabled only while the trimmed text is not empty, and tapping it hands the text on through
 * AddressInputListener.
 */
package app.location;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellevik.aroundme.R;

public class ManualEntryDialog {

    public interface ManualEntryListener {
    }

    public ManualEntryListener listener;
    public MaterialDialog dialog;

    public ManualEntryDialog(Context context, ManualEntryListener listener) {
        this.listener = listener;

        String title = context.getString(R.string.manual_entry_hint);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(R.string.manual_entry_title)
                .content(R.string.manual_entry_content)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.cancel);
        // Makes InputValidityWatcher run on every edit rather than only on submit, so the button's
        // state follows the text as it changes.
        builder.alwaysCallInputCallback();
        builder.input(title, "", false, InputValidityWatcher.instance);
        builder.onPositive(new AddressInputListener(this));
        this.dialog = builder.build();
    }
}
