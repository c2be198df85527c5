/*
 * Feeds a list of events into a RecyclerView of row_event rows and opens EventViewActivity for a
 * tapped row. Each new holder binds its views, then wraps the row in an EventInfoView that shares
 * the adapter's calendar icon. onBindViewHolder hands that view the event at the row's position. A
 * tap reaches onEventClicked through the holder's view binding and is resolved against the same
 * events list. The list starts empty, and the adapter itself never fills it.
 */
package com.bellevik.aroundme.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.IoniconsIcons;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.EventViewActivity;
import com.bellevik.aroundme.fragments.EventSearchFragment;
import com.bellevik.aroundme.views.EventInfoView;

import app.aroundme.core.models.Event;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventViewHolder> {
    public List<Event> events;
    public EventClickListener listener;
    public Drawable calendarIcon;

    public EventsAdapter(Context context, EventClickListener listener) {
        this.events = new ArrayList<>();
        this.listener = listener;
        // One calendar drawable is built per adapter and shared by every row's EventInfoView.
        this.calendarIcon = new IconDrawable(context, IoniconsIcons.ion_android_calendar)
                .colorRes(R.color.dark_gray);
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_event,
                parent,
                false
        );
        return new EventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        // position always falls in 0 to events.size() - 1, because getItemCount reports that size.
        holder.infoView.showEvent(events.get(position));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public interface EventClickListener {
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_info)
        public View eventInfo;

        public EventInfoView infoView;

        public EventViewHolder(View itemView) {
            super(itemView);
            // bind must run first because it sets eventInfo. Building EventInfoView before it
            // would pass a null view.
            ButterKnife.bind(this, itemView);
            this.infoView = new EventInfoView(eventInfo, calendarIcon);
        }

        public void onEventClicked() {
            // The position is read at tap time, not stored at bind time, so a row that has moved
            // still opens the event now at its place.
            int position = getAdapterPosition();
            // A row tapped while the list changes has no position yet; the tap is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Event event = events.get(position);
            // The listener interface has no methods; it is cast to EventSearchFragment to reach an
            // activity. Any other listener type makes the first tap throw ClassCastException.
            Fragment fragment = (EventSearchFragment) listener;
            Intent intent = new Intent(fragment.getActivity(), EventViewActivity.class);
            // The tapped event travels to EventViewActivity as the "event" extra.
            intent.putExtra("event", event);
            fragment.getActivity().startActivity(intent);
        }
    }
}
