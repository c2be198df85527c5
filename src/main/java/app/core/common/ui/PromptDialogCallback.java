package app.core.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bellevik.aroundme.R;

import i.a.a.b;
import i.a.a.g_2;

/**
 * Positive button of the fifth-open prompt: starts a feedback email, as the settings' feedback row
 * does.
 */
public class PromptDialogCallback implements g_2.f_2 {

    public final Activity activity;

    public PromptDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 materialDialog, b which) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_email)));
    }
}
