/*
 * Owner post callbacks plus log-more and date taps; its EditOpenSection enum is what
 * UserScreenListener.onEditClick receives.
 */
package com.syritec.syritec.view.listener;

import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.view.listener.base.BaseOwnerPostClickListener;

public interface MeLogListener extends BaseOwnerPostClickListener {
    enum EditOpenSection {
        About,
        Location,
        Default;
    }
    void onLogMoreClick();
    void onDateClick(Post post);
}
