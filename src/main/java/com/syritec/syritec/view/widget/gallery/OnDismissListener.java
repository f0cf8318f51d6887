package com.syritec.syritec.view.widget.gallery;

/**
 * Told when the user swipes the ImageViewerView's picture away vertically.
 */
public interface OnDismissListener {

    void onDismiss();
}
