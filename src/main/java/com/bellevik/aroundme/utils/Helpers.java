/*
 * Static UI and formatting helpers: they color a favorite heart, read the currency symbol of the
 * locale, format epoch milliseconds, and show short snackbars and toasts. Nothing is cached, so
 * each call reads the current locale or context.
 */
package com.bellevik.aroundme.utils;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bellevik.aroundme.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.DateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * The app's small shared helpers.
 */
public final class Helpers {

    /**
     * Shows a favorite toggle's state: the heart is red when on and dark gray when off.
     */
    public static void showFavoriteState(TextView favoriteToggle, boolean favorited) {
        // The color is resolved from the toggle's own context on each call, so it follows that
        // view's theme and resources.
        favoriteToggle.setTextColor(ContextCompat.getColor(favoriteToggle.getContext(),
                favorited ? R.color.heart_red : R.color.dark_gray));
    }

    /**
     * The currency symbol of the device's locale, for example "$" in the US.
     */
    public static String currencySymbol() {
        return Currency.getInstance(Locale.getDefault()).getSymbol();
    }

    /**
     * A readable date and time, for example "Dec 20, 2026, 7:00 PM".
     */
    public static String formatDateTime(long timeMillis) {
        // A new formatter is made on every call in the default locale, so a change of locale shows
        // up on the next call; timeMillis counts milliseconds since the epoch and is shown in the
        // device's time zone.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(new Date(timeMillis));
    }

    public static void showSnackbar(View view, int stringId) {
        Snackbar.make(view, stringId, Snackbar.LENGTH_SHORT).show();
    }

    public static void showToast(int stringId) {
        // Uses the application context, so a toast can be shown without a view or activity, and it
        // stays up after the screen that asked for it is gone.
        Toast.makeText(MyApplication.appContext, stringId, Toast.LENGTH_SHORT).show();
    }
}
