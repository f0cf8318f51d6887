/*
 * Fills SelectCuisineFragment's annotated view fields by looking up ids in the source view and
 * routes clicks on the clear-search icon to onClearSearchClick. The constructor does all the
 * binding; unbind nulls the fields and detaches the click listener, and calling it a second time
 * throws IllegalStateException.
 */
package com.syritec.syritec.view.fragment.cuisine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.olafstaf.fastsalphabetscroll.RecyclerViewFastScroller;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class SelectCuisineFragment_ViewBinding
        extends BaseFragment_ViewBinding {
    private SelectCuisineFragment target;
    /**
     * Kept so that unbind can remove the click listener from the clear-search icon.
     */
    private View view2131362271;

    public SelectCuisineFragment_ViewBinding(SelectCuisineFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is not in the layout or the view has another type,
        // so a mismatched layout fails at bind time.
        target.mSearchCuisineEditText = (EditText) Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'mSearchCuisineEditText'", EditText.class);
        target.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view_cuisine, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mClearSearchImageView' and method 'onClearSearchClick'");
        target.mClearSearchImageView = ((ImageView) Utils.castView(view, R.id.iv_clear_search, "field 'mClearSearchImageView'", ImageView.class));
        view2131362271 = view;
        // The debouncing listener ignores further clicks fired in the same burst, so rapid taps
        // clear the field once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClearSearchClick(clickedView);
            }
        });
        target.mRecyclerViewFastScroller = ((RecyclerViewFastScroller) Utils.findRequiredViewAsType(source, R.id.fast_scroller_cuisine, "field 'mRecyclerViewFastScroller'", RecyclerViewFastScroller.class));
    }


    public void unbind() {
        SelectCuisineFragment target = this.target;
        // target doubles as the bound flag; null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.mSearchCuisineEditText = null;
        target.mRecyclerView = null;
        target.mProgressBar = null;
        target.mClearSearchImageView = null;
        target.mRecyclerViewFastScroller = null;

        // Detaching the listener stops the icon from calling back into the fragment after unbind.
        view2131362271.setOnClickListener(null);
        view2131362271 = null;

        super.unbind();
    }
}
