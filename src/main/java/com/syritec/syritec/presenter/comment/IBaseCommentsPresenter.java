/*
 * Comment actions a screen needs: load a page for a target, delete one, add one.
 */
package com.syritec.syritec.presenter.comment;

import com.syritec.syritec.model.dto.AddCommentBody;

public interface IBaseCommentsPresenter {

    void getComments(boolean isFromRefresh, Long targetId);

    void deleteComment(Long id);

    void addComment(Long id, String comment, Long replyId, AddCommentBody addCommentBody);
}
