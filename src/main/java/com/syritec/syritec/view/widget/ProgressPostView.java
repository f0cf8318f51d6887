/*
 * Shows upload progress as a percentage label and a progress bar, both filled from a single float
 * passed to bindData. Each constructor inflates the layout through init, which looks up both views
 * itself. The @BindView annotations name the same ids.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.syritec.syritec.R;

public class ProgressPostView extends FrameLayout {
    @BindView(R.id.pbImageUploading)
    ProgressBar pbPostUploadingStatus;
    @BindView(R.id.tvProgress)
    TextView tvProgress;

    public ProgressPostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ProgressPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressPostView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_log_progress, this, true);
        // The fields are filled directly with findViewById, so the view works without a
        // ButterKnife bind call.
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        pbPostUploadingStatus = (ProgressBar) findViewById(R.id.pbImageUploading);

    }

    public void bindData(float progress) {
        // The cast truncates toward zero, so 42.9 shows as 42 in both the label and the bar.
        int roundedProgress = (int) progress;
        // The post_progress string is a format pattern that takes one integer argument.
        tvProgress.setText(String.format(getContext().getString(R.string.post_progress), roundedProgress));
        pbPostUploadingStatus.setProgress(roundedProgress);
    }
}
