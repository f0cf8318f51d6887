/*
 * Profile kinds; the names are already lowercase, so the toString override returns them unchanged.
 */
package com.syritec.syritec.model.dto.kinds;

public enum ProfileKind {
    plain_user, facebook_user, wechat_user, googleplus_user, instagram_user, twitter_user;

    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
