/*
 * Turns a flat list of suggested users into a sectioned list with sticky headers for a SuperSLim
 * layout manager, and draws each user with an avatar, counts and a follow button. setData must run
 * first: it walks the users in order, adds a header row wherever the friendship kind changes, and
 * records for every row the adapter position of its section header. onBindViewHolder then reads
 * those wrappers, draws either a header or a user row, and stamps each row's layout params with
 * its section start. Follow-button taps change the User object in place, rebind the row, and
 * report the previous followed value to the UserItemListener.
 */
package com.syritec.syritec.view.adapter.profile;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.model.dto.kinds.FriendsKind;
import com.syritec.syritec.view.listener.UserItemListener;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

public class PossibleFriendsAdapter extends RecyclerView.Adapter<PossibleFriendsAdapter.PossibleFriendVH> {

    /**
     * Last list passed to setData, kept as given; all rendering reads preparedData instead.
     */
    protected List<User> data;

    /**
     * Rows actually shown: one wrapper per user plus one header wrapper per section, so its size
     * equals getItemCount and its indices are adapter positions.
     */
    protected List<ItemWrapper> preparedData = new ArrayList<>();

    /**
     * Receives row taps and follow or unfollow taps; every bind installs listeners that call it
     * without a null check.
     */
    protected UserItemListener listener;

    private static final int HEADER_TYPE = 1;
    protected static final int ITEM_TYPE = 2;

    /**
     * One adapter row. A header wrapper holds the same User as the first item of its section,
     * which getHeaderTitle uses to pick the title; firstPosition is the adapter position of the
     * section's header, shared by the header and all its items.
     */
    private static class ItemWrapper {
        User user;
        int firstPosition;
        boolean isHeader;

        public ItemWrapper(User user, int firstPosition, boolean isHeader) {
            this.user = user;
            this.firstPosition = firstPosition;
            this.isHeader = isHeader;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public int getFirstPosition() {
            return firstPosition;
        }

        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }
    }

