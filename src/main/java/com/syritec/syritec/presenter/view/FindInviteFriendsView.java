/*
 * View contract with a single callback that takes no data, beyond the BaseView defaults.
 */
package com.syritec.syritec.presenter.view;

import com.syritec.syritec.presenter.view.base.BaseView;

public interface FindInviteFriendsView extends BaseView {

    void showContactsUploaded();

}
