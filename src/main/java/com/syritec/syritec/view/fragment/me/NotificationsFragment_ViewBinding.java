/*
 * Binds the five views of the notifications layout into NotificationsFragment fields after the
 * base binding, and clears them on unbind. Every lookup is required, so a missing id or a wrong
 * view type throws during binding.
 */
package com.syritec.syritec.view.fragment.me;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.ProfileCustomPlaceholder;

public class NotificationsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Nulled by unbind; a null value marks the bindings as cleared.
     */
    private NotificationsFragment target;

    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        super(target, source);
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.pbMainProgress = Utils.findRequiredViewAsType(source, R.id.pbProgressMain, "field 'pbMainProgress'", ProgressBar.class);
        target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);

        // Required here, so the non-empty branch of showNotifications can use the placeholder
        // without a check.
        target.notifPlaceholder = Utils.findRequiredViewAsType(source, R.id.notificationPlaceholder, "field 'notifPlaceholder'", ProfileCustomPlaceholder.class);
    }

    @Override
    public void unbind() {
        NotificationsFragment target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.pbProgress = null;
        target.pbMainProgress = null;
        target.srlSwipeRefresh = null;
        target.notifPlaceholder = null;

        // The base fields are cleared after this class's own fields.
        super.unbind();
    }
}
