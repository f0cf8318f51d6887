/*
 * Binds the bottom-sheet layout that shows one restaurant's details and holds typed references to
 * its views. inflate loads the layout and can attach it to a parent, then calls bind. bind checks
 * each required child by id, one after another, and only builds the binding when all are found.
 * Otherwise it throws NullPointerException naming the first id that is missing. ScreenMapBinding
 * also calls bind directly on a view it finds in the map screen, so the same checks run there.
 */
package com.syritec.yummmi.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.yummmi.feature.map.R;

public final class BottomSheetRestaurantInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child view: bind fills it with the root itself cast to ConstraintLayout, so it is the
     * same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout BottomSheetBehaviorRestaurantInfo;

    @NonNull
    public final ImageView btnDecoration;

    @NonNull
    public final CardView clMainInformation;

    @NonNull
    public final ConstraintLayout clUsersView;

    @NonNull
    public final View divider;

    /**
     * The three guidelines are bound like any other view and must exist, or bind fails, even if no
     * caller uses them.
     */
    @NonNull
    public final Guideline glHorizontal;

    @NonNull
    public final Guideline glVertical;

    @NonNull
    public final Guideline glVertical2;

    @NonNull
    public final ImageView imgFirstVisitor;

    @NonNull
    public final ImageView imgRestaurant;

    @NonNull
    public final ImageView imgSecondVisitor;

    @NonNull
    public final ImageView imgThirdVisitor;

    /**
     * Only the RecyclerView reference is kept here; this class sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView rvDatePosted;

    @NonNull
    public final TextView tvCuisineLabel;

    @NonNull
    public final TextView tvPhotoLabel;

    @NonNull
    public final TextView tvRestaurantAddress;

    @NonNull
    public final TextView tvRestaurantCuisine;

    @NonNull
    public final TextView tvRestaurantDistance;

    @NonNull
    public final TextView tvRestaurantName;

    @NonNull
    public final TextView tvRestaurantPictureCount;

    @NonNull
    public final TextView tvTimePostLabel;

    @NonNull
    public final TextView tvVisitors;

    /**
     * Private, so bind is the only way to get an instance, and every reference it stores has
     * already been checked as non-null.
     */
    private BottomSheetRestaurantInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout BottomSheetBehaviorRestaurantInfo,
            @NonNull ImageView btnDecoration, @NonNull CardView clMainInformation,
            @NonNull ConstraintLayout clUsersView, @NonNull View divider,
            @NonNull Guideline glHorizontal, @NonNull Guideline glVertical,
            @NonNull Guideline glVertical2, @NonNull ImageView imgFirstVisitor,
            @NonNull ImageView imgRestaurant, @NonNull ImageView imgSecondVisitor,
            @NonNull ImageView imgThirdVisitor, @NonNull RecyclerView rvDatePosted,
            @NonNull TextView tvCuisineLabel, @NonNull TextView tvPhotoLabel,
            @NonNull TextView tvRestaurantAddress, @NonNull TextView tvRestaurantCuisine,
            @NonNull TextView tvRestaurantDistance, @NonNull TextView tvRestaurantName,
            @NonNull TextView tvRestaurantPictureCount, @NonNull TextView tvTimePostLabel,
            @NonNull TextView tvVisitors) {
        this.rootView = rootView;
        this.BottomSheetBehaviorRestaurantInfo = BottomSheetBehaviorRestaurantInfo;
        this.btnDecoration = btnDecoration;
        this.clMainInformation = clMainInformation;
        this.clUsersView = clUsersView;
        this.divider = divider;
        this.glHorizontal = glHorizontal;
        this.glVertical = glVertical;
        this.glVertical2 = glVertical2;
        this.imgFirstVisitor = imgFirstVisitor;
        this.imgRestaurant = imgRestaurant;
        this.imgSecondVisitor = imgSecondVisitor;
        this.imgThirdVisitor = imgThirdVisitor;
        this.rvDatePosted = rvDatePosted;
        this.tvCuisineLabel = tvCuisineLabel;
        this.tvPhotoLabel = tvPhotoLabel;
        this.tvRestaurantAddress = tvRestaurantAddress;
        this.tvRestaurantCuisine = tvRestaurantCuisine;
        this.tvRestaurantDistance = tvRestaurantDistance;
        this.tvRestaurantName = tvRestaurantName;
        this.tvRestaurantPictureCount = tvRestaurantPictureCount;
        this.tvTimePostLabel = tvTimePostLabel;
        this.tvVisitors = tvVisitors;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent. The caller must add getRoot to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. This method
        // attaches the root itself, so the root it returns is always the inflated view and never
        // the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_restaurant_info, parent, false);
        // With attachToParent true the parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetRestaurantInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup sets id before it searches, so when a break leaves this block, id still
        // holds the view that was not found. For example, if only tvCuisineLabel is absent, every
        // lookup up to rvDatePosted succeeds and the exception names tvCuisineLabel.
        missingId: {
            // This cast comes before any lookup. A root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-id message.
            ConstraintLayout BottomSheetBehaviorRestaurantInfo = (ConstraintLayout) rootView;

            id = R.id.btnDecoration;
            // findChildViewById searches the root's descendants, so nesting depth does not matter.
            // Only the id and the assigned type have to match the layout, and a type mismatch
            // fails with ClassCastException here.
            ImageView btnDecoration = ViewBindings.findChildViewById(rootView, id);
            if (btnDecoration == null) {
                break missingId;
            }

            id = R.id.clMainInformation;
            CardView clMainInformation = ViewBindings.findChildViewById(rootView, id);
            if (clMainInformation == null) {
                break missingId;
            }

            id = R.id.clUsersView;
            ConstraintLayout clUsersView = ViewBindings.findChildViewById(rootView, id);
            if (clUsersView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.glHorizontal;
            Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (glHorizontal == null) {
                break missingId;
            }

            id = R.id.glVertical;
            Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
            if (glVertical == null) {
                break missingId;
            }

            id = R.id.glVertical2;
            Guideline glVertical2 = ViewBindings.findChildViewById(rootView, id);
            if (glVertical2 == null) {
                break missingId;
            }

            id = R.id.imgFirstVisitor;
            ImageView imgFirstVisitor = ViewBindings.findChildViewById(rootView, id);
            if (imgFirstVisitor == null) {
                break missingId;
            }

            id = R.id.imgRestaurant;
            ImageView imgRestaurant = ViewBindings.findChildViewById(rootView, id);
            if (imgRestaurant == null) {
                break missingId;
            }

            id = R.id.imgSecondVisitor;
            ImageView imgSecondVisitor = ViewBindings.findChildViewById(rootView, id);
            if (imgSecondVisitor == null) {
                break missingId;
            }

            id = R.id.imgThirdVisitor;
            ImageView imgThirdVisitor = ViewBindings.findChildViewById(rootView, id);
            if (imgThirdVisitor == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are missing, only the first one
            // in this sequence is reported.
            id = R.id.rvDatePosted;
            RecyclerView rvDatePosted = ViewBindings.findChildViewById(rootView, id);
            if (rvDatePosted == null) {
                break missingId;
            }

            id = R.id.tvCuisineLabel;
            TextView tvCuisineLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCuisineLabel == null) {
                break missingId;
            }

            id = R.id.tvPhotoLabel;
            TextView tvPhotoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoLabel == null) {
                break missingId;
            }

            id = R.id.tvRestaurantAddress;
            TextView tvRestaurantAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantAddress == null) {
                break missingId;
            }

            id = R.id.tvRestaurantCuisine;
            TextView tvRestaurantCuisine = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantCuisine == null) {
                break missingId;
            }

            id = R.id.tvRestaurantDistance;
            TextView tvRestaurantDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantDistance == null) {
                break missingId;
            }

            id = R.id.tvRestaurantName;
            TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantName == null) {
                break missingId;
            }

            id = R.id.tvRestaurantPictureCount;
            TextView tvRestaurantPictureCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRestaurantPictureCount == null) {
                break missingId;
            }

            id = R.id.tvTimePostLabel;
            TextView tvTimePostLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePostLabel == null) {
                break missingId;
            }

            id = R.id.tvVisitors;
            TextView tvVisitors = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitors == null) {
                break missingId;
            }

            // All twenty-two lookups have passed, so every final field is set to a non-null view.
            // The root is passed twice: once as rootView and once, already cast, as
            // BottomSheetBehaviorRestaurantInfo.
            return new BottomSheetRestaurantInfoBinding((ConstraintLayout) rootView,
                    BottomSheetBehaviorRestaurantInfo, btnDecoration, clMainInformation,
                    clUsersView, divider, glHorizontal, glVertical, glVertical2, imgFirstVisitor,
                    imgRestaurant, imgSecondVisitor, imgThirdVisitor, rvDatePosted, tvCuisineLabel,
                    tvPhotoLabel, tvRestaurantAddress, tvRestaurantCuisine, tvRestaurantDistance,
                    tvRestaurantName, tvRestaurantPictureCount, tvTimePostLabel, tvVisitors);
        }
        // Reached only by a break. getResourceName turns the id into its full resource name so the
        // message can be read; an id unknown to these resources would raise
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is used as the failure type for a layout that lacks a required
        // view. Callers must not expect a null return from bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
