/*
 * Comment list contract: supplies an id to its caller and displays comments.
 */
package com.syritec.syritec.presenter.view.post;

import com.syritec.syritec.model.dto.Comment;

import java.util.List;

public interface CommentsView extends BaseCommentView {
    Long provideId();

    void showComments(List<Comment> comments);
}
