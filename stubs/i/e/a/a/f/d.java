package i.e.a.a.f;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' LocationSettingsRequest
 * (com.google.android.gms.location.LocationSettingsRequest), part of the location API, which needs
 * Play services on a device. The stand-in settings check (h_2) only asks whether the GPS provider
 * is on, so the requests and flags are not kept.
 */
public class d {

    public d(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
    }

    /** Its builder: the requests and the always-show flag. */
    public static class a {
        public final ArrayList<LocationRequest> a = new ArrayList<>();
        public boolean b;
    }
}
