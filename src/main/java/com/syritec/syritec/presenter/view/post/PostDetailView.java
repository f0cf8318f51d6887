/*
 * Post detail contract: displays a post and its comments, and signals that the post was deleted.
 */
package com.syritec.syritec.presenter.view.post;

import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface PostDetailView extends BaseView {
    void showPost(Post post);
    void showComments(List<Comment> objects);
    void showPostDelete();
}
