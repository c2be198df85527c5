package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationSettingsRequest, part of the location API, which needs
 * Play services on a device. The stand-in settings check (SettingsClient) only asks whether the GPS
 * provider is on, so the requests and flag are not kept.
 */
public class LocationSettingsRequest {

    public static class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
