/*
 * Dialog button handler that opens a chooser for writing an email to the feedback address with a
 * preset subject.
 */
package app.core.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellevik.aroundme.R;

/**
 * Positive button of the fifth-open prompt: starts a feedback email, as the settings' feedback row
 * does.
 */
public class PromptDialogCallback implements MaterialDialog.SingleButtonCallback {

    public final Activity activity;

    public PromptDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction which) {
        // ACTION_SENDTO with a mailto URI limits the matching apps to email clients.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject));
        // Wrapped in a chooser so the user picks the mail app each time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_email)));
    }
}
