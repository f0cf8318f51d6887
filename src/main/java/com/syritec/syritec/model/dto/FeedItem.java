/*
 * One feed entry as parsed by Gson: an id, a kind string and a post, plus a banner flag that no
 * JSON key maps to.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedItem {

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "kind")
    private String kind;

    @Expose
    @SerializedName(value = "post")
    private Post post;

    private boolean isPossibleBanner;

    public FeedItem() {
        isPossibleBanner = false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public boolean isPossibleBanner() {
        return isPossibleBanner;
    }

    public void setPossibleBanner(boolean possibleBanner) {
        isPossibleBanner = possibleBanner;
    }

    /**
     * Needs kind to be set, since it calls equalsIgnoreCase on it. The match ignores case, so
     * "POST" or "Post" also count as a post.
     */
    public boolean isPost() {
        return getKind().equalsIgnoreCase("post");
    }
}
