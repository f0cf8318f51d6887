/*
 * Connects SpotListFragment's name field, spot list and add button to its fields, and routes add
 * button clicks to onAddClicked, on top of the base fragment bindings. Binding fails at once if
 * any of the three ids is missing from the fragment's view. Unbind clears every field and the
 * click listener, and throws if called a second time.
 */
package com.syritec.syritec.view.activity.post.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class SpotListFragment_ViewBinding extends BaseFragment_ViewBinding {

    private SpotListFragment target;

    private View addSpotButtonView;

    public SpotListFragment_ViewBinding(SpotListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mNewSpotNameEditText = Utils.findRequiredViewAsType(source, R.id.et_new_spot_name, "field 'mNewSpotNameEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_spot, "field 'mRecyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler; castView checks that the view is
        // a TextView before it is stored.
        View view = Utils.findRequiredView(source, R.id.btn_add_spot, "field 'mAddSpotButton' and method 'onAddClicked'");
        target.mAddSpotButton = Utils.castView(view, R.id.btn_add_spot, "field 'mAddSpotButton'", TextView.class);
        addSpotButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SpotListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewSpotNameEditText = null;
        target.mRecyclerView = null;
        target.mAddSpotButton = null;

        // addSpotButtonView is kept only so its click listener can be removed here, which stops
        // the view calling back into the fragment.
        addSpotButtonView.setOnClickListener(null);
        addSpotButtonView = null;

        super.unbind();
    }
}
