/*
 * Connects EditImageActivity's annotated fields and click handlers to the views under a given
 * root. Each required view is looked up by id and cast, which fails if the view is absent or of
 * the wrong type. Four clicked views get debouncing listeners that forward to the activity. Those
 * views are kept so unbind can detach their listeners. unbind nulls every bound field and may run
 * only once.
 */
package com.syritec.syritec.view.activity.edit.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.stickers.motionviews.widget.StickersView;
import com.syritec.syritec.view.activity.base.BaseActivity_ViewBinding;

public class EditImageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null until unbind. The null check there is what rejects a second call.
     */
    private EditImageActivity target;

    /**
     * Views that were given click listeners, held only so unbind can remove them.
     */
    private View view2131362910;
    private View view2131362839;
    private View view2131362880;
    private View view2131362895;

    public EditImageActivity_ViewBinding(EditImageActivity target) {
        // Binds against the activity's window decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public EditImageActivity_ViewBinding(final EditImageActivity target, View source) {
        // The superclass binding runs before this class's fields are set.
        super(target, source);

        this.target = target;

        View view;
        target.mImageSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'mImageSimpleDraweeView'", SimpleDraweeView.class);
        target.mStickersView = Utils.findRequiredViewAsType(source, R.id.main_motion_view, "field 'mStickersView'", StickersView.class);
        target.mPhotoCaptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_post_caption, "field 'mPhotoCaptionTextView'", TextView.class);
        target.mGarbageImageView = Utils.findRequiredViewAsType(source, R.id.iv_garbage, "field 'mGarbageImageView'", ImageView.class);
        // Where one view supplies both a field and a click handler, it is found once and then
        // cast. The description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_stickers, "field 'mStickersTextView' and method 'onStickersClick'");
        target.mStickersTextView = Utils.castView(view, R.id.tv_stickers, "field 'mStickersTextView'", TextView.class);
        view2131362910 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not toggle a
        // panel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStickersClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_caption, "field 'mCaptionTextView' and method 'onCaptionClick'");
        target.mCaptionTextView = Utils.castView(view, R.id.tv_caption, "field 'mCaptionTextView'", TextView.class);
        view2131362880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCaptionClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filters, "field 'mFiltersTextView' and method 'onFiltersClick'");
        target.mFiltersTextView = Utils.castView(view, R.id.tv_filters, "field 'mFiltersTextView'", TextView.class);
        view2131362895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFiltersClick(clickedView);
            }
        });
        target.rlParentContainer = Utils.findRequiredViewAsType(source, R.id.rlEditImageContainer, "field 'rlParentContainer'", RelativeLayout.class);
        // The Done action binds only a method, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.tvRightActionText, "method 'onDoneClickListener'");
        view2131362839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDoneClickListener();
            }
        });
    }

    @Override
    public void unbind() {
        EditImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageSimpleDraweeView = null;
        target.mStickersView = null;
        target.mPhotoCaptionTextView = null;
        target.mGarbageImageView = null;
        target.mStickersTextView = null;
        target.mCaptionTextView = null;
        target.mFiltersTextView = null;
        target.rlParentContainer = null;

        view2131362910.setOnClickListener(null);
        view2131362910 = null;
        view2131362880.setOnClickListener(null);
        view2131362880 = null;
        view2131362895.setOnClickListener(null);
        view2131362895 = null;
        view2131362839.setOnClickListener(null);
        view2131362839 = null;

        super.unbind();
    }
}
