/*
 * Binds InboxFragment's list, swipe refresh layout and placeholder from the inflated layout and
 * clears them on unbind. The list and refresh layout are looked up with their expected types and
 * the placeholder as a plain View; a missing id throws. unbind nulls exactly these three fields
 * before the base binding's unbind, and a second call throws IllegalStateException because target
 * is already null.
 */
package com.syritec.syritec.view.fragment.share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class InboxFragment_ViewBinding extends BaseFragment_ViewBinding {
    private InboxFragment target;

    public InboxFragment_ViewBinding(InboxFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
        target.inboxPlaceholder = Utils.findRequiredView(source, R.id.inboxPlaceholder, "field 'inboxPlaceholder'");
    }

    @Override
    public void unbind() {
        InboxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.srlSwipeRefresh = null;
        target.inboxPlaceholder = null;

        super.unbind();
    }
}
