// Stand-in for Google Play services' LocationRequest.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    // Play services' default: one hour
    private long interval = 3600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    // The platform's GPS provider, which the client hands on to, has one accuracy.
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
