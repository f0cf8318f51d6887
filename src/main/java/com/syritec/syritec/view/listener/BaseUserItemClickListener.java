/*
 * Single callback a user item calls with the User that was tapped.
 */
package com.syritec.syritec.view.listener;

import com.syritec.syritec.model.dto.User;

public interface BaseUserItemClickListener {
    void onUserClick(User user);
}
