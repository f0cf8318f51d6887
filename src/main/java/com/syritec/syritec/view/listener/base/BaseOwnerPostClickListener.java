/*
 * Post callbacks for a post's owner, adding a visibility change for a post.
 */
package com.syritec.syritec.view.listener.base;

import com.syritec.syritec.model.dto.Post;

public interface BaseOwnerPostClickListener extends BasePostClickListener {
    void onChangeVisibilityClick(Post post, boolean visibility);
}
