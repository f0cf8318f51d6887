/*
 * Connects ImageFiltersActivity to its layout. It looks up five views by id into the activity's
 * fields and routes taps on three of them to onDoneClick, onActionBackClick and onCropClick.
 * unbind undoes all of this and may run only once per binding.
 */
package com.syritec.syritec.view.activity.edit.image;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;

public class ImageFiltersActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  private ImageFiltersActivity target;

  /**
   * The clickable views are kept in these fields only so that unbind can remove their listeners.
   */
  private View view7f0a0417;

  private View view7f0a01a4;

  private View view7f0a00de;

  @UiThread
  public ImageFiltersActivity_ViewBinding(ImageFiltersActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageFiltersActivity_ViewBinding(final ImageFiltersActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.fl_image_container, "field 'mImageContainer'", FrameLayout.class);
    target.mToolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'mToolbarTitleTextView'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks the type, and
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvRightActionText, "field 'mToolbarRightActionTextView' and method 'onDoneClick'");
    target.mToolbarRightActionTextView = Utils.castView(view, R.id.tvRightActionText, "field 'mToolbarRightActionTextView'", TextView.class);
    view7f0a0417 = view;
    // The debouncing listener ignores further clicks on bound views until the main thread has
    // moved on, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivActionLeftIcon, "field 'mBackButton' and method 'onActionBackClick'");
    target.mBackButton = Utils.castView(view, R.id.ivActionLeftIcon, "field 'mBackButton'", ImageView.class);
    view7f0a01a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionBackClick(p0);
      }
    });
    target.mFiltersContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_filters_container, "field 'mFiltersContainerLinearLayout'", LinearLayout.class);
    // The crop button has no field; it is looked up only so onCropClick can be attached.
    view = Utils.findRequiredView(source, R.id.crop, "method 'onCropClick'");
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCropClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageFiltersActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageContainer = null;
    target.mToolbarTitleTextView = null;
    target.mToolbarRightActionTextView = null;
    target.mBackButton = null;
    target.mFiltersContainerLinearLayout = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    view7f0a0417.setOnClickListener(null);
    view7f0a0417 = null;
    view7f0a01a4.setOnClickListener(null);
    view7f0a01a4 = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
