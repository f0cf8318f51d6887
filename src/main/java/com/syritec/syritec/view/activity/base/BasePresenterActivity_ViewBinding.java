/*
 * Binds the toolbar title and back icon of BasePresenterActivity and clears them on unbind. Both
 * lookups are optional, so either field stays null when the layout lacks the view. Subclasses must
 * call unbind last, as the CallSuper mark requires.
 */
package com.syritec.syritec.view.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;

public class BasePresenterActivity_ViewBinding implements Unbinder {
    private BasePresenterActivity target;

    @UiThread
    public BasePresenterActivity_ViewBinding(BasePresenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasePresenterActivity_ViewBinding(BasePresenterActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvToolbarTitle, "field 'tvTitle'", TextView.class);
        target.backView = Utils.findOptionalViewAsType(source, R.id.ivBack, "field 'backView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePresenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind call throw instead of clearing twice.
        this.target = null;

        target.tvTitle = null;
        target.backView = null;
    }
}
