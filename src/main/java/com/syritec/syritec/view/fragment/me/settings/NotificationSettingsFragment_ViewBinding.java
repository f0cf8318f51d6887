/*
 * Looks up the six notification switches of NotificationSettingsFragment by id and assigns them to
 * its fields. On unbind it nulls those fields before letting the base class clear its own
 * bindings.
 */
package com.syritec.syritec.view.fragment.me.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class NotificationSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NotificationSettingsFragment target;

  public NotificationSettingsFragment_ViewBinding(NotificationSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.swNewFollowed = Utils.findRequiredViewAsType(source, R.id.swNewFollowed, "field 'swNewFollowed'", SwitchCompat.class);
    target.swNewPost = Utils.findRequiredViewAsType(source, R.id.swNewPost, "field 'swNewPost'", SwitchCompat.class);
    target.swNewFriend = Utils.findRequiredViewAsType(source, R.id.swNewFriend, "field 'swNewFriend'", SwitchCompat.class);
    // The field swRatingComment is bound from the view id swCommentRating; the two names differ.
    target.swRatingComment = Utils.findRequiredViewAsType(source, R.id.swCommentRating, "field 'swRatingComment'", SwitchCompat.class);
    target.swMentioned = Utils.findRequiredViewAsType(source, R.id.swMentioned, "field 'swMentioned'", SwitchCompat.class);
    target.swDirectPost = Utils.findRequiredViewAsType(source, R.id.swDirectPost, "field 'swDirectPost'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    NotificationSettingsFragment target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swNewFollowed = null;
    target.swNewPost = null;
    target.swNewFriend = null;
    target.swRatingComment = null;
    target.swMentioned = null;
    target.swDirectPost = null;

    super.unbind();
  }
}
