/*
 * Shows a user's follow requests and followers in a sectioned RecyclerView laid out by SuperSLiM,
 * with a header row above each run of items of the same kind. setData flattens the incoming list
 * into ItemWrapper rows, and each row carries the adapter index of its section's header.
 * getItemViewType then picks a header, accepted or pending row from that list. onBindViewHolder
 * fills the rows and wires the follow-state button. The pending holder's accept and remove clicks
 * edit preparedData in place, keep acceptedHeaderPosition and the header indexes in step, and
 * redraw the list, and every click is also reported to the listener given to the constructor.
 */
package com.syritec.syritec.view.adapter.profile;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.view.listener.MeFollowersItemClickListener;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

public class MeFollowersAdapter extends RecyclerView.Adapter<MeFollowersAdapter.BaseFollowRequestVH> {
    private static final int HEADER_TYPE = 1;
    private static final int ITEM_TYPE_ACCEPTED = 2;
    private static final int ITEM_TYPE_PENDING = 3;
    /**
     * Headers and items in display order; each adapter position is the index of one entry here.
     */
    private List<ItemWrapper> preparedData = new ArrayList<>();
    /**
     * Adapter index of the MY FOLLOWERS header, or -1 when there is no followers section; the
     * accept and remove handlers move it as rows shift.
     */
    private int acceptedHeaderPosition = -1;
    /**
     * Besides being display text, the click handlers compare headerTitle against this value to
     * tell the request header apart from every other row.
     */
    private String FOLLOW_REQUEST_TITLE = "FOLLOW REQUEST";
    private String MY_FOLLOWERS_TITLE = "MY FOLLOWERS";
    private MeFollowersItemClickListener listener;

