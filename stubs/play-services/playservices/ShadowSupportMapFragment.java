// Plain stand-in for the device's Google Play services maps (com.google.android.gms.maps; Play services don't
// run on this host), a Robolectric shadow listed in robolectric.properties, written from the app's calls.
// ShadowSupportMapFragment: the fragment's view is a plain empty one (where the map would draw), and getMapAsync
// calls back on the main looper with the fragment's map, a real GoogleMap over a PlainMap delegate, which draws nothing.
package playservices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setClickable(true);
        return view;
    }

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
