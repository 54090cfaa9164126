/*
 * Finds the device location through a LocationManager. start first takes a last known fix and then
 * registers one shared TrackerLocationListener for the gps, network and passive providers. That
 * listener passes updates to the callback sets and stores each fix in lastLocation. start must run
 * before requestProvider or stop, because it is the only place that sets locationManager.
 */
package app.hotspot2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.LinkedHashSet;

public final class LocationTracker {

    /**
     * The same listener instance is registered with every provider, so the single removeUpdates
     * call in stop detaches them all.
     */
    public final TrackerLocationListener locationListener;

    public LocationManager locationManager;

    public boolean started;

    /**
     * Updates come at most once every 1000 ms and only after the device moves at least 1 metre.
     */
    public final long minTime = 1000;
    public final float minDistance = 1f;
    public final boolean useGps = true;
    public final boolean useNetwork = true;
    public final boolean usePassive = true;

    /**
     * Set by start from a last known fix and replaced by TrackerLocationListener on each update;
     * it stays null until a fix exists.
     */
    public Location lastLocation;

    public interface LocationCallback {
        void onLocation(Location location);
    }

    public interface ProviderStateListener {
        void onDisabled();

        void onEnabled();

        void onStatusChanged();
    }

    /**
     * LinkedHashSet keeps the listeners in insertion order and ignores a second add of the same
     * listener.
     */
    public final LinkedHashSet<ProviderStateListener> stateListeners = new LinkedHashSet<>();
    public final LinkedHashSet<LocationCallback> locationListeners = new LinkedHashSet<>();

    {
        locationListener = new TrackerLocationListener(this);
    }

    public void requestProvider(final String provider) {
        // A disabled provider gets no registration. requestLocationUpdates throws
        // SecurityException when location permission is missing.
        if (locationManager.isProviderEnabled(provider)) {
            LocationListener locationListener = this.locationListener;
            this.locationManager.requestLocationUpdates(provider, minTime, minDistance, locationListener);

            return;
        }

        // The exception is created but not handed to the callbacks.
        for (LocationCallback listener : locationListeners) {
            new HotspotException("Provider `" + provider + "` is not enabled");
        }
    }

    public void start(final Context context) {
        Object systemService = context.getSystemService(LocationManager.class);
        this.locationManager = (LocationManager) systemService;

        // The order is gps, then network, then passive: the first non-null fix wins, and a
        // lastLocation that already exists is kept.
        if (this.lastLocation == null && useGps) {
            this.lastLocation = locationManager.getLastKnownLocation("gps");
        }

        if (this.lastLocation == null && useNetwork) {
            this.lastLocation = locationManager.getLastKnownLocation("network");
        }

        if (this.lastLocation == null && usePassive) {
            this.lastLocation = locationManager.getLastKnownLocation("passive");
        }

        // started stops a second start from registering the listener again until stop clears the
        // flag.
        if (!started) {
            if (useGps) {
                this.requestProvider("gps");
            }

            if (useNetwork) {
                this.requestProvider("network");
            }

            if (useNetwork) {
                this.requestProvider("passive");
            }

            started = true;
        }
    }

    public void stop() {
        if (this.started) {
            locationManager.removeUpdates(this.locationListener);
            this.started = false;

        }
    }
}
