/*
 * Shows a list of users as rows with a name, follower counts, an avatar and a follow-status
 * button, and handles taps on them. onBindViewHolder fills each row from the shared data list. It
 * picks one of four button states from the user's followed value and the followable or
 * unfollowable flags. Button taps change that list in place, rebind the row through
 * notifyItemChanged and then report to the UserItemListener, passing the status held before the
 * change.
 */
package com.syritec.syritec.view.adapter.profile;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.listener.UserItemListener;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.UserVH> {

    /**
     * Backing list shared with the click handlers, which change its entries in place; null means
     * no rows.
     */
    protected List<User> data;
    /**
     * Receives row and button taps; it is called without a null check, so it must be set before
     * the user can tap a row.
     */
    protected UserItemListener listener;

    public UsersAdapter(UserItemListener listener) {
        this.listener = listener;
    }

    @Override
    public UserVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_possible_friend, parent, false);

        return new UserVH(view);
    }

    public void setListener(UserItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<User> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(UserVH holder, int pos) {
        final User currentUser = data.get(pos);

        // The row tap reports the user captured at bind time, which is the one shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserClick(currentUser);
            }
        });
        holder.tvUserName.setText(currentUser.getFullName());
        holder.tvUserInfo.setText(getAdditionalUserInfo(currentUser));

        // With no avatar, the Glide request on this recycled view is cleared first, so an image
        // still loading for a previous user cannot replace the two-letter drawable. Width and
        // height both use the same dimension.
        if (currentUser.getAvatar() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(currentUser.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM))
                    .into(holder.ivUserAvatar);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.ivUserAvatar);
            holder.ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(currentUser,
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
        }

        // Ids are boxed, so they are compared as long values rather than by reference, and the
        // current profile must be non-null. The signed-in user's own row never shows a button.
        // Other rows are made visible again because a recycled holder may have hidden them.
        if (currentUser.getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
            holder.tvBtnFriendStatus.setVisibility(View.GONE);
            holder.flBtnFriendStatus.setVisibility(View.GONE);
        } else {
            holder.tvBtnFriendStatus.setVisibility(View.VISIBLE);
            holder.flBtnFriendStatus.setVisibility(View.VISIBLE);
        }

        // A null followed value means there is no relation yet, so the button offers to follow.
        if (currentUser.getFollowed() == null) {
            holder.tvBtnFriendStatus.setText(R.string.follow);
            holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.follow_btn_normal));
            holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_follow_btn_selector));

            View.OnClickListener followOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not taken from bind time, because
                    // rows may have moved since. A row that is being removed reports NO_POSITION,
                    // and the tap is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String oldFollowStatus = data.get(holder.getAdapterPosition()).getFollowed();

                    // A followable user becomes ACCEPTED at once and any other becomes PENDING.
                    // For example, a followable user goes from null to ACCEPTED, the rebind then
                    // takes the unfollow branch or the hidden branch, and the listener receives
                    // null as the old status.
                    if (currentUser.getFollowable()) {
                        data.get(holder.getAdapterPosition()).setFollowed(FollowedKind.ACCEPTED.toString());
                    } else {
                        data.get(holder.getAdapterPosition()).setFollowed(FollowedKind.PENDING.toString());
                    }

                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onFollowBtnClick(oldFollowStatus, currentUser);
                }
            };

            holder.tvBtnFriendStatus.setOnClickListener(followOnClickListener);
            holder.flBtnFriendStatus.setOnClickListener(followOnClickListener);
        } else if (currentUser.getFollowed().equalsIgnoreCase(FollowedKind.PENDING.toString())) {
            holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_reg_btn_selector));
            holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text_reg));
            holder.tvBtnFriendStatus.setText(R.string.pending);

            View.OnClickListener unfollowOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String oldFollowStatus = data.get(holder.getAdapterPosition()).getFollowed();
                    data.get(holder.getAdapterPosition()).setFollowed(null);

                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onUnfollowBtnClick(oldFollowStatus, currentUser);
                }
            };

            holder.tvBtnFriendStatus.setOnClickListener(unfollowOnClickListener);
            holder.flBtnFriendStatus.setOnClickListener(unfollowOnClickListener);
        } else if (currentUser.getUnfollowable()) {
            holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_remove_btn_selector));
            holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.remove_btn_normal));
            holder.tvBtnFriendStatus.setText(R.string.unfollow);

            View.OnClickListener unfollowOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String oldFollowStatus = data.get(holder.getAdapterPosition()).getFollowed();
                    data.get(holder.getAdapterPosition()).setFollowed(null);

                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onUnfollowBtnClick(oldFollowStatus, currentUser);
                }
            };

            holder.tvBtnFriendStatus.setOnClickListener(unfollowOnClickListener);
            holder.flBtnFriendStatus.setOnClickListener(unfollowOnClickListener);
        } else {
            holder.tvBtnFriendStatus.setVisibility(View.GONE);
            holder.flBtnFriendStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the secondary line from followers, followings and city, joined by " | ". With 12
     * followers and 3 followees the result is "12 Followers | 3 Followings". A non-empty city name
     * adds a third part, while a null location or an empty city leaves it off.
     */
    protected String getAdditionalUserInfo(User user) {
        String additionalInfo = (user.getFollowerCount() + " Followers" + " | ");
        additionalInfo = additionalInfo.concat(user.getFolloweeCount() + " Followings");
        String cityName = user.getLocation() != null ? user.getLocation().getCityName() : "";

        if (!TextUtils.isEmpty(cityName)) {
            additionalInfo = additionalInfo.concat(" | ").concat(cityName);
        }

        return additionalInfo;
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds one row's views. The constructor finds every view itself with findViewById, including
     * the FrameLayout around the status button, which has no binding annotation.
     */
    protected class UserVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tvUserName)
        public WorkSansTextView tvUserName;

        @BindView(R.id.tvUserInfo)
        public WorkSansTextView tvUserInfo;

        @BindView(R.id.ivUserAvatar)
        public ImageView ivUserAvatar;

        @BindView(R.id.tvFriendStatusBtn)
        public WorkSansTextView tvBtnFriendStatus;

        /**
         * Container around the status button; it gets the same visibility and click handler as the
         * text button, so a tap on either acts the same way.
         */
        public FrameLayout flBtnFriendStatus;

        UserVH(View view) {
            super(view);

            tvUserName = (WorkSansTextView) view.findViewById(R.id.tvUserName);
            tvUserInfo = (WorkSansTextView) view.findViewById(R.id.tvUserInfo);
            ivUserAvatar = (ImageView) view.findViewById(R.id.ivUserAvatar);
            tvBtnFriendStatus = (WorkSansTextView) view.findViewById(R.id.tvFriendStatusBtn);
            flBtnFriendStatus = (FrameLayout) view.findViewById(R.id.flFriendStatusBtn);
        }
    }

}
