/*
 * Feeds search results into a grouped list where each result row is one of three kinds: a real
 * user, a search suggestion carried as a user with id 0, or an ad slot for any result whose kind
 * is not user. getItemViewType picks the row type, onCreateItemViewHolder inflates the matching
 * holder, and onBindViewHolder hands each holder its listener after the base bind. User rows
 * change their follow state in the model first, then rebind through this adapter, and then report
 * the previous state to the user listener.
 */
package com.syritec.syritec.view.adapter.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.SearchUserItem;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.BaseGroupedListAdapter;
import com.syritec.syritec.view.fragment.feed.NativeAdViewProvider;
import com.syritec.syritec.view.listener.UserItemListener;
import com.syritec.syritec.view.util.ItemModel;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class SearchUsersAdapter extends SearchAdapter<SearchUserItem> {

    /**
     * Set by setUserListener and given to each user row on bind; rows read it from the holder only
     * when clicked.
     */
    private UserItemListener listener;

    /**
     * Fills ad rows, which are created for every base-type-1 item whose kind is not user.
     */
    private final NativeAdViewProvider adsProvider;

    public SearchUsersAdapter(NativeAdViewProvider adsProvider) {
        this.adsProvider = adsProvider;
    }

    public void setUserListener(UserItemListener userListener) {
        this.listener = userListener;
    }

    // 1 = user, 2 = search request (user with id 0), 3 = ad
    @Override
    public int getItemViewType(int position) {
        // Only base type 1 is split further; any other base type passes through unchanged.
        // Example: kind "User" with user id 0 gives 2, because the kind check ignores case.
        if (super.getItemViewType(position) == 1) {
            if (!getData().get(position).getModel().getKind().equalsIgnoreCase("user")){
                return 3;
            } else {
                if (getData().get(position).getModel().getUser().getId() == 0){
                    return 2;
                } else {
                    return 1;
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    protected BaseViewHolder<ItemModel<SearchUserItem>> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 gets an ad container, so type 3 lands in the last
        // branch.
        if (viewType == 2){
            return new SearchRequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cuisine, parent, false));
        } else if (viewType == 1){
            return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_possible_friend, parent, false), this);
        } else {
            return new AdsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_container, parent, false));
        }
    }

    @Override
    protected BaseViewHolder<ItemModel<SearchUserItem>> onCreateHeaderViewHolder(ViewGroup parent) {
        // Headers reuse the user holder with a null adapter; its header branch in bind only sets
        // the title text, so the adapter is never touched there.
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_header, parent, false), null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemModel<SearchUserItem>> holder, int position) {
        // Listeners are assigned after the base bind, but every click handler looks its listener
        // up only when clicked, so the late assignment still applies.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == 2){
            ((SearchRequestViewHolder) holder).setOnSearchClickListener(mOnSearchRequestClickListener);
        } else if (getItemViewType(position) == 1){
            ((UserViewHolder) holder).setUserListener(listener);
        } else if (getItemViewType(position) == 3) {
            ((AdsVH) holder).loadBanner(getData().get(position).getModel().getId());
        }
    }

    /**
     * Ad row whose whole item view is the container the provider fills.
     */
    class AdsVH extends BaseItemViewHolder<SearchUserItem> {

        public AdsVH(View itemView) {
            super(itemView);
        }

        public void loadBanner(String id) {
            // The item id is stored as the container's tag before the provider is asked to load
            // into it, so the container carries the id it was filled for.
            ViewGroup vg = ((ViewGroup) itemView);
            vg.setTag(id);
            adsProvider.loadAds(id, vg);
        }
    }

    protected static class UserViewHolder extends BaseGroupedListAdapter.BaseItemViewHolder<SearchUserItem> {

        private SearchUsersAdapter adapter;
        private UserItemListener listener;

        @BindView(R.id.tvUserName)
        public WorkSansTextView tvUserName;

        @BindView(R.id.tvUserInfo)
        public WorkSansTextView tvUserInfo;

        @BindView(R.id.ivUserAvatar)
        public ImageView ivUserAvatar;

        @BindView(R.id.tvFriendStatusBtn)
        public WorkSansTextView tvBtnFriendStatus;

        /**
         * Views are looked up directly with findViewById here, not through the generated binding
         * class; the adapter is null for header rows.
         */
        UserViewHolder(View itemView, SearchUsersAdapter adapter) {
            super(itemView);
            tvUserName = (WorkSansTextView) itemView.findViewById(R.id.tvUserName);
            tvUserInfo = (WorkSansTextView) itemView.findViewById(R.id.tvUserInfo);
            ivUserAvatar = (ImageView) itemView.findViewById(R.id.ivUserAvatar);
            tvBtnFriendStatus = (WorkSansTextView) itemView.findViewById(R.id.tvFriendStatusBtn);
            this.adapter = adapter;
        }

        @Override
        public void bind(int position, ItemModel<SearchUserItem> item, BaseAdapter.OnItemClickListener<ItemModel<SearchUserItem>> listener, boolean isSelected) {
            super.bind(position, item, listener, isSelected);
            // Header rows have a plain TextView as root, so the uppercased title goes straight
            // into it, and any click handler left from a recycled row is removed.
            if (item.isHeader()) {
                itemView.setOnClickListener(null);
                ((TextView) itemView).setText(item.getTitle().toUpperCase());
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the holder's current model at click time rather than the item
                        // passed to this bind.
                        UserViewHolder.this.listener.onUserClick(mItemModel.getModel().getUser());
                    }
                });
                tvUserName.setText(item.getModel().getUser().getFullName());
                tvUserInfo.setText(getAdditionalUserInfo(item.getModel().getUser()));
                if (item.getModel().getUser().getAvatar() != null) {
                    Glide.with(itemView.getContext())
                            .load(item.getModel().getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM))
                            .into(ivUserAvatar);
                } else {
                    // Clearing first cancels any pending Glide load for this recycled view, so an
                    // older avatar cannot later replace the generated two-letter drawable.
                    Glide.with(itemView.getContext()).clear(ivUserAvatar);
                    ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(
                            item.getModel().getUser(),
                            itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                            itemView.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)
                    ));
                }
                // The ids are compared as long values, not as boxed objects; the current user gets
                // no follow button on their own row.
                if (item.getModel().getUser().getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
                    tvBtnFriendStatus.setVisibility(View.GONE);
                } else {
                    tvBtnFriendStatus.setVisibility(View.VISIBLE);
                }

                // The followed string selects one of three buttons: null offers follow, PENDING in
                // any case offers cancelling the request, and any other value offers unfollow.
                if (item.getModel().getUser().getFollowed() == null) {
                    tvBtnFriendStatus.setText(R.string.follow);
                    tvBtnFriendStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.follow_btn_normal));
                    tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_follow_btn_selector));
                    tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The model changes before the listener call: followable users become
                            // ACCEPTED at once and others become PENDING. notifyItemChanged then
                            // rebinds this row with the new button, and the listener receives the
                            // old state, here null.
                            String previousState = mItemModel.getModel().getUser().getFollowed();
                            if (mItemModel.getModel().getUser().getFollowable()) {
                                mItemModel.getModel().getUser().setFollowed(FollowedKind.ACCEPTED.toString());
                            } else {
                                mItemModel.getModel().getUser().setFollowed(FollowedKind.PENDING.toString());
                            }
                            adapter.notifyItemChanged(getAdapterPosition());
                            UserViewHolder.this.listener.onFollowBtnClick(previousState, mItemModel.getModel().getUser());
                        }
                    });
                } else if (item.getModel().getUser().getFollowed().equalsIgnoreCase(FollowedKind.PENDING.toString())) {
                    tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_reg_btn_selector));
                    tvBtnFriendStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_text_reg));
                    tvBtnFriendStatus.setText(R.string.pending);
                    tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling a request clears the state to null and reports it as an
                            // unfollow whose previous state is PENDING.
                            String previousState = mItemModel.getModel().getUser().getFollowed();
                            mItemModel.getModel().getUser().setFollowed(null);
                            adapter.notifyItemChanged(getAdapterPosition());
                            UserViewHolder.this.listener.onUnfollowBtnClick(previousState, mItemModel.getModel().getUser());
                        }
                    });
                } else {
                    tvBtnFriendStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_remove_btn_selector));
                    tvBtnFriendStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.remove_btn_normal));
                    tvBtnFriendStatus.setText(R.string.unfollow);
                    tvBtnFriendStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same flow as the pending branch, except the reported previous state
                            // is whatever non-pending value the user had.
                            String previousState = mItemModel.getModel().getUser().getFollowed();
                            mItemModel.getModel().getUser().setFollowed(null);
                            adapter.notifyItemChanged(getAdapterPosition());
                            UserViewHolder.this.listener.onUnfollowBtnClick(previousState, mItemModel.getModel().getUser());
                        }
                    });
                }

            }
        }

        protected String getAdditionalUserInfo(User currentUser) {
            // Example: 12 followers, 3 followees and city Lyon give "12 Followers | 3 Followings |
            // Lyon"; a null location or an empty city name drops the last part.
            String userInfo = currentUser.getFollowerCount() + " Followers | ";
            userInfo = userInfo.concat(currentUser.getFolloweeCount() + " Followings");
            String cityName = currentUser.getLocation() != null ? currentUser.getLocation().getCityName() : "";
            if (!TextUtils.isEmpty(cityName)) {
                userInfo = userInfo.concat(" | ").concat(cityName);
            }
            return userInfo;
        }

        public void setUserListener(UserItemListener listener) {
            this.listener = listener;
        }

    }

    /**
     * Suggestion row: the placeholder user carries the text to show and send in its first name,
     * and the item view itself is the TextView.
     */
    protected static class SearchRequestViewHolder extends BaseGroupedListAdapter.BaseItemViewHolder<SearchUserItem> {

        private TextView mSearchRequestTextView;
        private OnSearchRequestClickListener mOnSearchRequestClickListener;

        protected SearchRequestViewHolder(View itemView) {
            super(itemView);
            mSearchRequestTextView = (TextView) itemView;
        }

        @Override
        public void bind(int position, final ItemModel<SearchUserItem> itemModel, OnItemClickListener<ItemModel<SearchUserItem>> listener, boolean isSelected) {
            super.bind(position, itemModel, listener, isSelected);

            mSearchRequestTextView.setText(itemModel.getModel().getUser().getFirstName());
            mSearchRequestTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search listener may be unset, in which case the click is ignored.
                    if (mOnSearchRequestClickListener != null) {
                        mOnSearchRequestClickListener.onSearchRequestClick(itemModel.getModel().getUser().getFirstName());
                    }
                }
            });
        }

        public void setOnSearchClickListener(OnSearchRequestClickListener listener) {
            this.mOnSearchRequestClickListener = listener;
        }
    }
}
