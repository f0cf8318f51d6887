/*
 * Contract that signals a post was shared, on top of BaseView.
 */
package com.syritec.syritec.presenter.view.share;

import com.syritec.syritec.presenter.view.base.BaseView;

public interface SharePostView extends BaseView {
    void showPostShared();
}
