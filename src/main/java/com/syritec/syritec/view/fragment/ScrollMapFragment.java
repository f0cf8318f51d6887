/*
 * Google Maps fragment that lays a transparent frame over the map and reports touches on it to a
 * single listener. The frame only observes: it notifies on each press and each release, then
 * passes every event on, so the map still pans and zooms as usual.
 */
package com.syritec.syritec.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class ScrollMapFragment extends SupportMapFragment {
    public interface OnTouchListener {
        void onTouch();
    }

    /**
     * Set through setListener. It is called on every press and release, so it has to be set before
     * the map is touched.
     */
    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, parent, savedInstanceState);
        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        // Transparent and sized to fill its parent, so the frame covers the whole map without
        // hiding it.
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        return layout;
    }

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }


    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                    // Release falls through to default, which only breaks. A tap therefore
                    // notifies twice, and moves do not notify at all.
                    mListener.onTouch();
                default:
                    break;
            }
            // Passing the event on instead of consuming it keeps the map's own gestures working.
            return super.dispatchTouchEvent(event);
        }
    }
}
