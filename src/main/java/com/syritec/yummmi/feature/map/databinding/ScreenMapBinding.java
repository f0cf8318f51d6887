/*
 * Binds the map screen: a CoordinatorLayout holding the map container, a search card, a back icon,
 * a progress frame and the restaurant-info bottom sheet. inflate loads the layout and calls bind.
 * bind looks up each child in order. The bottom sheet is not stored as a plain view: it is passed
 * to BottomSheetRestaurantInfoBinding.bind, so its own children are checked and bound as part of
 * this call. A missing view at either level ends in NullPointerException naming its id.
 */
package com.syritec.yummmi.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.yummmi.feature.map.R;

public final class ScreenMapBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the nested binding, not a view. The bottom-sheet root is reached through its getRoot
     * and its children through its fields.
     */
    @NonNull
    public final BottomSheetRestaurantInfoBinding BottomSheetBehaviorRestaurantInfo;

    @NonNull
    public final CardView cvSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final FrameLayout pbProgress;

    private ScreenMapBinding(@NonNull CoordinatorLayout rootView,
            @NonNull BottomSheetRestaurantInfoBinding BottomSheetBehaviorRestaurantInfo,
            @NonNull CardView cvSearch, @NonNull ImageView ivBack,
            @NonNull FragmentContainerView map, @NonNull FrameLayout pbProgress) {
        this.rootView = rootView;
        this.BottomSheetBehaviorRestaurantInfo = BottomSheetBehaviorRestaurantInfo;
        this.cvSearch = cvSearch;
        this.ivBack = ivBack;
        this.map = map;
        this.pbProgress = pbProgress;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate followed by a manual addView, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.screen_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenMapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.BottomSheetBehaviorRestaurantInfo;
            // Looked up as a plain View because it is handed on to the nested bind below, which
            // does its own cast to ConstraintLayout.
            View BottomSheetBehaviorRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
            if (BottomSheetBehaviorRestaurantInfo == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException, naming the missing id inside
            // the bottom sheet. Such a failure leaves this method directly and never reaches the
            // break path below.
            BottomSheetRestaurantInfoBinding binding_BottomSheetBehaviorRestaurantInfo = BottomSheetRestaurantInfoBinding.bind(BottomSheetBehaviorRestaurantInfo);

            // The resource ids use underscores (cv_search, iv_back), while the fields use camel
            // case (cvSearch, ivBack), so a search by field name will not find the id.
            id = R.id.cv_search;
            CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
            if (cvSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.map;
            // Only the FragmentContainerView is bound here; which fragment it holds is not decided
            // in this class.
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.pbProgress;
            FrameLayout pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            // Reached only when the bottom sheet and all four other views were found. The root is
            // cast to CoordinatorLayout only at this point.
            return new ScreenMapBinding((CoordinatorLayout) rootView,
                    binding_BottomSheetBehaviorRestaurantInfo, cvSearch, ivBack, map, pbProgress);
        }
        // id still holds the first missing id at this level: the bottom-sheet id, cv_search,
        // iv_back, map or pbProgress, checked in that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
