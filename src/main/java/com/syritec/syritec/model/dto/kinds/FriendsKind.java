/*
 * Friend sources; toString lowercases the name, so FACEBOOK_FRIEND becomes "facebook_friend".
 */
package com.syritec.syritec.model.dto.kinds;

public enum FriendsKind {
    FACEBOOK_FRIEND,
    CONTACTS_FRIEND,
    FRIEND_OF_FRIENDS;

    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
