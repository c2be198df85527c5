/*
 * Holds the bottom bar's tab buttons and its selection state. The constructor keeps the listener
 * that receives the chosen item's id, binds the views and colors from rootView, and marks home as
 * the selected tab in the highlight color.
 */
package com.bellevik.aroundme.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.ButterKnife;

/**
 * The four tabs and the voice search button at the bottom of the main screen; home starts
 * selected.
 */
public class BottomNavigationView {

    public interface OnItemSelectedListener {
        void onNavItemSelected(@IdRes int itemId);
    }

    public TextView homeButton;
    public TextView eventsButton;
    public TextView favoritesButton;
    public TextView settingsButton;
    /**
     * The tab that currently carries the highlight color; it starts as homeButton.
     */
    public TextView currentlySelected;

    public int darkGray;
    public int navyBlue;

    public OnItemSelectedListener listener;

    public BottomNavigationView(View rootView, OnItemSelectedListener listener) {
        this.listener = listener;
        ButterKnife.bind(this, rootView);
        currentlySelected = homeButton;
        // This runs after the bind because homeButton and navyBlue are only set by it.
        homeButton.setTextColor(navyBlue);
    }
}
