/*
 * Binds the layout for an unselected map marker: an icon, an icon frame, a pin image and a title
 * under a ConstraintLayout root. inflate loads the layout and calls bind, which checks the four
 * children in a fixed order. It returns a binding only when all are found, otherwise it throws
 * NullPointerException naming the first missing id. ViewMapMarkerSelectedBinding uses the same
 * four ids and adds a subtitle.
 */
package com.syritec.yummmi.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.yummmi.feature.map.R;

public final class ViewMapMarkerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each view field is final and filled once by bind, so the references stay tied to the view
     * tree inflated or passed in at that time.
     */
    @NonNull
    public final ImageView mapMarkerViewIcon;

    @NonNull
    public final ImageView mapMarkerViewIconFrame;

    @NonNull
    public final ImageView mapMarkerViewPin;

    @NonNull
    public final TextView mapMarkerViewTitle;

    private ViewMapMarkerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mapMarkerViewIcon, @NonNull ImageView mapMarkerViewIconFrame,
            @NonNull ImageView mapMarkerViewPin, @NonNull TextView mapMarkerViewTitle) {
        this.rootView = rootView;
        this.mapMarkerViewIcon = mapMarkerViewIcon;
        this.mapMarkerViewIconFrame = mapMarkerViewIconFrame;
        this.mapMarkerViewPin = mapMarkerViewPin;
        this.mapMarkerViewTitle = mapMarkerViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the marker view stays detached until the caller adds
        // getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The root is added afterwards instead,
        // which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.view_map_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMapMarkerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The ids have underscores (mapMarkerView_icon) and the fields use camel case
            // (mapMarkerViewIcon). Since R is this module's class, the selected-marker binding
            // resolves the same ids.
            id = R.id.mapMarkerView_icon;
            ImageView mapMarkerViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (mapMarkerViewIcon == null) {
                break missingId;
            }

            // Lookups run in this fixed order. If both the icon frame and the pin are missing,
            // only the icon frame's id is reported.
            id = R.id.mapMarkerView_icon_frame;
            ImageView mapMarkerViewIconFrame = ViewBindings.findChildViewById(rootView, id);
            if (mapMarkerViewIconFrame == null) {
                break missingId;
            }

            id = R.id.mapMarkerView_pin;
            ImageView mapMarkerViewPin = ViewBindings.findChildViewById(rootView, id);
            if (mapMarkerViewPin == null) {
                break missingId;
            }

            id = R.id.mapMarkerView_title;
            TextView mapMarkerViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (mapMarkerViewTitle == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed. The root cast to ConstraintLayout is the
            // last check, and failing it throws ClassCastException.
            return new ViewMapMarkerBinding((ConstraintLayout) rootView, mapMarkerViewIcon,
                    mapMarkerViewIconFrame, mapMarkerViewPin, mapMarkerViewTitle);
        }
        // Reached only by a break, when id holds the first missing view; getResourceName makes it
        // readable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
