package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationSettingsResponse, part of the location API, which
 * needs Play services on a device. The result of a successful settings check; nothing reads it.
 */
public class LocationSettingsResponse {
}
