package g.s;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bellevik.aroundme.R;
import com.bellevik.aroundme.utils.MyApplication;
import com.google.android.material.snackbar.Snackbar;

import java.text.DateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

/**
 * The app's small shared helpers.
 */
public final class y {

    /**
     * Shows a favorite toggle's state: the heart is red when on and dark gray when off.
     */
    public static void b(TextView favoriteToggle, boolean favorited) {
        favoriteToggle.setTextColor(ContextCompat.getColor(favoriteToggle.getContext(),
                favorited ? R.color.heart_red : R.color.dark_gray));
    }

    /**
     * Returns the value, throwing NullPointerException when it is null.
     */
    public static <T> T k(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * The currency symbol of the device's locale, for example "$" in the US.
     */
    public static String F() {
        return Currency.getInstance(Locale.getDefault()).getSymbol();
    }

    /**
     * A readable date and time, for example "Dec 20, 2026, 7:00 PM".
     */
    public static String I(long timeMillis) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(new Date(timeMillis));
    }

    public static void F0(View view, int stringId) {
        Snackbar.make(view, stringId, Snackbar.LENGTH_SHORT).show();
    }

    public static void G0(int stringId) {
        Toast.makeText(MyApplication.appContext, stringId, Toast.LENGTH_SHORT).show();
    }
}
