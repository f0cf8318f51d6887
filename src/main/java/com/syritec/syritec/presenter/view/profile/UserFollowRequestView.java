/*
 * Contract whose only addition to BaseView is displaying a list of follow request items.
 */
package com.syritec.syritec.presenter.view.profile;

import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface UserFollowRequestView extends BaseView {
    void showFollowRequests(List<FollowingRequestItem> objects);
}
