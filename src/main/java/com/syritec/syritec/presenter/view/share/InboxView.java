/*
 * Inbox contract: displays inbox posts and reports deletion of the post at a given list position.
 */
package com.syritec.syritec.presenter.view.share;

import com.syritec.syritec.model.dto.InboxPost;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface InboxView extends BaseView {
    void showInboxPosts(List<InboxPost> objects);
    void inboxDeleted(int postPosition);
}
