/*
 * Shows a checkable list of users and records the ids of the ones picked. Users are held in a
 * LinkedHashSet, so duplicates by User.equals are dropped while insertion order sets row order;
 * each bind turns the set into an array to reach position i. Tapping a row flips the user's
 * checked flag, updates pickUsersIds and a counter, tells the OnUserShareClickListener and redraws
 * that row.
 */
package com.syritec.syritec.view.adapter.share;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SharePostFriendsAdapter extends RecyclerView.Adapter<SharePostFriendsAdapter.UserVH> {

    protected LinkedHashSet<User> data = new LinkedHashSet<>();
    protected OnUserShareClickListener listener;
    private int countCheckedUser = 0;
    /**
     * Ids are added in tap order; setData starts a new list, so a list obtained earlier from
     * getCheckedUsersIds stops being updated.
     */
    private List<Long> pickUsersIds = new ArrayList<>();


    public SharePostFriendsAdapter(OnUserShareClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public UserVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup
                .getContext());
        View view = inflater.inflate(R.layout.item_share_friend, viewGroup, false);
        return new UserVH(view);
    }

    public void setListener(OnUserShareClickListener listener) {
        this.listener = listener;
    }

    /**
     * addAll skips users already in the set, so a repeated batch adds no duplicate rows.
     */
    public void addData(List<User> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces both the set and the picked ids with new instances instead of clearing them.
     */
    public void setData(List<User> data) {
        this.pickUsersIds = new ArrayList<>();
        this.data = new LinkedHashSet<>();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public List<Long> getCheckedUsersIds() {
        return pickUsersIds;
    }

    @Override
    public void onBindViewHolder(@NonNull UserVH userVH, int i) {
        // toArray copies the whole set on every bind, in insertion order, so position i matches
        // the i-th user added.
        userVH.bindView((User) data.toArray()[i], listener);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class UserVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tvUserName)
        public WorkSansTextView tvUserName;
        @BindView(R.id.tvUserInfo)
        public WorkSansTextView tvUserInfo;
        @BindView(R.id.ivUserAvatar)
        public ImageView ivUserAvatar;
        @BindView(R.id.cbCheckFriend)
        public AppCompatCheckBox cbCheck;

        UserVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(final User user, final OnUserShareClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id list follows the flag before it flips: unchecked means add the id,
                    // checked means remove it.
                    if (!user.isChecked()) {
                        pickUsersIds.add(user.getId());
                        countCheckedUser++;
                    } else {
                        countCheckedUser--;
                        // remove receives a Long, so the id is removed by value, not by index.
                        pickUsersIds.remove(user.getId());
                    }
                    user.setChecked(!user.isChecked());
                    // The listener receives the new state and the row's position at click time.
                    listener.onUserClick(user, user.isChecked(), getAdapterPosition());
                    // Redrawing only this row brings its checkbox in line with the flipped flag.
                    notifyItemChanged(getAdapterPosition());
                }
            });
            cbCheck.setChecked(user.isChecked());
            tvUserName.setText(user.getFullName());
            tvUserInfo.setText(getAdditionalUserInfo(user));
            if (user.getAvatar() != null) {
                Glide.with(itemView.getContext())
                        .load(user.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM))
                        .into(ivUserAvatar);
            } else {
                Glide.with(itemView.getContext()).clear(ivUserAvatar);
                ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(user,
                        itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                        itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
            }
        }

        /**
         * e.g. 12 followers, 3 followees and city Paris give "12 Followers | 3 Followings |
         * Paris"; with no location or an empty city name the last part is left off.
         */
        protected String getAdditionalUserInfo(User user) {
            String followers = user.getFollowerCount()
                    + " Followers | ";
            String followings = user.getFolloweeCount() + " Followings";
            String location = user.getLocation() != null ? user.getLocation().getCityName() : "";
            if (!TextUtils.isEmpty(location)) {
                return followers.concat(followings).concat(" | ").concat(location);
            }
            return followers.concat(followings);
        }
    }

    /**
     * postPosition is the adapter position of the tapped row.
     */
    public interface OnUserShareClickListener {
        void onUserClick(User user, boolean isChecked, int postPosition);
    }

}
