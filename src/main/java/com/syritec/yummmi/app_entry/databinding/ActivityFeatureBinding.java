/*
 * Wraps a layout whose root is itself a FragmentContainerView. inflate loads the layout and can
 * attach it to a parent, then calls bind. bind casts the root and stores it twice, once as
 * getRoot's value and once as container, so both fields refer to the same view.
 */
package com.syritec.yummmi.app_entry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.syritec.yummmi.app_entry.R;

public final class ActivityFeatureBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView container;

    private ActivityFeatureBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeatureBinding bind(@NonNull View rootView) {
        // The annotation alone does not stop a null caller, so the check makes the failure name
        // the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup. A root of any other type fails here with ClassCastException.
        FragmentContainerView container = (FragmentContainerView) rootView;

        return new ActivityFeatureBinding((FragmentContainerView) rootView, container);
    }
}
