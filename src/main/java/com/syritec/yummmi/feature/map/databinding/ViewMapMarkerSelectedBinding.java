/*
 * Binds the layout for a selected map marker. It has the four views of ViewMapMarkerBinding (icon,
 * icon frame, pin, title) plus a subtitle, all under a ConstraintLayout root. inflate loads
 * view_map_marker_selected and calls bind. bind checks the five children in a fixed order and
 * returns a binding only when all exist, otherwise it throws NullPointerException naming the first
 * missing id.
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

public final class ViewMapMarkerSelectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mapMarkerViewIcon;

    @NonNull
    public final ImageView mapMarkerViewIconFrame;

    @NonNull
    public final ImageView mapMarkerViewPin;

    /**
     * The only view not present in ViewMapMarkerBinding. Code that uses either marker binding can
     * only count on this field in the selected form.
     */
    @NonNull
    public final TextView mapMarkerViewSubtitle;

    @NonNull
    public final TextView mapMarkerViewTitle;

    private ViewMapMarkerSelectedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mapMarkerViewIcon, @NonNull ImageView mapMarkerViewIconFrame,
            @NonNull ImageView mapMarkerViewPin, @NonNull TextView mapMarkerViewSubtitle,
            @NonNull TextView mapMarkerViewTitle) {
        this.rootView = rootView;
        this.mapMarkerViewIcon = mapMarkerViewIcon;
        this.mapMarkerViewIconFrame = mapMarkerViewIconFrame;
        this.mapMarkerViewPin = mapMarkerViewPin;
        this.mapMarkerViewSubtitle = mapMarkerViewSubtitle;
        this.mapMarkerViewTitle = mapMarkerViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMapMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMapMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added only when attachToParent is true, so a true flag with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_map_marker_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMapMarkerSelectedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Uses the same ids as the unselected marker. A view taken from one layout can
            // therefore satisfy some lookups here, but the subtitle lookup still fails when it is
            // absent.
            id = R.id.mapMarkerView_icon;
            ImageView mapMarkerViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (mapMarkerViewIcon == null) {
                break missingId;
            }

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

            // Checked before the title, so a layout missing both views reports the subtitle's id.
            id = R.id.mapMarkerView_subtitle;
            TextView mapMarkerViewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (mapMarkerViewSubtitle == null) {
                break missingId;
            }

            id = R.id.mapMarkerView_title;
            TextView mapMarkerViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (mapMarkerViewTitle == null) {
                break missingId;
            }

            // The constructor takes the subtitle before the title, the same order as the lookups.
            // All five references are non-null by this point.
            return new ViewMapMarkerSelectedBinding((ConstraintLayout) rootView, mapMarkerViewIcon,
                    mapMarkerViewIconFrame, mapMarkerViewPin, mapMarkerViewSubtitle,
                    mapMarkerViewTitle);
        }
        // id holds the first missing view in lookup order: icon, icon frame, pin, subtitle, title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
