/*
 * Fills each row of a friend-suggestion list with a user's name, extra info, avatar and a follow
 * button, on top of PossibleFriendsAdapter. setData swaps in the whole list and rebinds every row.
 * onBindViewHolder picks one of three button states from the user's followed value: null gives
 * Follow, PENDING (any letter case) gives Pending, and any other value gives Unfollow. A button
 * click first changes the followed value in the list and rebinds that row, then tells the listener
 * the value the row had before the click.
 */
package com.syritec.syritec.view.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.view.adapter.profile.PossibleFriendsAdapter;
import com.syritec.syritec.view.listener.UserItemListener;
import com.syritec.syritec.view.util.UserUtils;

import java.util.List;

public class FacebookFriendsAdapter extends PossibleFriendsAdapter {

    public FacebookFriendsAdapter(UserItemListener listener) {
        super(listener);
    }

    @Override
    public void setData(List<User> data) {
        // Keeps the caller's list itself, so button clicks change the followed field of the
        // caller's User objects.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PossibleFriendVH holder, int position) {
        final User currentUser = data.get(position);
        holder.tvUserName.setText(currentUser.getFullName());
        holder.tvUserInfo.setText(getAdditionalUserInfo(currentUser));
        // Users without an avatar get a drawn two-letter avatar sized to the notification avatar
        // dimension instead of a loaded image.
        if (currentUser.getAvatar() != null)
            Glide.with(holder.itemView.getContext())
                    .load(currentUser.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM))
                    .into(holder.ivUserAvatar);
        else {
            // Cancels any Glide load still running for this recycled view, so an earlier user's
            // image cannot land on top of the two-letter drawable.
            Glide.with(holder.itemView.getContext()).clear(holder.ivUserAvatar);
            holder.ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(currentUser,
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
        }
        // A null followed value means there is no follow relation yet, so the button offers to
        // follow.
        if (currentUser.getFollowed() == null) {
            holder.tvBtnFriendStatus.setText(R.string.follow);
            holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.follow_btn_normal));
            holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_follow_btn_selector));
            holder.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder being removed or waiting for layout has no position, and
                    // data.get(-1) would throw.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The old status is saved before it is overwritten, because the listener
                    // receives the status from before the click.
                    String followed = data.get(holder.getAdapterPosition()).getFollowed();
                    // A followable user becomes ACCEPTED at once; any other user only gets a
                    // PENDING request until it is answered.
                    if (currentUser.getFollowable()) {
                        data.get(holder.getAdapterPosition()).setFollowed(FollowedKind.ACCEPTED.toString());
                    } else {
                        data.get(holder.getAdapterPosition()).setFollowed(FollowedKind.PENDING.toString());
                    }
                    // Rebinding the row shows the new state and attaches the click handler that
                    // matches it.
                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onFollowBtnClick(followed, currentUser);
                }
            });
        } else if (currentUser.getFollowed().equalsIgnoreCase(FollowedKind.PENDING.toString())) {
            // Pending rows use the neutral style; a click cancels the request by setting the
            // status back to null.
            holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_reg_btn_selector));
            holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text_reg));
            holder.tvBtnFriendStatus.setText(R.string.pending);
            holder.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String followed = data.get(holder.getAdapterPosition()).getFollowed();
                    data.get(holder.getAdapterPosition()).setFollowed(null);
                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onUnfollowBtnClick(followed, currentUser);
                }
            });
        } else {
            // Any value other than null or PENDING, such as ACCEPTED, lands here; a click clears
            // the status and reports an unfollow.
            holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_remove_btn_selector));
            holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.remove_btn_normal));
            holder.tvBtnFriendStatus.setText(R.string.unfollow);
            holder.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String followed = data.get(holder.getAdapterPosition()).getFollowed();
                    data.get(holder.getAdapterPosition()).setFollowed(null);
                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onUnfollowBtnClick(followed, currentUser);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 2, so any view-type switch in the parent class always sees
        // the same kind of row.
        return 2;
    }

}
