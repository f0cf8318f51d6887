/*
 * Builds a comment's popup menu, picking one of four menu resources by whether the author is the
 * current profile and whether another user is mentioned, then titling the user entries with full
 * names.
 */
package com.syritec.syritec.view.util;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.util.ApplicationState;

public class MenuPopHelper
{

    public static PopupMenu getCommentPopupMenu(Comment comment, View view)
    {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        // Compares the unboxed long values, since == on Long objects compares references; a null
        // user, id or current profile throws here.
        if (comment.getUser().getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue())
        {
            if(comment.getMentionedUser() != null)
            {
                popupMenu.inflate(R.menu.menu_pop_comment_owner_mention);
                popupMenu.getMenu().findItem(R.id.idMenuUserMention).setTitle(comment.getMentionedUser().getFullName());
            }
            else
            {
                popupMenu.inflate(R.menu.menu_pop_comment_owner);
            }
        }
        else
        {
            if(comment.getMentionedUser() != null)
            {
                popupMenu.inflate(R.menu.menu_pop_comment_mention);
                popupMenu.getMenu().findItem(R.id.idMenuUserMention).setTitle(comment.getMentionedUser().getFullName());
            }
            else
            {
                popupMenu.inflate(R.menu.menu_pop_comment);
            }
        }
        // Set for every layout, so all four menus must contain idMenuUser.
        popupMenu.getMenu().findItem(R.id.idMenuUser).setTitle(comment.getUser().getFullName());
        return popupMenu;
    }
}
