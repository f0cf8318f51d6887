/*
 * Connects AddImageCaptionFragment's mCaptionEditText to the view with id et_image_caption when
 * constructed, and sets it back to null on unbind. findRequiredViewAsType fails if that view is
 * missing or is not an EditText. Unbind can succeed only once, because it clears target and a
 * second call throws.
 */
package com.syritec.syritec.view.fragment.edit.image;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;

public class AddImageCaptionFragment_ViewBinding implements Unbinder {
  private AddImageCaptionFragment target;

  @UiThread
  public AddImageCaptionFragment_ViewBinding(AddImageCaptionFragment target, View source) {
    this.target = target;

    target.mCaptionEditText = Utils.findRequiredViewAsType(source, R.id.et_image_caption, "field 'mCaptionEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageCaptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptionEditText = null;
  }
}
