package com.syritec.syritec.model.event;

import com.syritec.syritec.model.dto.Post;

/**
 * Tells that a post was deleted. post is the deleted post when the sender knows it.
 */
public class EventPostDelete {
    private Post post;

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }
}
