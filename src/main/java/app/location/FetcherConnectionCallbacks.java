package app.location;

/**
 * Keeps the fetcher that started the settings check, for its listener.
 */
public class FetcherConnectionCallbacks implements i.e.a.a.i.c {

    public FetcherConnectionCallbacks(LocationFetcher locationFetcher) {
        this.fetcher = locationFetcher;
    }

    public final LocationFetcher fetcher;
}
