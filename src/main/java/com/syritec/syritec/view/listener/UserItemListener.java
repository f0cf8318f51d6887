/*
 * Joins follow buttons and user taps into one type for user rows.
 */
package com.syritec.syritec.view.listener;

public interface UserItemListener extends FollowListener, BaseUserItemClickListener {
}
