/*
 * A vertical preview tile: a GPUImageView shows a bitmap through a filter, with the filter's name
 * below it. init inflates view_filter_preview into this layout and binds the two fields, so every
 * setter relies on the constructor having run init.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritec.syritec.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FilterPreviewView extends LinearLayout {
    @BindView(R.id.iv_filter_preview)
    protected GPUImageView mFilterPreviewGpuImageView;
    @BindView(R.id.tv_filter_name)
    protected TextView mFilterNameTextView;

    public FilterPreviewView(Context context) {
        this(context, null);
    }

    public FilterPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setFilterName(String filterName) {
        mFilterNameTextView.setText(filterName);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mFilterPreviewGpuImageView.setImage(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        mFilterPreviewGpuImageView.setFilter(filter);
    }

    public GPUImageFilter getFilter() {
        return mFilterPreviewGpuImageView.getFilter();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_filter_preview, this);
        // Fills the annotated fields from the inflated children, so it must follow the inflate
        // call.
        ButterKnife.bind(this);
        // CENTER_CROP fills the preview area, cropping the image rather than leaving empty bands.
        mFilterPreviewGpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP);
    }
}
