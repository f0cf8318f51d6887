/*
 * Follow list sides; toString lowercases the name, so FOLLOWEES becomes "followees".
 */
package com.syritec.syritec.model.dto.kinds;

public enum FollowersKind {
    FOLLOWERS, FOLLOWEES;

    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
