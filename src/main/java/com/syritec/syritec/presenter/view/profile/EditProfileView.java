/*
 * Profile form contract: reports a successfully edited profile and displays a list of users for
 * mentioning.
 */
package com.syritec.syritec.presenter.view.profile;

import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.view.base.BaseFormView;

import java.util.List;

public interface EditProfileView extends BaseFormView {
    void showSuccessEdited(Profile profile);
    void showMentioningUsers(List<User> users);
}
