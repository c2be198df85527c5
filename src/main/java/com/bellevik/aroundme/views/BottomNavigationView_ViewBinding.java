/*
 * Binds the four tab buttons and the voice-search button of a BottomNavigationView and loads its
 * two text colours. Every tab click follows one path. If the clicked tab is not currentlySelected,
 * the old tab turns darkGray and the clicked one turns navyBlue. The clicked tab then becomes
 * currentlySelected, and target.listener receives the tab's id. The voice-search click starts
 * speech recognition from the hosting MainActivity and shows a toast if no app handles it. unbind
 * nulls the tab fields and detaches every listener.
 */
package com.bellevik.aroundme.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.activities.MainActivity;

import java.util.Locale;

public class BottomNavigationView_ViewBinding implements Unbinder {
  public BottomNavigationView target;

  /**
   * These views are held only so unbind can remove their click listeners after the matching target
   * fields are nulled. voiceSearchView has no target field at all.
   */
  public View homeView;

  public View eventsView;

  public View favoritesView;

  public View settingsView;

  public View voiceSearchView;

  /**
   * source is final because the voice-search listener reads its context at click time.
   */
  public BottomNavigationView_ViewBinding(final BottomNavigationView target, final View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.home, "field 'homeButton' and method 'onHomeClicked'");
    target.homeButton = Utils.castView(view, R.id.home, "field 'homeButton'", TextView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // currentlySelected is never set by the binding, so the view must choose an initial tab
        // before the first click. Otherwise setTextColor is called on null.
        TextView currentlySelected = target.currentlySelected;
        // The check compares references, so tapping the selected tab does nothing. Example: with
        // home selected, tapping events turns home darkGray and events navyBlue, and the listener
        // gets R.id.events. Tapping events again changes nothing and sends nothing.
        if (currentlySelected != target.homeButton) {
          currentlySelected.setTextColor(target.darkGray);
          target.currentlySelected = target.homeButton;
          target.currentlySelected.setTextColor(target.navyBlue);
          // The listener is told only after the colours and currentlySelected are updated, so it
          // sees the new selection.
          target.listener.onNavItemSelected(R.id.home);
        }
      }
    });
    // The events, favorites and settings tabs follow the same pattern as home. Only the button and
    // the id passed to the listener differ.
    view = Utils.findRequiredView(source, R.id.events, "field 'eventsButton' and method 'onRestaurantsClicked'");
    target.eventsButton = Utils.castView(view, R.id.events, "field 'eventsButton'", TextView.class);
    eventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        TextView currentlySelected = target.currentlySelected;
        if (currentlySelected != target.eventsButton) {
          currentlySelected.setTextColor(target.darkGray);
          target.eventsButton.setTextColor(target.navyBlue);
          target.currentlySelected = target.eventsButton;
          target.listener.onNavItemSelected(R.id.events);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.favorites, "field 'favoritesButton' and method 'onCheckInsClicked'");
    target.favoritesButton = Utils.castView(view, R.id.favorites, "field 'favoritesButton'", TextView.class);
    favoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        TextView currentlySelected = target.currentlySelected;
        if (currentlySelected != target.favoritesButton) {
          currentlySelected.setTextColor(target.darkGray);
          target.favoritesButton.setTextColor(target.navyBlue);
          target.currentlySelected = target.favoritesButton;
          target.listener.onNavItemSelected(R.id.favorites);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'settingsButton' and method 'onSettingsClicked'");
    target.settingsButton = Utils.castView(view, R.id.settings, "field 'settingsButton'", TextView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        TextView currentlySelected = target.currentlySelected;
        if (currentlySelected != target.settingsButton) {
          currentlySelected.setTextColor(target.darkGray);
          target.settingsButton.setTextColor(target.navyBlue);
          target.currentlySelected = target.settingsButton;
          target.listener.onNavItemSelected(R.id.settings);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice_search, "method 'doVoiceSearch'");
    voiceSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Speech recognition is started from the hosting activity
        MainActivity activity = (MainActivity) source.getContext();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, activity.getString(R.string.voice_search_prompt));
        try {
          // The result returns to the activity with request code 1.
          activity.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException exception) {
          Toast.makeText(activity, R.string.speech_not_supported, Toast.LENGTH_SHORT).show();
        }
      }
    });

    // The colours are resolved once at bind time from the source's context. The tab listeners read
    // them on each click.
    Context context = source.getContext();
    target.darkGray = ContextCompat.getColor(context, R.color.dark_gray);
    target.navyBlue = ContextCompat.getColor(context, R.color.navy_blue);
  }

  @Override
  public void unbind() {
    // Only the four tab fields are cleared on target. currentlySelected, listener and the two
    // colours keep their values.
    BottomNavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeButton = null;
    target.eventsButton = null;
    target.favoritesButton = null;
    target.settingsButton = null;

    homeView.setOnClickListener(null);
    homeView = null;
    eventsView.setOnClickListener(null);
    eventsView = null;
    favoritesView.setOnClickListener(null);
    favoritesView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    voiceSearchView.setOnClickListener(null);
    voiceSearchView = null;
  }
}
