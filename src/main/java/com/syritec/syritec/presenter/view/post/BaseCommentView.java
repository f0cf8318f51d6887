/*
 * Comment view contract that adds a callback receiving a sent comment to BaseMentioningView.
 */
package com.syritec.syritec.presenter.view.post;

import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.presenter.view.base.BaseMentioningView;

public interface BaseCommentView extends BaseMentioningView {
    void showCommentSend(Comment comment);
}
