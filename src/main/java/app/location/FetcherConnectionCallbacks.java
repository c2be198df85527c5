package app.location;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Keeps the fetcher that started the settings check, for its listener.
 */
public class FetcherConnectionCallbacks implements OnFailureListener {

    public FetcherConnectionCallbacks(LocationFetcher locationFetcher) {
        this.fetcher = locationFetcher;
    }

    public final LocationFetcher fetcher;

    /**
     * The settings don't allow a fix: offer to turn location on or to type an address.
     */
    @Override
    public void onFailure(Exception exception) {
        fetcher.resolveSettingsDialog.show();
    }
}
