/*
 * Contract whose only addition to BaseView is displaying a list of notifications.
 */
package com.syritec.syritec.presenter.view.profile;

import com.syritec.syritec.model.dto.Notification;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface NotificationsView extends BaseView {
    void showNotifications(List<Notification> notificationList);
}
