/*
 * A platform LocationListener that sends each event on to its LocationTracker. A new fix is
 * copied, stored as lastLocation and handed to every LocationCallback. Provider enable, disable
 * and status events go to every ProviderStateListener, without the provider name or status.
 */
package app.hotspot2;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class TrackerLocationListener implements LocationListener {

    public final LocationTracker owner;

    public TrackerLocationListener(LocationTracker locationTracker) {
        owner = locationTracker;
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // The copy is what gets stored and shared, so the platform's own Location object is not
        // kept.
        Location location = new Location(newLocation);
        owner.lastLocation = location;

        // A callback that adds or removes listeners during this loop causes a
        // ConcurrentModificationException.
        for (LocationTracker.LocationCallback listener : owner.locationListeners) {
            listener.onLocation(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        for (LocationTracker.ProviderStateListener listener : owner.stateListeners) {
            listener.onDisabled();
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        for (LocationTracker.ProviderStateListener listener : owner.stateListeners) {
            listener.onEnabled();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        for (LocationTracker.ProviderStateListener listener : owner.stateListeners) {
            listener.onStatusChanged();
        }
    }
}
