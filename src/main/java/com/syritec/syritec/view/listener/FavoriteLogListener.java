/*
 * Post-click callbacks for a favorites log, adding a visibility toggle for a post and a date tap.
 */
package com.syritec.syritec.view.listener;

import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.view.listener.base.BasePostClickListener;

public interface FavoriteLogListener extends BasePostClickListener{
    void onChangeVisibilityClick(Post post, boolean visibility);
    void onDateClick();
}
