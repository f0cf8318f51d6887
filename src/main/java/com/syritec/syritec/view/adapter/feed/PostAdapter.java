/*
 * Drives a feed RecyclerView from a list of FeedItem. getItemViewType maps each item to an int
 * type, onCreateViewHolder builds a holder and row layout for that type, and onBindViewHolder
 * fills the holder from the item. Post items choose the normal or near-me layout by filter mode,
 * and stack picture-row layouts to match their capped picture count. Banners, ads and the
 * possible-friends item get their own holders. The isFilter, isHeartActive and
 * isPossibleItemEnabled flags are read during binding, and their setters force a full rebind.
 * setData puts the possible-friends item at the head of the list, and a posted task removes it
 * after the list scrolls.
 */
package com.syritec.syritec.view.adapter.feed;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.view.adapter.base.BasePostAdapter;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder;
import com.syritec.syritec.view.fragment.feed.NativeAdViewProvider;
import com.syritec.syritec.view.listener.OnFeedPostClickListener;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.PossibleFriendsView;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed adapter. Post view types encode the picture count: 0 to 9 in the normal feed, or count + 20
 * (20 to 29) in filter mode, which uses the near-me layout. Banners and ads use the separate
 * constants below.
 */
public class PostAdapter extends BasePostAdapter {

    /**
     * Each near-me type is its picture-count type plus 20. onCreateViewHolder relies on any type
     * of 20 or above meaning the near-me layout.
     */
    protected static final int FIVE_IMAGE_NEAR = 25;
    protected static final int SEVEN_IMAGE_NEAR = 27;
    protected static final int NINE_IMAGE_NEAR = 29;
    protected static final int EIGHT_IMAGE_NEAR = 28;
    protected static final int SIX_IMAGE_NEAR = 26;
    protected static final int FOUR_IMAGE_NEAR = 24;
    protected static final int THREE_IMAGE_NEAR = 23;
    protected static final int TWO_IMAGE_NEAR = 22;
    protected static final int ONE_IMAGE_NEAR = 21;

    /**
     * The negative value keeps this type apart from every picture-count type. It is also the
     * fallback for any non-post kind other than the invite banner and advertisement.
     */
    private static final int FIND_FRIENDS_BANNER = -3;

    /**
     * 10 and 11 sit between the normal types (0–9) and the near-me types (20–29), so
     * onCreateViewHolder treats them as below 20.
     */
    private static final int POSSIBLE_FRIENDS = 11;

    private static final int INVITE_FRIENDS_BANNER = 10;

    private static final int ADS = -2;

    /**
     * Called from banner clicks, the possible-friends view, post holders and the photo counter.
     */
    private OnFeedPostClickListener listener;
    /**
     * Returned as-is by getPostData and getData, so changes made by callers must be followed by a
     * notify call.
     */
    private List<FeedItem> data = new ArrayList<>();
    /**
     * Switches every post to a near-me type (count + 20) and turns on the spot, location and
     * cuisine details in bindPost.
     */
    private boolean isFilter = false;
    private boolean isHeartActive = true;
    /**
     * Cleared in onBindViewHolder once the list scrolls, so later setData calls stop inserting the
     * banner until the flag is set again.
     */
    private boolean isPossibleItemEnabled = false;
    /**
     * Read only in onBindViewHolder, to see whether the first item has scrolled off.
     */
    private LinearLayoutManager layoutManager;
    private final NativeAdViewProvider adsProvider;

    public PostAdapter(OnFeedPostClickListener listener, boolean isPossibleItemEnabled, LinearLayoutManager layoutManager,
                       NativeAdViewProvider adsProvider) {
        this.listener = listener;
        this.isPossibleItemEnabled = isPossibleItemEnabled;
        this.layoutManager = layoutManager;
        this.adsProvider = adsProvider;
    }

    public List<FeedItem> getPostData() {
        return data;
    }

    /**
     * Only flips the flag and rebinds. Nothing is inserted here; the banner is added by the next
     * setData call.
     */
    public void setPossibleItemEnabled(boolean possibleItemEnabled) {
        isPossibleItemEnabled = possibleItemEnabled;
        notifyDataSetChanged();
    }

    /**
     * A filter change alters the view type of every post, so the whole list is rebound rather than
     * single items.
     */
    public void setFilter(boolean filter) {
        isFilter = filter;
        notifyDataSetChanged();
    }

    public boolean isFilter() {
        return isFilter;
    }

