package com.syritec.syritec.view.activity.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.syritec.syritec.model.event.EventLocationChanged;
import com.syritec.syritec.util.ApplicationState;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for screens whose content depends on where the user is. callLocationService asks for the
 * location permission if needed, then reads the last known location and keeps listening for
 * updates while the screen is started. Every known location is stored in ApplicationState and
 * announced with EventLocationChanged.
 */
public abstract class LocationActivity extends BaseActivity {

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 4321;
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final long LOCATION_UPDATE_INTERVAL_MILLIS = 60 * 1000;
    /**
     * Smaller moves are not reported, so screens that reload on EventLocationChanged do not reload
     * for every small fix.
     */
    private static final float LOCATION_UPDATE_DISTANCE_METERS = 100;

    /**
     * The last location this screen knows, starting with the one the app already has.
     */
    protected Location currentLocation;

    /**
     * Created when the location service is first started; updates resume in onStart from then on.
     */
    private FusedLocationProviderClient fusedLocationClient;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            onLocationChanged(locationResult.getLastLocation());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentLocation = ApplicationState.getCurrentLocation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (fusedLocationClient != null && hasLocationPermission()) {
            requestLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Without the permission it is asked for first; the service starts once it is granted.
     */
    public void callLocationService() {
        if (hasLocationPermission()) {
            startLocationService();
        } else {
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Nullable
    public Location getLocation() {
        return currentLocation;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either location permission is enough; a denial leaves the location unknown.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && hasLocationPermission()) {
            startLocationService();
        }
    }

    /**
     * Receives the last known location once the service starts; null when the device has none
     * yet.
     */
    protected void onLocationInitialized(@Nullable Location location) {
        if (location != null) {
            updateLocation(location);
        }
    }

    /**
     * Receives each location update.
     */
    public void onLocationChanged(@Nullable Location location) {
        if (location != null) {
            updateLocation(location);
        }
    }

    private void updateLocation(Location location) {
        currentLocation = location;
        ApplicationState.setCurrentLocation(location);
        EventBus.getDefault().post(new EventLocationChanged());
    }

    @SuppressLint("MissingPermission")
    private void startLocationService() {
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, this::onLocationInitialized);
        requestLocationUpdates();
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, LOCATION_UPDATE_INTERVAL_MILLIS)
                .setMinUpdateDistanceMeters(LOCATION_UPDATE_DISTANCE_METERS)
                .build();
        // Requesting again with the same callback replaces the earlier request.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
