/*
 * Assigns FilterPreviewView's two bound fields by finding their required views by id in a source
 * view, and unbind clears them again. The one-argument constructor uses the target itself as the
 * source.
 */
package com.syritec.syritec.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterPreviewView_ViewBinding implements Unbinder {
  private FilterPreviewView target;

  public FilterPreviewView_ViewBinding(FilterPreviewView target) {
    this(target, target);
  }

  public FilterPreviewView_ViewBinding(FilterPreviewView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in its message.
    target.mFilterPreviewGpuImageView = Utils.findRequiredViewAsType(source, R.id.iv_filter_preview, "field 'mFilterPreviewGpuImageView'", GPUImageView.class);
    target.mFilterNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'mFilterNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterPreviewView target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterPreviewGpuImageView = null;
    target.mFilterNameTextView = null;
  }
}
