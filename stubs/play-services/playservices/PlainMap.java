// Plain stand-in for the device's Google Play services maps (part of stubs/play-services).
// PlainMap: the delegate under a real GoogleMap (play-services-maps 19.0.0's IGoogleMapDelegate). It keeps the
// camera position and the visible region it shows on the fragment's view, moves the camera when asked and then
// calls the camera-idle listener, keeps the markers added and removed and the marker-click listener, which hears of a
// tap on a marker (tapMarker, the finger of a test), and draws nothing. It also answers the
// library's camera updates (newLatLngZoom) and bitmap descriptors (fromBitmap). Only the members the app and the
// clustering library call answer; setters of how things are drawn change nothing, any other member throws. The
// library's obfuscated member names are noted with the public call that reaches them.
package playservices;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class PlainMap implements InvocationHandler {

    private final Fragment fragment;
    private final GoogleMap map;
    private final List<PlainMarker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private zzp cameraIdleListener;
    private zzav markerClickListener;
    private boolean myLocationEnabled;

    PlainMap(Fragment fragment) {
        this.fragment = fragment;
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, this));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, method, args) ->
                method.getName().equals("newLatLngZoom")
                        ? ObjectWrapper.wrap(CameraPosition.fromLatLngZoom((LatLng) args[0], (Float) args[1]))
                        : notHere(method)));
        BitmapDescriptorFactory.zza(proxy(zzi.class, (p, method, args) ->
                method.getName().equals("zzg") ? ObjectWrapper.wrap(args[0]) : notHere(method))); // fromBitmap
    }

    public GoogleMap googleMap() {
        return map;
    }

    /** Where the map's markers are, in the order they were added. */
    public List<LatLng> markers() {
        List<LatLng> positions = new ArrayList<>();
        for (PlainMarker marker : markers) positions.add(marker.position);
        return positions;
    }

    /** A finger on the marker at the place, as on the device's map: the marker-click listener hears of it. */
    public boolean tapMarker(LatLng position) {
        for (PlainMarker marker : markers) {
            if (!marker.position.equals(position)) continue;
            try {
                return markerClickListener != null && markerClickListener.zzb(marker.delegate); // onMarkerClick
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no marker at " + position);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                camera = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                new Handler(Looper.getMainLooper()).post(this::cameraIdle);
                return null;
            case "setOnCameraIdleListener":
                cameraIdleListener = (zzp) args[0];
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = (zzav) args[0];
                return null;
            case "getProjection":
                return proxy(IProjectionDelegate.class, (p, m, a) ->
                        m.getName().equals("getVisibleRegion") ? visibleRegion() : notHere(m));
            case "getUiSettings":
                return proxy(IUiSettingsDelegate.class, (p, m, a) -> drawingOnly(m));
            case "addMarker":
                PlainMarker marker = new PlainMarker(((MarkerOptions) args[0]).getPosition());
                markers.add(marker);
                return marker.delegate;
            case "isMyLocationEnabled":
                return myLocationEnabled;
            case "setMyLocationEnabled":
                myLocationEnabled = (Boolean) args[0];
                return null;
            case "setIndoorEnabled":
            case "setMapStyle":
                return true;
            default:
                return drawingOnly(method);
        }
    }

    private void cameraIdle() {
        try {
            if (cameraIdleListener != null) cameraIdleListener.zzb(); // OnCameraIdleListener.onCameraIdle
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The part of the world on the fragment's view: the camera's target in the middle, at the camera's zoom. */
    private VisibleRegion visibleRegion() {
        View view = fragment.requireView();
        double world = 256 * Math.pow(2, camera.zoom) * view.getResources().getDisplayMetrics().density; // in pixels
        double x = (camera.target.longitude + 180) / 360 * world;
        double y = (1 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(camera.target.latitude) / 2)) / Math.PI) / 2 * world;
        double halfWidth = view.getWidth() / 2.0, halfHeight = view.getHeight() / 2.0;
        LatLng nearLeft = at(x - halfWidth, y + halfHeight, world), nearRight = at(x + halfWidth, y + halfHeight, world);
        LatLng farLeft = at(x - halfWidth, y - halfHeight, world), farRight = at(x + halfWidth, y - halfHeight, world);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** The place at a point of the Mercator world map, world pixels wide and high. */
    private static LatLng at(double x, double y, double world) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world)))), x / world * 360 - 180);
    }

    /** A marker's delegate (play-services-maps 19.0.0's zzah): keeps where the marker is until it is removed. */
    private final class PlainMarker implements InvocationHandler {
        final zzah delegate = proxy(zzah.class, this);
        LatLng position;

        PlainMarker(LatLng position) {
            this.position = position;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "zzj": // Marker.getPosition
                    return position;
                case "zzw": // Marker.setPosition
                    position = (LatLng) args[0];
                    return null;
                case "zzo": // Marker.remove
                    markers.remove(this);
                    return null;
                case "zzE": // Marker.equals
                    return proxy == args[0];
                case "zzg": // Marker.hashCode
                    return System.identityHashCode(proxy);
                default:
                    return drawingOnly(method);
            }
        }
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    /** Setters of how the map and its markers look: nothing is drawn here. */
    private static Object drawingOnly(Method method) {
        return method.getReturnType() == void.class ? null : notHere(method);
    }

    private static Object notHere(Method method) {
        throw new UnsupportedOperationException(method.getName() + " is not in the Play services stand-in");
    }
}
