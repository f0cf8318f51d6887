/*
 * Feed entry kinds; toString lowercases the name, so POST becomes "post".
 */
package com.syritec.syritec.model.dto.kinds;

public enum FeedItemKind {
    POST, INVITE_FRIENDS_BANNER, FIND_FRIENDS_BANNER;

    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
