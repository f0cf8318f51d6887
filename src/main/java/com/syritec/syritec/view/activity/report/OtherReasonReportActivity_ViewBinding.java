/*
 * Binds the three views of OtherReasonReportActivity by id onto its package-visible fields and
 * clears them again on unbind. The one-argument constructor looks the views up in the activity's
 * window decor view, and each binding may be unbound only once.
 */
package com.syritec.syritec.view.activity.report;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class OtherReasonReportActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
    private OtherReasonReportActivity target;

    public OtherReasonReportActivity_ViewBinding(OtherReasonReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OtherReasonReportActivity_ViewBinding(OtherReasonReportActivity target, View source) {
        super(target, source);

        this.target = target;

        // tvDone is found under the shared tvRightActionText id; each lookup throws if the view is
        // missing or has another type, putting the quoted field name in the message.
        target.etReportReason = Utils.findRequiredViewAsType(source, R.id.etReportReason, "field 'etReportReason'", EditText.class);
        target.tvLettersCount = Utils.findRequiredViewAsType(source, R.id.tvLettersCount, "field 'tvLettersCount'", WorkSansTextView.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvRightActionText, "field 'tvDone'", WorkSansTextView.class);
    }

    @Override
    public void unbind() {
        OtherReasonReportActivity target = this.target;

        // A second unbind finds target already null and throws rather than clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.etReportReason = null;
            target.tvLettersCount = null;
            target.tvDone = null;

            // The base binding is unbound last, after this class has released its own fields.
            super.unbind();
        }
    }
}
