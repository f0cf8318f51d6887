/*
 * Binds PlacesListFragment's search box, list and label container from an inflated layout and
 * clears them again. The constructor looks up each id with findRequiredViewAsType, which throws if
 * the view is missing or of the wrong type. unbind nulls the same three fields before delegating
 * to the base binding. It may run only once; a second call finds target already null and throws
 * IllegalStateException.
 */
package com.syritec.syritec.view.fragment.select;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class PlacesListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PlacesListFragment target;

    public PlacesListFragment_ViewBinding(PlacesListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'mSearchEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNearbyPlacesLabelContainer = Utils.findRequiredViewAsType(source, R.id.nearby_places_label_container, "field 'mNearbyPlacesLabelContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PlacesListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEditText = null;
        target.mRecyclerView = null;
        target.mNearbyPlacesLabelContainer = null;

        super.unbind();
    }
}