    public MeFollowersAdapter(MeFollowersItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseFollowRequestVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers get the base holder, whose optional bindings leave its user fields null when the
        // header layout lacks them; any view type other than header or accepted falls through to
        // the pending layout.
        if (viewType == HEADER_TYPE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_followers_header, parent, false);
            return new BaseFollowRequestVH(v);
        } else if (viewType == ITEM_TYPE_ACCEPTED) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_possible_friend, parent, false);
            return new FollowRequestAcceptedVH(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_request, parent, false);
            return new FollowRequestPendingVH(v);
        }

    }

    @Override
    public void onBindViewHolder(BaseFollowRequestVH holder, final int position) {
        // For a header row, item wraps the first request of its section, so user is that request's
        // follower and a click on the header reports that follower.
        final ItemWrapper item = preparedData.get(position);
        final User user = item.getRequestItem().getFollower();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUserClick(item.getRequestItem().getFollower());
            }
        });
        if (item.isHeader) {
            holder.tvHeader.setText(item.headerTitle);
        } else {
            holder.tvUserName.setText(user.getFullName());
            holder.tvUserInfo.setText(getAdditionalUserInfo(user));
            if (item.getRequestItem().getFollower().getAvatar() != null) {
                Glide.with(holder.itemView.getContext())
                        .load(user.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM))
                        .into(holder.ivUserAvatar);
            } else {
                // Clearing any pending Glide load first stops an image requested for a recycled
                // holder from later overwriting the two-letter placeholder.
                Glide.with(holder.itemView.getContext()).clear(holder.ivUserAvatar);
                holder.ivUserAvatar
                        .setImageDrawable(UserUtils.getTwoLetterAvatar(user, holder.itemView.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.user_avatar_notifications), holder.itemView.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.user_avatar_notifications)));
            }
            // The button is made visible first because a recycled holder may still be GONE from
            // the last branch below. Its look and action then follow the follower's followed
            // state: null shows Follow, PENDING shows Pending, otherwise Unfollow when
            // unfollowable.
            if (getItemViewType(position) == ITEM_TYPE_ACCEPTED) {
                ((FollowRequestAcceptedVH) holder).tvBtnFriendStatus.setVisibility(View.VISIBLE);
                if (user.getFollowed() == null) {
                    final FollowRequestAcceptedVH acceptedHolder = (FollowRequestAcceptedVH) holder;
                    acceptedHolder.tvBtnFriendStatus.setText(R.string.follow);
                    acceptedHolder.tvBtnFriendStatus
                            .setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.follow_btn_normal));
                    acceptedHolder.tvBtnFriendStatus
                            .setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                                    R.drawable.bg_follow_btn_selector));
                    acceptedHolder.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The holder may have been removed since it was bound, and
                            // preparedData.get(NO_POSITION) would throw; the new state is written
                            // to the row at the holder's current position.
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            String oldState = user.getFollowed();
                            // Followable users become ACCEPTED at once and others PENDING. The
                            // model changes before notifyItemChanged so the rebind shows the new
                            // button, and the listener gets the state held before the click.
                            if (user.getFollowable()) {
                                preparedData.get(holder.getAdapterPosition()).getRequestItem().getFollower()
                                        .setFollowed(FollowedKind.ACCEPTED.toString());
                            } else {
                                preparedData.get(holder.getAdapterPosition()).getRequestItem().getFollower()
                                        .setFollowed(FollowedKind.PENDING.toString());
                            }
                            notifyItemChanged(holder.getAdapterPosition());
                            listener.onFollowBtnClick(oldState, item.getRequestItem().getFollower());
                        }
                    });
                } else if (item.getRequestItem().getFollower().getFollowed()
                        .equalsIgnoreCase(FollowedKind.PENDING.toString())) {
                    FollowRequestAcceptedVH acceptedHolder = (FollowRequestAcceptedVH) holder;
                    acceptedHolder.tvBtnFriendStatus
                            .setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                                    R.drawable.bg_reg_btn_selector));
                    acceptedHolder.tvBtnFriendStatus
                            .setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text_reg));
                    acceptedHolder.tvBtnFriendStatus.setText(R.string.pending);
                    acceptedHolder.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            String oldState = user.getFollowed();
                            // Withdrawing a pending follow resets the state to null, so the rebind
                            // shows the Follow button again.
                            preparedData.get(holder.getAdapterPosition()).getRequestItem().getFollower().setFollowed(null);
                            notifyItemChanged(holder.getAdapterPosition());
                            listener.onUnfollowBtnClick(oldState, item.getRequestItem().getFollower());
                        }
                    });
                } else if (user.getUnfollowable()) {
                    FollowRequestAcceptedVH acceptedHolder = (FollowRequestAcceptedVH) holder;
                    acceptedHolder.tvBtnFriendStatus
                            .setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                                    R.drawable.bg_remove_btn_selector));
                    acceptedHolder.tvBtnFriendStatus
                            .setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.remove_btn_normal));
                    acceptedHolder.tvBtnFriendStatus.setText(R.string.unfollow);
                    acceptedHolder.tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            String oldState = user.getFollowed();
                            // Unfollowing also resets the state to null; oldState tells the
                            // listener which state was left.
                            preparedData.get(holder.getAdapterPosition()).getRequestItem().getFollower().setFollowed(null);
                            notifyItemChanged(holder.getAdapterPosition());
                            listener.onUnfollowBtnClick(oldState, item.getRequestItem().getFollower());
                        }
                    });
                } else {
                    FollowRequestAcceptedVH acceptedHolder = (FollowRequestAcceptedVH) holder;
                    // No button applies to this state, so it is hidden until a later bind sets it
                    // visible again.
                    acceptedHolder.tvBtnFriendStatus.setVisibility(View.GONE);
                }
            }
        }
        // SuperSLiM reads each row's params for its section manager and for the adapter index of
        // its section's header; a wrong first position places the row in the wrong section.
        GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(holder.itemView.getLayoutParams());
        lp.setSlm(LinearSLM.ID);
        lp.setFirstPosition(item.getFirstPosition());
        holder.itemView.setLayoutParams(lp);
    }

    /**
     * Builds the info line: 12 followers and 5 followees give "12 Followers | 5 Followings", and a
     * non-empty city name is added as a third " | " part; a null location or an empty city adds
     * nothing.
     */
    private String getAdditionalUserInfo(User user) {
        String mainInfo = "";
        mainInfo = mainInfo.concat(user.getFollowerCount() + " Followers").concat(" | ");
        mainInfo = mainInfo.concat(user.getFolloweeCount() + " Followings");
        String city = "";
        if (user.getLocation() != null)
            city = user.getLocation().getCityName();
        if (!TextUtils.isEmpty(city)) {
            mainInfo = mainInfo.concat(" | ").concat(city);
        }
        return mainInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are checked first because a header wraps a real request whose kind would
        // otherwise decide the type; kinds are compared ignoring case, and any kind other than
        // ACCEPTED renders as a pending row.
        if (preparedData.get(position).isHeader) {
            return HEADER_TYPE;
        } else if (preparedData.get(position).getRequestItem().getKind().equalsIgnoreCase(FollowedKind.ACCEPTED.toString())) {
            return ITEM_TYPE_ACCEPTED;
        } else {
            return ITEM_TYPE_PENDING;
        }
    }

    @Override
    public int getItemCount() {
        return preparedData != null ? preparedData.size() : 0;
    }

    // Groups consecutive items of the same kind into sections, each preceded by a header item.
    public void setData(List<FollowingRequestItem> dataList) {
        // counter follows preparedData's size, so a new header's index equals counter. i holds the
        // index of the current section's header and is stored as firstPosition on every row of
        // that section.
        acceptedHeaderPosition = -1;
        preparedData = new ArrayList<>();
        int counter = 0;
        int i = 0;
        for (FollowingRequestItem item : dataList) {
            // The first request opens a section at index 0. Its header and its row wrap the same
            // request object, so a later kind change on the row also shows on the header.
            if (counter == 0) {
                ItemWrapper headerItem = new ItemWrapper(item, i, true);
                if (headerItem.getRequestItem().getKind().equalsIgnoreCase(FollowedKind.ACCEPTED.toString())) {
                    headerItem.headerTitle = MY_FOLLOWERS_TITLE;
                    acceptedHeaderPosition = i;
                } else {
                    headerItem.headerTitle = FOLLOW_REQUEST_TITLE;
                }
                preparedData.add(headerItem);
                ItemWrapper simpleItem = new ItemWrapper(item, i, false);
                preparedData.add(simpleItem);
                counter += 2;
            } else if (preparedData.get(preparedData.size() - 1).getRequestItem().getKind()
                    .equalsIgnoreCase(item.getKind())) {
                // A request joins the open section when its kind matches the last row's, ignoring
                // case; only the previous row is compared, so alternating kinds open a new section
                // each time.
                ItemWrapper simpleItem = new ItemWrapper(item, i, false);
                preparedData.add(simpleItem);
                counter++;
            } else {
                // Trace: kinds P,P,A,A give [header,P,P,header,A,A] with first positions
                // 0,0,0,3,3,3, and acceptedHeaderPosition becomes 3.
                ItemWrapper headerItem = new ItemWrapper(item, counter, true);
                if (headerItem.getRequestItem().getKind().equalsIgnoreCase(FollowedKind.ACCEPTED.toString())) {
                    headerItem.headerTitle = MY_FOLLOWERS_TITLE;
                    acceptedHeaderPosition = counter;
                } else {
                    headerItem.headerTitle = FOLLOW_REQUEST_TITLE;
                }
                preparedData.add(headerItem);
                ItemWrapper simpleItem = new ItemWrapper(item, counter, false);
                preparedData.add(simpleItem);
                i = counter;
                counter += 2;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Header rows use this class as is, and item rows use its subclasses. All four fields are
     * bound as optional, so a field missing from a row's layout stays null.
     */
    class BaseFollowRequestVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tvUserName)
        public WorkSansTextView tvUserName;
        @BindView(R.id.tvUserInfo)
        public WorkSansTextView tvUserInfo;
        @BindView(R.id.tvHeader)
        public WorkSansTextView tvHeader;
        @BindView(R.id.ivUserAvatar)
        public ImageView ivUserAvatar;

        BaseFollowRequestVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both click handlers are set once per holder and look up the row by getAdapterPosition at
     * click time. Each reports to the listener first, then reshapes preparedData by hand and
     * redraws the whole list.
     */
    class FollowRequestPendingVH extends BaseFollowRequestVH {
        @BindView(R.id.ivRemoveRequest)
        ImageView ivRemoveRequest;
        @BindView(R.id.ivAcceptRequest)
        ImageView ivAcceptRequest;

        FollowRequestPendingVH(View view) {
            super(view);
            ivAcceptRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    listener.onAcceptRequestClick(preparedData.get(pos).getRequestItem());
                    ItemWrapper targetItem = preparedData.get(pos);
                    // Case one: the list is only the request header and this row. The header is
                    // retitled and the shared request's kind is set to ACCEPTED; since the header
                    // and the row wrap the same object, both now read as accepted and no row
                    // moves.
                    if (preparedData.size() == 2 && pos == 1
                            && preparedData.get(0).headerTitle.equalsIgnoreCase(FOLLOW_REQUEST_TITLE)) {
                        preparedData.get(0).headerTitle = MY_FOLLOWERS_TITLE;
                        targetItem.getRequestItem().setKind(FollowedKind.ACCEPTED.toString());
                        notifyDataSetChanged();
                    } else if (pos == 1 && preparedData.get(pos + 1).isHeader) {
                        preparedData.get(pos).user.setKind(FollowedKind.ACCEPTED.toString());
                        preparedData.get(pos).setFirstPosition(0);
                        preparedData.add(preparedData.get(pos));
                        preparedData.remove(1);
                        preparedData.remove(0);
                        acceptedHeaderPosition = 0;
                        for (ItemWrapper item : preparedData) {
                            item.setFirstPosition(0);
                        }
                        notifyDataSetChanged();
                    } else {
                        // Case three: with no followers section yet, a MY FOLLOWERS header is
                        // appended whose firstPosition is preparedData.size() before the add,
                        // which is its own index.
                        if (acceptedHeaderPosition == -1) {
                            preparedData.get(pos).user.setKind(FollowedKind.ACCEPTED.toString());
                            ItemWrapper headerItem = new ItemWrapper(preparedData.get(pos).user, preparedData.size(), true);
                            headerItem.headerTitle = MY_FOLLOWERS_TITLE;
                            preparedData.add(headerItem);
                            acceptedHeaderPosition = headerItem.firstPosition;
                        }
                        preparedData.get(pos).setFirstPosition(acceptedHeaderPosition);
                        preparedData.get(pos).user.setKind(FollowedKind.ACCEPTED.toString());
                        // The row moves to the end by being appended and then removed at its old
                        // index. That removal lies above the followers header, so the header's
                        // index drops by one. For example, accepting P2 in [request header, P1,
                        // P2] gives [request header, P1, followers header, P2] with the header at
                        // 2.
                        preparedData.add(preparedData.get(pos));
                        preparedData.remove(pos);
                        acceptedHeaderPosition--;
                        for (ItemWrapper item : preparedData) {
                            // Accepted rows get the header's new index; the title check skips the
                            // request header, which may wrap the request just accepted.
                            if (!item.headerTitle.equalsIgnoreCase(FOLLOW_REQUEST_TITLE)
                                    && item.getRequestItem().getKind().equalsIgnoreCase(FollowedKind.ACCEPTED.toString())) {
                                item.setFirstPosition(acceptedHeaderPosition);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            ivRemoveRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    listener.onDeleteRequestClick(preparedData.get(pos).getRequestItem());
                    // If this was the only row under a request header, the whole list is emptied.
                    if (preparedData.size() == 2
                            && pos == 1
                            && preparedData.get(0).headerTitle
                            .equalsIgnoreCase(FOLLOW_REQUEST_TITLE)) {
                        preparedData.clear();
                        notifyDataSetChanged();
                    } else {
                        // This is true when pos is 1, the row is pending and index 2 holds an
                        // accepted row, meaning the followers section starts right after this row,
                        // so the request header must go too.
                        boolean pendingIsLast = pos == 1
                                && preparedData.get(1).getRequestItem().getKind()
                                .equalsIgnoreCase(FollowedKind.PENDING.toString())
                                && (preparedData.size() > 2
                                && preparedData.get(2).getRequestItem()
                                .getKind()
                                .equalsIgnoreCase(FollowedKind.ACCEPTED.toString())
                                || preparedData.size() < 2);
                        // Accepted rows shift up by one when only this row goes, or to 0 when the
                        // header goes with it. For example, removing P1 from [request header, P1,
                        // P2, followers header, A1] moves the followers' first position from 3 to
                        // 2.
                        for (ItemWrapper item : preparedData) {
                            if (!item.headerTitle.equalsIgnoreCase(FOLLOW_REQUEST_TITLE)) {
                                if (item.getRequestItem().getKind().equalsIgnoreCase(FollowedKind.ACCEPTED.toString())) {
                                    if (!pendingIsLast) {
                                        acceptedHeaderPosition = item.getFirstPosition() - 1;
                                        item.setFirstPosition(acceptedHeaderPosition);
                                    } else {
                                        item.setFirstPosition(0);
                                        acceptedHeaderPosition = 0;
                                    }
                                }
                            }
                        }
                        if (!pendingIsLast) {
                            preparedData.remove(pos);
                        } else {
                            // The first removal drops the request header, which shifts this row
                            // into index 0 for the second.
                            preparedData.remove(0);
                            preparedData.remove(0);
                        }
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Accepted-follower row; its status button is required and is set up entirely in
     * onBindViewHolder.
     */
    class FollowRequestAcceptedVH extends BaseFollowRequestVH {
        @BindView(R.id.tvFriendStatusBtn)
        public WorkSansTextView tvBtnFriendStatus;

        FollowRequestAcceptedVH(View view) {
            super(view);
        }
    }

    /**
     * One display row. For a header, user is the first request of its section; firstPosition is
     * the adapter index of the section's header, as SuperSLiM expects.
     */
    private static class ItemWrapper {
        final FollowingRequestItem user;
        /**
         * Empty rather than null, because the click handlers call equalsIgnoreCase on every row's
         * title.
         */
        String headerTitle = "";
        private int firstPosition;
        boolean isHeader;

        ItemWrapper(FollowingRequestItem user, int firstPosition, boolean isHeader) {
            this.user = user;
            this.firstPosition = firstPosition;
            this.isHeader = isHeader;
        }

        FollowingRequestItem getRequestItem() {
            return user;
        }

        int getFirstPosition() {
            return firstPosition;
        }

        void setFirstPosition(int adjPosition) {
            firstPosition = adjPosition;
        }


    }
}
