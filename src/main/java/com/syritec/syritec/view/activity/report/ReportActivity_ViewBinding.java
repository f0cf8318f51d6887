/*
 * Binds ReportActivity's four reason and Done views by id onto its fields and nulls them on
 * unbind. The one-argument constructor searches the activity's window decor view. The base binding
 * is built before these lookups and unbound after the fields are cleared.
 */
package com.syritec.syritec.view.activity.report;

import android.view.View;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class ReportActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
    private ReportActivity target;

    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not a
        // WorkSansTextView, naming the field in the message.
        target.tvOffensive = Utils.findRequiredViewAsType(source, R.id.tvOffensive, "field 'tvOffensive'", WorkSansTextView.class);
        target.tvHarassment = Utils.findRequiredViewAsType(source, R.id.tvHarassment, "field 'tvHarassment'", WorkSansTextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", WorkSansTextView.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvRightActionText, "field 'tvDone'", WorkSansTextView.class);
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so a repeated unbind fails at once with the
            // exception above.
            this.target = null;

            target.tvOffensive = null;
            target.tvHarassment = null;
            target.tvOther = null;
            target.tvDone = null;

            super.unbind();
        }
    }
}
