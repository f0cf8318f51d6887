// Plain stand-in for the device's Google Play services maps (com.google.android.gms.maps; Play services don't
// run on this host), a Robolectric shadow listed in robolectric.properties, written from the app's calls.
// ShadowSupportMapFragment: getMapAsync calls back on the main looper with the fragment's map, a real GoogleMap
// over a PlainMap delegate, which draws nothing.
package playservices;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    @RealObject
    private SupportMapFragment fragment;

    private PlainMap map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new PlainMap(fragment);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map.googleMap()));
    }

    /** The fragment's map once asked for (the screen's markers and camera, as a user sees them). */
    public PlainMap map() {
        return map;
    }
}