    public PossibleFriendsAdapter(UserItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PossibleFriendVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = (viewType == HEADER_TYPE) ? LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_possible_friends_sticky_header, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_possible_friend, parent, false);
        return new PossibleFriendVH(itemView);
    }

    /**
     * Rebuilds preparedData from scratch; i is the next adapter position and always equals
     * preparedData.size(). A new section starts when the user's friendship kind differs, ignoring
     * case, from the previous user's, except that a CONTACTS_FRIEND right after a FACEBOOK_FRIEND
     * stays in the same section; the reverse order does start one. Example: kinds FACEBOOK_FRIEND,
     * CONTACTS_FRIEND, another kind give header(0), item(0), item(0), header(3), item(3), the
     * numbers being firstPosition. Every friendship kind must be non-null or equalsIgnoreCase
     * throws.
     */
    public void setData(List<User> data) {
        preparedData = new ArrayList<>();
        int firstPositionInSection = 0;
        int i = 0;
        for (User user : data) {
            // The first user always opens a section at position 0, so it takes two rows.
            if (i == 0) {
                // Add List Header.
                ItemWrapper header = new ItemWrapper(user, firstPositionInSection, true);
                preparedData.add(header);
                ItemWrapper item = new ItemWrapper(user, firstPositionInSection, false);
                preparedData.add(item);
                i = i + 2;
            } else {
                // Compares against the last row added, which is always the previous user's item
                // row, so only neighbouring kinds matter; a kind that comes back later opens a
                // second section.
                if (!preparedData.get(preparedData.size() - 1).getUser().getFriendshipKind()
                        .equalsIgnoreCase(user.getFriendshipKind()) &&
                        !(preparedData.get(preparedData.size() - 1).getUser().getFriendshipKind()
                                .equalsIgnoreCase(FriendsKind.FACEBOOK_FRIEND.toString()) &&
                                user.getFriendshipKind().equalsIgnoreCase(FriendsKind.CONTACTS_FRIEND.toString()))) {
                    // Add Section.
                    firstPositionInSection = i;
                    // The header takes position i and the item i + 1, and both point at i as their
                    // section start.
                    ItemWrapper header = new ItemWrapper(user, i, true);
                    preparedData.add(header);
                    ItemWrapper item = new ItemWrapper(user, i, false);
                    preparedData.add(item);
                    i = i + 2;
                } else {
                    // Add Item.
                    ItemWrapper item = new ItemWrapper(user, firstPositionInSection, false);
                    preparedData.add(item);
                    i++;
                }
            }
        }
        this.data = data;
        // Refreshes the whole list, because inserted headers can shift every position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PossibleFriendVH holder, int position) {
        ItemWrapper currentUser = preparedData.get(position);
        // Set on headers too, so tapping a header reports the first user of its section.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onUserClick(currentUser.getUser());
            }

        });

        if (!currentUser.isHeader) {
            holder.tvUserName.setText(currentUser.getUser().getFullName());
            holder.tvUserInfo.setText(getAdditionalUserInfo(currentUser.getUser()));

            if (currentUser.getUser().getAvatar() != null) {
                Glide.with(holder.itemView.getContext())
                        .load(currentUser.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM))
                        .into(holder.ivUserAvatar);
            } else {
                // Cancels any load still running into this recycled ImageView so it cannot
                // overwrite the generated letter avatar.
                Glide.with(holder.itemView.getContext()).clear(holder.ivUserAvatar);
                holder.ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(
                        currentUser.getUser(),
                        holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                        holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)
                ));
            }

            // Reset to visible because a recycled holder may have been hidden by the last branch
            // below.
            holder.tvBtnFriendStatus.setVisibility(View.VISIBLE);
            holder.flFriendsStatusBtn.setVisibility(View.VISIBLE);

            // No followed value means the user is not followed, so the button offers Follow.
            if (currentUser.getUser().getFollowed() == null) {
                holder.tvBtnFriendStatus.setText(R.string.follow);
                holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.follow_btn_normal));
                holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_follow_btn_selector));
                View.OnClickListener friendStatusListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps while the row has no adapter position, such as during
                        // removal or a pending data refresh.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        String previousFollowed = preparedData.get(holder.getAdapterPosition()).getUser().getFollowed();
                        // Optimistic update: a followable user becomes ACCEPTED at once, any other
                        // becomes PENDING, and the rebind shows the new label before the listener
                        // runs; the listener gets the previous value, which is null on this
                        // branch.
                        if (currentUser.getUser().getFollowable()) {
                            preparedData.get(holder.getAdapterPosition()).getUser().setFollowed(FollowedKind.ACCEPTED.toString());
                        } else {
                            preparedData.get(holder.getAdapterPosition()).getUser().setFollowed(FollowedKind.PENDING.toString());
                        }
                        notifyItemChanged(holder.getAdapterPosition());
                        listener.onFollowBtnClick(
                                previousFollowed,
                                currentUser.getUser()
                        );
                    }
                };
                holder.tvBtnFriendStatus.setOnClickListener(friendStatusListener);
                holder.flFriendsStatusBtn.setOnClickListener(friendStatusListener);
            } else {
                // A PENDING request shows Pending; tapping cancels it by clearing followed to null
                // and reporting the prior kind through onUnfollowBtnClick.
                if (currentUser.getUser().getFollowed().equalsIgnoreCase(FollowedKind.PENDING.toString())) {
                    holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_reg_btn_selector));
                    holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text_reg));
                    holder.tvBtnFriendStatus.setText(R.string.pending);
                    View.OnClickListener friendStatusListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            String previousFollowedKind = preparedData.get(holder.getAdapterPosition()).getUser().getFollowed();
                            preparedData.get(holder.getAdapterPosition()).getUser().setFollowed(null);
                            notifyItemChanged(holder.getAdapterPosition());
                            listener.onUnfollowBtnClick(
                                    previousFollowedKind,
                                    currentUser.getUser()
                            );
                        }
                    };
                    holder.tvBtnFriendStatus.setOnClickListener(friendStatusListener);
                    holder.flFriendsStatusBtn.setOnClickListener(friendStatusListener);
                } else if (currentUser.getUser().getUnfollowable()) {
                    holder.tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_remove_btn_selector));
                    holder.tvBtnFriendStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.remove_btn_normal));
                    holder.tvBtnFriendStatus.setText(R.string.unfollow);
                    View.OnClickListener friendStatusListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            String previousFollowed = preparedData.get(holder.getAdapterPosition()).getUser().getFollowed();
                            preparedData.get(holder.getAdapterPosition()).getUser().setFollowed(null);
                            notifyItemChanged(holder.getAdapterPosition());
                            listener.onUnfollowBtnClick(previousFollowed,currentUser.getUser());
                        }
                    };
                    holder.tvBtnFriendStatus.setOnClickListener(friendStatusListener);
                    holder.flFriendsStatusBtn.setOnClickListener(friendStatusListener);
                } else {
                    holder.tvBtnFriendStatus.setVisibility(View.GONE);
                    holder.flFriendsStatusBtn.setVisibility(View.GONE);
                }
            }
        } else {
            // Header rows only set their title; the user views are left alone.
            holder.tvHeader.setText(getHeaderTitle(currentUser.getUser()));
        }

        // SuperSLim needs each row's params to name the section layout, linear for all sections
        // here, and the section's first position, taken from the wrapper built in setData.
        GridSLM.LayoutParams layoutParams = GridSLM.LayoutParams.from(holder.itemView.getLayoutParams());
        layoutParams.setSlm(LinearSLM.ID);
        layoutParams.setFirstPosition(currentUser.getFirstPosition());
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Facebook and contacts sections share one title, matching setData, which merges those two
     * kinds into one section when contacts follow Facebook.
     */
    protected String getHeaderTitle(User user) {
        if (user.getFriendshipKind().equalsIgnoreCase(FriendsKind.FACEBOOK_FRIEND.toString()) ||
                user.getFriendshipKind().equalsIgnoreCase(FriendsKind.CONTACTS_FRIEND.toString())) {
            return "People You May Know";
        } else {
            return "Suggested Users to Follow";
        }
    }

    /**
     * Builds the subtitle: 12 followers, 3 followees and no city give "12 Followers | 3
     * Followings", and a non-empty city name is added after another " | ".
     */
    protected String getAdditionalUserInfo(User user) {
        String followers = user.getFollowerCount() + " Followers";
        String followings = user.getFolloweeCount() + " Followings";
        String cityName = (user.getLocation() != null) ? user.getLocation().getCityName() : "";
        if (!TextUtils.isEmpty(cityName)) {
            return followers.concat(" | ").concat(followings).concat(" | ").concat(cityName);
        } else {
            return followers.concat(" | ").concat(followings);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header wrappers map to the sticky header layout in onCreateViewHolder.
        if (preparedData.get(position).isHeader) {
            return HEADER_TYPE;
        } else {
            return ITEM_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // preparedData starts as an empty list, so this is 0 until setData runs.
        return preparedData != null ? preparedData.size() : 0;
    }

    /**
     * One holder type serves both layouts; any view whose id the inflated layout lacks comes back
     * null from findViewById, so bind code reaches tvHeader only for headers and the user views
     * only for items.
     */
    public class PossibleFriendVH extends RecyclerView.ViewHolder {

        public WorkSansTextView tvUserName;
        public WorkSansTextView tvUserInfo;
        public WorkSansTextView tvBtnFriendStatus;
        public ImageView ivUserAvatar;
        public FrameLayout flFriendsStatusBtn;
        public WorkSansTextView tvHeader;

        PossibleFriendVH(View itemView) {
            super(itemView);
            tvUserName = (WorkSansTextView) itemView.findViewById(R.id.tvUserName);
            tvUserInfo = (WorkSansTextView) itemView.findViewById(R.id.tvUserInfo);
            tvHeader = (WorkSansTextView) itemView.findViewById(R.id.tvHeader);
            ivUserAvatar = (ImageView) itemView.findViewById(R.id.ivUserAvatar);
            tvBtnFriendStatus = (WorkSansTextView) itemView.findViewById(R.id.tvFriendStatusBtn);
            flFriendsStatusBtn = (FrameLayout) itemView.findViewById(R.id.flFriendStatusBtn);
        }
    }
}
