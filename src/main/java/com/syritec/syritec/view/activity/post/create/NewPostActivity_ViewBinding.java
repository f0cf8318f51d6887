/*
 * Wires the done view of NewPostActivity to its onPostClick handler, on top of the base class
 * bindings. Unbind removes the listener so the view stops calling into the activity, and a second
 * unbind call throws.
 */
package com.syritec.syritec.view.activity.post.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;

public class NewPostActivity_ViewBinding extends BasePresenterActivity_ViewBinding {

    private NewPostActivity target;

    private View tvDoneView;

    public NewPostActivity_ViewBinding(NewPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewPostActivity_ViewBinding(NewPostActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_done, "method 'onPostClick'");
        tvDoneView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onPostClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPostClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The view is kept in a field only so that its listener can be detached here.
        tvDoneView.setOnClickListener(null);
        tvDoneView = null;

        super.unbind();
    }
}
