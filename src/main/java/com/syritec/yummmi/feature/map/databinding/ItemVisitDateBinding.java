/*
 * Binds the layout for one visit-date item: an image and two text views under a ConstraintLayout
 * root. inflate loads the layout and calls bind. bind finds the three children in a fixed order
 * and returns a binding only when all exist, otherwise it throws NullPointerException naming the
 * first missing id.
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

public final class ItemVisitDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgDateVisit;

    @NonNull
    public final TextView tvDateVisit1;

    @NonNull
    public final TextView tvDateVisit2;

    private ItemVisitDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgDateVisit, @NonNull TextView tvDateVisit1,
            @NonNull TextView tvDateVisit2) {
        this.rootView = rootView;
        this.imgDateVisit = imgDateVisit;
        this.tvDateVisit1 = tvDateVisit1;
        this.tvDateVisit2 = tvDateVisit2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVisitDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVisitDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and added only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_visit_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVisitDateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is set before each lookup, so a break leaves it pointing at the view that was not
        // found. For example, if tvDateVisit1 is missing, the exception names it and tvDateVisit2
        // is never looked up.
        missingId: {
            id = R.id.imgDateVisit;
            ImageView imgDateVisit = ViewBindings.findChildViewById(rootView, id);
            if (imgDateVisit == null) {
                break missingId;
            }

            id = R.id.tvDateVisit1;
            TextView tvDateVisit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDateVisit1 == null) {
                break missingId;
            }

            id = R.id.tvDateVisit2;
            TextView tvDateVisit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDateVisit2 == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException here and not earlier.
            return new ItemVisitDateBinding((ConstraintLayout) rootView, imgDateVisit, tvDateVisit1,
                    tvDateVisit2);
        }
        // Reached only through a break, when id holds the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