    /**
     * When the possible-friends item is enabled and data is not empty, the banner is inserted at
     * index 0 only if it is not already there.
     */
    public void setData(List<FeedItem> data) {
        // The caller's list is kept without copying, so the banner insert below changes that same
        // list.
        this.data = data;
        // The isEmpty check guards get(0), so an empty list never gets the banner.
        if (isPossibleItemEnabled && !data.isEmpty() && !data.get(0).isPossibleBanner()) {
            FeedItem feedItem = new FeedItem();
            feedItem.setPossibleBanner(true);
            this.data.add(0, feedItem);
            notifyItemChanged(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies only on a real state change, so repeated calls cause no extra rebind.
     */
    public void activeHeart() {
        if (!isHeartActive) {
            isHeartActive = true;
            notifyDataSetChanged();
        }
    }

    public void disableHeart() {
        if (isHeartActive) {
            isHeartActive = false;
            notifyDataSetChanged();
        }
    }

    public List<FeedItem> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Banner, ads and possible-friends types are all below 20, so an item_post view is
        // inflated for them too. Their switch cases then return a holder with its own layout, and
        // this view goes unused.
        if (viewType >= 20) {
            view = inflater.inflate(R.layout.item_post_nearme, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_post, parent, false);
        }
        // Picture rows of one, two or three images are stacked to reach the count. For example, 7
        // uses 1 + 3 + 3, and 8 uses 2 + 3 + 3.
        LinearLayout scrollableLinearLayout = view.findViewById(R.id.llPicturesContainer);
        switch (viewType) {
            case FIND_FRIENDS_BANNER:
                return new BannerVH(inflater.inflate(R.layout.item_find_friends_banner, parent, false));
            case INVITE_FRIENDS_BANNER:
                return new BannerVH(inflater.inflate(R.layout.item_invite_friends_banner, parent, false));
            case ADS:
                return new AdsVH(inflater.inflate(R.layout.item_ads_container, parent, false));
            case POSSIBLE_FRIENDS:
            // Any type not listed in this switch also gets a possible-friends holder.
            default:
                return new PossibleFriendsVH(inflater.inflate(R.layout.item_possible_friends_banner, parent, false));
            case ONE_IMAGE_NEAR:
            case 1:
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_one_picture_heart, scrollableLinearLayout, false));
                break;
            case TWO_IMAGE_NEAR:
            case 2:
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_two_pictures_heart, scrollableLinearLayout, false));
                break;
            case THREE_IMAGE_NEAR:
            case 3:
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_one_picture_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_two_pictures_heart, scrollableLinearLayout, false));
                break;
            case FOUR_IMAGE_NEAR:
            case 4:
                scrollableLinearLayout.addView((FrameLayout) inflater.inflate(R.layout.item_one_picture_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                break;
            case FIVE_IMAGE_NEAR:
            case 5:
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_two_pictures_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                break;
            case SIX_IMAGE_NEAR:
            case 6:
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                break;
            case SEVEN_IMAGE_NEAR:
            case 7:
                scrollableLinearLayout.addView((FrameLayout) inflater.inflate(R.layout.item_one_picture_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                break;
            case EIGHT_IMAGE_NEAR:
            case 8:
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_two_pictures_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                break;
            case NINE_IMAGE_NEAR:
            case 9:
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                scrollableLinearLayout.addView(inflater.inflate(R.layout.item_three_pictures_heart, scrollableLinearLayout, false));
                break;
            // Posts with no pictures add no rows, so the container stays empty.
            case 20:
            case 0:
                break;
        }
        // PostNearVH adds nothing to PostVH, so both layouts bind through the same PostVH code.
        if (viewType >= 20) {
            return new PostNearVH(view, listener);
        }
        return new PostVH(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the current data. The casts rely on onCreateViewHolder
        // having built the matching holder, and every post type reaches default as a PostVH.
        switch (getItemViewType(position)) {
            case FIND_FRIENDS_BANNER:
                ((BannerVH) holder).setupBannerInfo();
                break;
            case INVITE_FRIENDS_BANNER:
                ((BannerVH) holder).setupBannerInfo();
                break;
            case POSSIBLE_FRIENDS:
                ((PossibleFriendsVH) holder).possibleFriendsView.setListener(listener);
                break;
            case ADS:
                ((AdsVH) holder).loadBanner(data.get(position).getId());
                break;
            default:
                ((PostVH) holder).bindPost(data.get(position).getPost(), isFilter, isHeartActive);
                break;
        }
        // Drop the possible-friends banner once the list has scrolled past it
        if (isPossibleItemEnabled && layoutManager.findFirstVisibleItemPosition() > 0) {
            isPossibleItemEnabled = false;
            // The removal is posted to the current thread's looper, so the list does not change
            // while RecyclerView is still binding.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Removes position 0 only if it still holds the possible-friends item.
                    if (!data.isEmpty() && data.get(0).isPossibleBanner()) {
                        notifyItemRemoved(0);
                        data.remove(0);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked cases: a post with 12 pictures gives 9 normally and 29 in filter mode, and 3
        // pictures in filter mode give 23.
        FeedItem item = data.get(position);

        if (item.isPossibleBanner()) {
            return POSSIBLE_FRIENDS;
        } else if (!item.getKind().equalsIgnoreCase("post")) {
            String bannerKind = item.getKind();
            if (bannerKind.equalsIgnoreCase("invite_friends_banner")) {
                return INVITE_FRIENDS_BANNER;
            } else if (bannerKind.equalsIgnoreCase("advertisement")) {
                return ADS;
            } else {
                return FIND_FRIENDS_BANNER;
            }
        } else {
            if (isFilter) {
                // Filter mode caps the count at 9 before adding 20, so the type never passes
                // NINE_IMAGE_NEAR.
                if (item.getPost().getPictures().size() <= 9) {
                    return item.getPost().getPictures().size() + 20;
                } else {
                    return 29;
                }
            } else {
                int attachCount = item.getPost().getPictures().size();
                // Pictures past 9 are not given rows. setupPhotosData shows the total count
                // instead.
                return Math.min(attachCount, 9);
            }
        }
    }

    /**
     * The inflated root is cast to PossibleFriendsView, so item_possible_friends_banner must have
     * that view as its root. The listener is set here and again on each bind.
     */
    public class PossibleFriendsVH extends RecyclerView.ViewHolder {

        PossibleFriendsView possibleFriendsView;

        public PossibleFriendsVH(View itemView) {
            super(itemView);
            possibleFriendsView = (PossibleFriendsView) itemView;
            possibleFriendsView.setListener(listener);
        }
    }

    public class BannerVH extends RecyclerView.ViewHolder {
        public BannerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses this holder's own view type, so any banner that is not FIND_FRIENDS_BANNER gets the
         * invite callback.
         */
        public void setupBannerInfo() {
            if (getItemViewType() == FIND_FRIENDS_BANNER) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFindBannerClick();
                    }
                });
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onInviteBannerClick();
                    }
                });
            }
        }
    }

    class PostNearVH extends PostVH {
        public PostNearVH(View itemView, OnFeedPostClickListener listener) {
            super(itemView, listener);
        }
    }

    /**
     * The three fields are nullable, but bindPost uses tvUserName and ivUserAvatar without checks.
     * Every layout bound to this holder must therefore contain them.
     */
    class PostVH extends BasePostViewHolder<OnFeedPostClickListener> {

        @Nullable
        @BindView(R.id.tvUserName)
        protected WorkSansTextView tvUserName;

        @Nullable
        @BindView(R.id.ivUserAvatar)
        protected ImageView ivUserAvatar;

        @Nullable
        @BindView(R.id.llDate)
        SquareProfileInfoView squareDate;

        public PostVH(View view, OnFeedPostClickListener listener) {
            super(view, listener);
        }

        @Override
        public void bindPost(final Post post, boolean isFilter, boolean activeHeart) {
            // The base holder binds the shared views first. userListener, tvDate and the spot
            // views used below come from it.
            super.bindPost(post, isFilter, activeHeart);
            if (squareDate != null) {
                squareDate.setPost(post, isFilter);
            }
            tvUserName.setText(post.getUser().getFullName());
            ivUserAvatar.setOnClickListener(userListener);
            tvUserName.setOnClickListener(userListener);

            // With an avatar, Glide loads its SMALL variant. Without one, a two-letter drawable is
            // built, sized by user_avatar_notifications in both width and height.
            if (post.getUser().getAvatar() != null) {
                Glide.with(ivUserAvatar.getContext()).load(post.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL)).into(ivUserAvatar);
            } else {
                ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(post.getUser(),
                        ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                        ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
            }
            if (tvDate != null) {
                tvDate.setText(DateUtils.getFeedDisplayDate(post.getPublishedAt()));
            }
            // Spot details are shown only in filter mode. The city and cuisine are set only when
            // the location or category is present.
            if (isFilter && post.getSpot() != null) {
                if (post.getSpot().getLocation() != null) {
                    tvLocation.setText((post.getSpot().getLocation().getCityName()));
                }
                tvRestaurantName.setText(post.getSpot().getTitle());

                ivPin.setImageResource(R.drawable.ic_tag_revert);
                ivPin.setVisibility(View.VISIBLE);
                tvRestaurantName.setVisibility(View.VISIBLE);
                // Clearing the listener leaves the restaurant name with no click handling in this
                // mode.
                tvRestaurantName.setOnClickListener(null);
                if (post.getCategory() != null) {
                    tvCuisine.setText(post.getCategory().getName());
                }
            }
        }

        @Override
        protected void setupPhotosData(Post post, boolean isFilter) {
            super.setupPhotosData(post, isFilter);
            // The counter starts hidden and appears only above 9 pictures, matching the cap in
            // getItemViewType. For example, 12 pictures give 9 image slots and a counter reading
            // "12".
            tvPhotosCount.setVisibility(View.INVISIBLE);
            tvPhotosCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhotosCounterClick(post);
                }
            });
            if (post.getPictures().size() > 9) {
                tvPhotosCount.setVisibility(View.VISIBLE);
                tvPhotosCount.setText(String.valueOf(post.getPictures().size()));
            }
        }
    }

    class AdsVH extends RecyclerView.ViewHolder {
        public AdsVH(View itemView) {
            super(itemView);
        }

        /**
         * The ad id is stored as the container's tag before the provider fills that same
         * container.
         */
        public void loadBanner(String id) {
            ViewGroup viewGroup = (ViewGroup) itemView;
            viewGroup.setTag(id);
            adsProvider.loadAds(id, viewGroup);
        }
    }
}
