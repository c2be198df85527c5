package app.location;

/**
 * Keeps the fetcher that started the settings check, for its listener.
 */
public class FetcherConnectionCallbacks implements i.e.a.a.i.c {

    public FetcherConnectionCallbacks(LocationFetcher locationFetcher) {
        this.fetcher = locationFetcher;
    }

    public final LocationFetcher fetcher;

    /**
     * The settings don't allow a fix: offer to turn location on or to type an address.
     */
    @Override
    public void c(Exception exception) {
        fetcher.resolveSettingsDialog.show();
    }
}
