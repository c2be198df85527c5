package i.a.a;

import android.content.Context;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;

/**
 * Stand-in for MaterialDialog (com.afollestad.materialdialogs.MaterialDialog, from
 * com.afollestad.material-dialogs:core 0.9.6.0) under the names the code calls it by; it hands on to
 * the real dialog. The code sets the builder's callbacks and flags as fields after the builder
 * calls, so they are copied into the real builder when the dialog is made.
 */
public class g_2 extends MaterialDialog {

    /** The input field, when the dialog has one (getInputEditText). */
    public EditText h;

    public g_2(a builder) {
        super(builder.copyFields());
        this.h = getInputEditText();
    }

    /** The button of the given action (getActionButton). */
    public MDButton c(b which) {
        return getActionButton(DialogAction.valueOf(which.name()));
    }

    /** SingleButtonCallback: onClick(dialog, which). */
    public interface f_2 {
        void a(g_2 dialog, b which);
    }

    /** InputCallback: onInput(dialog, input). */
    public interface c {
        void a(g_2 dialog, CharSequence input);
    }

    /** MaterialDialog.Builder. */
    public static class a extends MaterialDialog.Builder {

        /** onPositive */
        public f_2 t;
        /** onNegative */
        public f_2 u;
        /** cancelable */
        public boolean x = true;
        /** canceledOnTouchOutside */
        public boolean y_2 = true;
        /** alwaysCallInputCallback */
        public boolean Q;

        public a(Context context) {
            super(context);
        }

        /** title */
        public a e(int titleRes) {
            title(titleRes);
            return this;
        }

        /** content */
        public a a(int contentRes) {
            content(contentRes);
            return this;
        }

        /** positiveText */
        public a d(int textRes) {
            positiveText(textRes);
            return this;
        }

        /** negativeText */
        public a c(int textRes) {
            negativeText(textRes);
            return this;
        }

        /** input(hint, prefill, allowEmptyInput = false, callback): confirm starts disabled when empty */
        public a b(CharSequence hint, CharSequence prefill, final c callback) {
            input(hint, prefill, false, (dialog, input) -> callback.a((g_2) dialog, input));
            return this;
        }

        final a copyFields() {
            if (t != null) {
                final f_2 positive = t;
                onPositive((dialog, which) -> positive.a((g_2) dialog, b.valueOf(which.name())));
            }
            if (u != null) {
                final f_2 negative = u;
                onNegative((dialog, which) -> negative.a((g_2) dialog, b.valueOf(which.name())));
            }
            cancelable(x);
            canceledOnTouchOutside(y_2);
            alwaysCallInputCallback = Q;
            return this;
        }
    }
}
