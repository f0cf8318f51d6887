/*
 * Contract whose only addition to BaseView is displaying the given profile.
 */
package com.syritec.syritec.presenter.view.profile;

import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.view.base.BaseView;

public interface OwnerProfileView extends BaseView {
    void showProfileInfo(Profile profile);
}
