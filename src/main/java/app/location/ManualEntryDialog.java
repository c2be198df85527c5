package app.location;

import android.content.Context;

/**
 * Dialog for typing a location by hand; the watcher enables confirm only while the input holds
 * non-whitespace text.
 */
public class ManualEntryDialog {

    public interface ManualEntryListener {
    }

    public ManualEntryListener listener;
    public i.a.a.g_2 dialog;

    public ManualEntryDialog(Context context, ManualEntryListener listener) {
        this.listener = listener;

        String title = context.getString(2131755116);
        i.a.a.g_2.a builder = new i.a.a.g_2.a(context)
                .e(2131755118)
                .a(2131755117)
                .d(android.R.string.yes)
                .c(android.R.string.cancel);
        builder.Q = true;
        builder.b(title, "", InputValidityWatcher.instance);
        // Confirm hands the trimmed text to the listener as the found location.
        builder.t = new AddressInputListener(this);
        this.dialog = new i.a.a.g_2(builder);
    }
}
