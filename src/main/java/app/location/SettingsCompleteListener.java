/*
 * Ties a passing settings check started by LocationFetcher.requestLocation to startUpdates on the
 * same fetcher, so updates and their timeout begin only after the check passes.
 */
package app.location;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public class SettingsCompleteListener implements OnSuccessListener<LocationSettingsResponse> {

    public final LocationFetcher fetcher;

    public SettingsCompleteListener(LocationFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * The settings allow a fix, so updates start.
     */
    @Override
    public void onSuccess(LocationSettingsResponse response) {
        fetcher.startUpdates();
    }
}
