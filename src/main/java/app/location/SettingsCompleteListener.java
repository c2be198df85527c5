package app.location;

/**
 * Listener on the settings check task; keeps the fetcher that started it.
 */
public class SettingsCompleteListener implements i.e.a.a.i.d<i.e.a.a.f.e> {

    public final LocationFetcher fetcher;

    public SettingsCompleteListener(LocationFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * The settings allow a fix, so updates start.
     */
    @Override
    public void d(i.e.a.a.f.e response) {
        fetcher.startUpdates();
    }
}
