/*
 * Displays a list of suggested users as cards with first and last name, an avatar and a
 * follow-status button, and forwards row and button taps to a listener. The caller supplies the
 * list through setData and the callback through setListener; the listener must be set before any
 * tap, because the click handlers call it without a null check. A button tap changes the tapped
 * user's followed value in the shared list, rebinds that row so the button redraws in its new
 * state, and then reports the previous value to the listener.
 */
package com.syritec.syritec.view.adapter.feed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.view.listener.PossibleFriendsBannerListener;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class PossibleFriendsBannerAdapter extends RecyclerView.Adapter<PossibleFriendsBannerAdapter.UserVH> {

    /**
     * Each field carries a binding annotation and is also assigned with findViewById in the
     * constructor, so the views are available whether or not the generated binding class runs.
     */
    protected class UserVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFirstName)
        public WorkSansTextView tvFirstname;
        @BindView(R.id.tvLastName)
        public WorkSansTextView tvLastname;
        @BindView(R.id.ivUserAvatar)
        public ImageView ivUserAvatar;
        @BindView(R.id.tvFriendStatusBtn)
        public WorkSansTextView tvBtnFriendStatus;

        UserVH(View itemView) {
            super(itemView);

            tvFirstname = itemView.findViewById(R.id.tvFirstName);
            tvLastname = itemView.findViewById(R.id.tvLastName);
            ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
            tvBtnFriendStatus = itemView.findViewById(R.id.tvFriendStatusBtn);
        }
    }

    /**
     * The caller's list is kept by reference, and button taps change the followed value of its
     * User objects in place.
     */
    protected List<User> data;
    protected PossibleFriendsBannerListener listener;

    @NonNull
    @Override
    public UserVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_banner, parent, false);
        return new UserVH(view);
    }

    public void setListener(PossibleFriendsBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every row. A null list is allowed and shows no rows.
     */
    public void setData(List<User> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull UserVH holder, int position) {
        // Declared final so that the anonymous click handlers below can capture the user bound at
        // this position.
        final User currentUser = data.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserClick(currentUser);
            }
        });

        // An empty or null first name clears the text, so a recycled holder cannot keep showing
        // the previous user's name.
        if (!TextUtils.isEmpty(currentUser.getFirstName())) {
            holder.tvFirstname.setText(currentUser.getFirstName());
        } else {
            holder.tvFirstname.setText(null);
        }
        // An empty last name collapses the view with GONE, which removes its space from the
        // layout.
        if (!TextUtils.isEmpty(currentUser.getLastName())) {
            holder.tvLastname.setVisibility(View.VISIBLE);
            holder.tvLastname.setText(currentUser.getLastName());
        } else {
            holder.tvLastname.setVisibility(View.GONE);
        }

        holder.tvLastname.setText(currentUser.getLastName());
        // With an avatar, Glide loads its MEDIUM image. Without one, the pending Glide request on
        // this recycled view is cleared first, so a late load from an earlier user cannot
        // overwrite the letter drawable.
        if (currentUser.getAvatar() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(currentUser.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM))
                    .into(holder.ivUserAvatar);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.ivUserAvatar);
            // The same dimension is passed for width and height, so the generated letter avatar is
            // square.
            holder.ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(
                    currentUser,
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                    holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)
            ));
        }
        // The button has three states. A null followed value shows Follow, "PENDING" (any letter
        // case) shows Pending, and any other non-null value shows Unfollow.
        if (currentUser.getFollowed() == null) {
            holder.tvBtnFriendStatus.setText(R.string.follow);
            holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.follow_btn_normal));
            holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_follow_btn_selector));
            holder.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row no longer has a valid adapter position, so the tap
                    // is ignored rather than indexing the list with -1.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The value is read before the user is changed, so the listener receives the
                    // state the tap started from.
                    String followed = data.get(holder.getAdapterPosition()).getFollowed();
                    // A followable user moves straight to ACCEPTED, so the row redraws as
                    // Unfollow. Otherwise it moves to PENDING and the row redraws as Pending.
                    if (currentUser.getFollowable()) {
                        data.get(holder.getAdapterPosition()).setFollowed(FollowedKind.ACCEPTED.toString());
                    } else {
                        data.get(holder.getAdapterPosition()).setFollowed(FollowedKind.PENDING.toString());
                    }
                    // Rebinding the row runs onBindViewHolder again, which re-selects the branch
                    // and sets a new button listener for the new state.
                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onFollowBtnClick(followed, currentUser);
                }
            });
        } else if (currentUser.getFollowed().equalsIgnoreCase(FollowedKind.PENDING.toString())) {
            holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_reg_btn_selector));
            holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text_reg));
            holder.tvBtnFriendStatus.setText(R.string.pending);
            holder.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String followed = data.get(holder.getAdapterPosition()).getFollowed();
                    // Setting the value to null cancels the pending state, so the row redraws with
                    // the Follow button.
                    data.get(holder.getAdapterPosition()).setFollowed(null);
                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onUnfollowBtnClick(followed, currentUser);
                }
            });
        } else {
            // Reached for any non-null value other than PENDING, for example ACCEPTED.
            holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_remove_btn_selector));
            holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.remove_btn_normal));
            holder.tvBtnFriendStatus.setText(R.string.unfollow);

            holder.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    String followed = data.get(holder.getAdapterPosition()).getFollowed();
                    // Setting the value to null turns the row back into a Follow button. The old
                    // value still goes to the listener.
                    data.get(holder.getAdapterPosition()).setFollowed(null);
                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onUnfollowBtnClick(followed, currentUser);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Treating a null list as empty lets the adapter be attached before setData is called.
        return data != null ? data.size() : 0;
    }
}
