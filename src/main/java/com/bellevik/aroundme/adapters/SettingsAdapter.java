/*
 * A fixed two-row settings list where the row position is the setting id. Binding row
 * DISTANCE_UNIT looks up the saved unit's label on every bind. Any other row shows the feedback
 * title with no value. A tap goes through onSettingClicked, which picks the listener method by the
 * holder's position.
 */
package com.bellevik.aroundme.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellevik.aroundme.R;

import app.aroundme.core.dialogs.DialogHelper;
import app.aroundme.core.persistence.PreferenceManager;

import java.util.Arrays;

/**
 * The settings rows: the distance unit (showing the saved one), then feedback.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingViewHolder> {

    /**
     * These values are adapter positions, so reordering the rows means changing them together with
     * onBindViewHolder and onSettingClicked.
     */
    public static final int DISTANCE_UNIT = 0;
    public static final int FEEDBACK = 1;

    /**
     * Used to read the distance_unit_choices labels while binding.
     */
    public Context context;
    public SettingsAdapterListener listener;

    public SettingsAdapter(Context context, SettingsAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_setting,
                parent,
                false
        );
        return new SettingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        // Every position other than DISTANCE_UNIT is bound as the feedback row.
        if (position == DISTANCE_UNIT) {
            holder.title.setText(R.string.setting_distance_unit);
            // Read on each bind, so notifyDataSetChanged shows a new choice.
            int unit = Arrays.asList(DialogHelper.DISTANCE_UNITS)
                    .indexOf(PreferenceManager.getInstance().getDistanceUnit());
            holder.value.setText(context.getResources().getStringArray(R.array.distance_unit_choices)[unit]);
            holder.value.setVisibility(View.VISIBLE);
        } else {
            holder.title.setText(R.string.give_feedback);
            // Hidden because a recycled holder may still show a unit value.
            holder.value.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two, matching the two position constants.
        return 2;
    }

    public interface SettingsAdapterListener {
        void onDistanceUnitClicked();

        void onFeedbackClicked();
    }

    public class SettingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.setting_title) public TextView title;
        @BindView(R.id.setting_value) public TextView value;

        public SettingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onSettingClicked() {
            // The position picks the callback; only DISTANCE_UNIT goes to onDistanceUnitClicked.
            if (getAdapterPosition() == DISTANCE_UNIT) {
                listener.onDistanceUnitClicked();
            } else {
                listener.onFeedbackClicked();
            }
        }
    }
}
