// Plain stand-in for the device's Google Play services location (part of stubs/play-services).
// FusedLocation: the fused location client over the platform LocationManager. Its passive provider sees the
// positions of every provider, so the last location is the newest one the device knows and updates come as
// the device reports them. Only the members the app calls (last location, location updates and their removal);
// the others throw.
package playservices;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Serves the fused location client from the platform LocationManager's passive provider, keeping
 * one listener per callback in a map so that a later removal can find it.
 */
final class FusedLocation implements FusedLocationProviderClient {

    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocation(Context context) {
        manager = context.getSystemService(LocationManager.class);
    }

    @Override
    public Task<Location> getLastLocation() {
        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
    }

    /** A request with a callback already registered replaces its earlier one. */
    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        listeners.put(callback, listener);
        // Only the interval and minimum distance are passed on. The request's priority and other
        // settings are ignored, and the passive provider starts no location source itself, unlike
        // Play services, which turns sources on to meet the request.
        manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, request.getIntervalMillis(),
                request.getMinUpdateDistanceMeters(), listener, looper);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    // ------------------------------------------------------------------ not called by the app

    private static UnsupportedOperationException notHere() {
        return new UnsupportedOperationException("not in the Play services stand-in");
    }

    /**
     * These throw, where Play services implements them.
     */
    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { throw notHere(); }
    @Override public Task<Void> flushLocations() { throw notHere(); }
    @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) { throw notHere(); }
    @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { throw notHere(); }
    @Override public Task<Location> getLastLocation(LastLocationRequest request) { throw notHere(); }
    @Override public Task<LocationAvailability> getLocationAvailability() { throw notHere(); }
    @Override public Task<Void> removeLocationUpdates(PendingIntent intent) { throw notHere(); }
    @Override public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener listener) { throw notHere(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) { throw notHere(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, com.google.android.gms.location.LocationListener listener, Looper looper) { throw notHere(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) { throw notHere(); }
    @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, com.google.android.gms.location.LocationListener listener) { throw notHere(); }
    @Override public Task<Void> setMockLocation(Location location) { throw notHere(); }
    @Override public Task<Void> setMockMode(boolean mockMode) { throw notHere(); }
}
