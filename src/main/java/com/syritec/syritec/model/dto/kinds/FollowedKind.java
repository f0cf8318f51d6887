/*
 * Follow states; toString lowercases the name, so PENDING becomes "pending".
 */
package com.syritec.syritec.model.dto.kinds;

public enum FollowedKind {
    ACCEPTED, PENDING;

    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
