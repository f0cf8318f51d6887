// Plain stand-in for the device's Google Play services location (com.google.android.gms.location; Play services
// don't run on this host), a Robolectric shadow listed in robolectric.properties, written from the app's calls.
// ShadowLocationServices: getFusedLocationProviderClient gives a FusedLocation, backed by the platform
// LocationManager, whose position Robolectric's ShadowLocationManager holds.
package playservices;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocation(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocation(context);
    }
}
