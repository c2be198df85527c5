/*
 * Shows the settings screen as a list of options under a toolbar titled with the settings string.
 * onCreateView binds views and strings, sets up the list with spacing and a SettingsAdapter, and
 * creates the DialogHelper. The adapter reports row clicks back to this fragment through its
 * listener interface. A distance-unit click opens a dialog and refreshes the list after a choice.
 * A feedback click opens an email chooser. onDestroyView unbinds the views.
 */
package com.bellevik.aroundme.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.adapters.SettingsAdapter;

import app.aroundme.core.dialogs.DialogHelper;
import app.aroundme.core.views.SpacingItemDecoration;

public class SettingsFragment extends Fragment implements SettingsAdapter.SettingsAdapterListener {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.settings_options) public RecyclerView settingsOptions;

    /**
     * These strings are filled from resources at bind time and keep their values after unbind;
     * only the views are cleared.
     */
    @BindString(R.string.feedback_subject) public String feedbackSubject;
    @BindString(R.string.send_email) public String sendEmail;

    public DialogHelper dialog;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.settings);

        settingsOptions.addItemDecoration(new SpacingItemDecoration(getActivity()));
        // The fragment passes itself as the adapter's listener, so the adapter's row clicks arrive
        // in onDistanceUnitClicked and onFeedbackClicked.
        settingsOptions.setAdapter(new SettingsAdapter(getActivity(), this));

        // Recreated each time the view is created; both click handlers below rely on it, and
        // onDistanceUnitClicked calls it directly.
        dialog = new DialogHelper(getActivity());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDistanceUnitClicked() {
        // The row shows the unit, so it is bound again after a choice.
        dialog.showDistanceUnitDialog(() -> settingsOptions.getAdapter().notifyDataSetChanged());
    }

    @Override
    public void onFeedbackClicked() {
        // ACTION_SENDTO with a mailto: URI limits the targets to apps that handle email addresses.
        // The address comes from the feedback_email string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
        // createChooser always shows the picker, titled with sendEmail, even when a default email
        // app is set.
        startActivity(Intent.createChooser(intent, sendEmail));
    }
}
