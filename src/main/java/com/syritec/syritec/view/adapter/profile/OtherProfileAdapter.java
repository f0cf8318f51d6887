/*
 * Feeds a RecyclerView with another user's profile posts, a list of feed items that are posts or
 * ads, plus an invite row appended when the list holds a single item. getItemViewType maps each
 * position to the picture count capped at 9, the ad type or the invite type. onCreateViewHolder
 * stacks one-, two- and three-picture rows to fit that count inside the post layout, and
 * onBindViewHolder fills the row. The filter and heart flags are adapter-wide and passed to every
 * post on bind, and changing them or the list redraws all rows.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder;
import com.syritec.syritec.view.fragment.feed.NativeAdViewProvider;
import com.syritec.syritec.view.listener.ProfileListener;
import com.syritec.syritec.view.widget.SquareProfileInfoView;

import java.util.List;

public class OtherProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Types 1 to 9 are picture counts; the invite row and ads use 10 and -2 so they stay apart
     * from those.
     */
    private static final int INVITE_ITEM = 10;
    private static final int ONE_IMAGE = 1;
    private static final int TWO_IMAGE = 2;
    private static final int THREE_IMAGE = 3;
    private static final int FOUR_IMAGE = 4;
    private static final int FIVE_IMAGE = 5;
    private static final int SIX_IMAGE = 6;
    private static final int SEVEN_IMAGE = 7;
    private static final int EIGHT_IMAGE = 8;
    private static final int NINE_IMAGE = 9;
    private static final int ADS = -2;
    /**
     * Held by reference, so getPostData returns the caller's own list.
     */
    private List<FeedItem> data;
    private ProfileListener listener;
    private boolean isFilter = false;
    private boolean isHeartActive = true;
    private NativeAdViewProvider adViewProvider;

    public OtherProfileAdapter(ProfileListener listener, NativeAdViewProvider adViewProvider) {
        this.listener = listener;
        this.adViewProvider = adViewProvider;
    }

    /**
     * Replaces the list and redraws all rows; a null list gives zero rows.
     */
    public void setData(List<FeedItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws only when the flag changes; the value reaches each post in onBindViewHolder.
     */
    public void activeHeart(){
        if (!isHeartActive) {
            isHeartActive = true;
            notifyDataSetChanged();
        }
    }

    public void disableHeart(){
        if (isHeartActive){
            isHeartActive = false;
            notifyDataSetChanged();
        }
    }

    public List<FeedItem> getPostData() {
        return data;

    }

    public void setFilter(boolean filter) {
        isFilter = filter;
        notifyDataSetChanged();
    }

    /**
     * Invite and ad rows get their own layouts; any other type is a post row whose picture
     * container gets rows of one, two or three slots summing to the type, e.g. 4 becomes 1 + 3 and
     * 9 becomes 3 + 3 + 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == INVITE_ITEM ){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_invite_friends, parent, false);
            // The invite row uses MorePostItemVH, whose click goes to onInviteFriendsClick.
            return new MorePostItemVH(v);
        }  else if (viewType == ADS) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new AdsVH(inflater.inflate(R.layout.item_ads_container, parent, false));
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_post_other_user, parent, false);
        LinearLayout llContainer = view.findViewById(R.id.llPicturesContainer);

        // A post with no pictures yields type 0, which matches no case and leaves the container
        // empty.
        switch (viewType) {
            case ONE_IMAGE:
                llContainer.addView(inflater.inflate(R.layout.item_one_picture_heart,
                        llContainer, false));
                break;
            case TWO_IMAGE:
                llContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart,
                        llContainer, false));
                break;
            case THREE_IMAGE:
                llContainer.addView(inflater.inflate(R.layout.item_one_picture_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart,
                        llContainer, false));
                break;
            case FOUR_IMAGE:
                llContainer.addView((FrameLayout)inflater.inflate(R.layout.item_one_picture_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                break;
            case FIVE_IMAGE:
                llContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                break;
            case SIX_IMAGE:
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                break;
            case SEVEN_IMAGE:
                llContainer.addView((FrameLayout)inflater.inflate(R.layout.item_one_picture_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                break;
            case EIGHT_IMAGE:
                llContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                break;
            case NINE_IMAGE:
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                llContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llContainer, false));
                break;
        }

        return new PostVH(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        // Ads load by the feed item's id and the invite row binds nothing, so only post rows reach
        // the PostVH cast below.
        if (viewType == ADS) {
            ((AdsVH) holder).loadBanner(data.get(position).getId());
            return;
        } else if (viewType == INVITE_ITEM) return;

        ((PostVH) holder).bindPost(data.get(position).getPost(), isFilter, isHeartActive);
    }

    /**
     * Adds one row for the invite item when the list has exactly one element: 1 item gives 2 rows,
     * 3 items give 3, a null list gives 0.
     */
    @Override
    public int getItemCount() {
        return data != null ? (data.size() == 1 ? data.size() + 1 : data.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because position 1 then has no list element behind it.
        if (data.size() == 1 && getItemCount() == 2) {
            if (position == 1) {
                return INVITE_ITEM;
            } else if (data.get(0).isPost()) {
                return Math.min(data.get(0).getPost().getPictures().size(), 9);
            }
            return ADS;
        }
        // More than nine pictures still give type 9; setupPhotosData then shows the full count,
        // e.g. 11 pictures show three full rows and the label 11.
        if (data.get(position).isPost()){
            return Math.min(data.get(position).getPost().getPictures().size(), 9);
        }

        return ADS;
    }

    /**
     * Post row for another user's profile: adds the clickable date square to the base post holder.
     */
    class PostVH extends BasePostViewHolder<ProfileListener> {
        @BindView(R.id.llDate)
        SquareProfileInfoView date;

        public PostVH(View itemView, ProfileListener adapterListener) {
            super(itemView, adapterListener);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindPost(final Post post, final boolean isFilter, boolean isHeartActive) {
            super.bindPost(post, isFilter, isHeartActive);
            // The date text shows only in filter mode.
            if (isFilter) {
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }

            date.setPost(post, isFilter);
            // Reattached on each bind so the click reports the post bound now, not one from an
            // earlier use of this recycled holder.
            date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDateClick(post);
                }
            });

            // Spot details are set only when a spot exists, with city and cuisine also needing a
            // location and a category; otherwise this method leaves those views untouched.
            if (post.getSpot() != null) {
                if (post.getSpot().getLocation() != null) {
                    tvLocation.setText(post.getSpot().getLocation().getCityName());
                }
                tvRestaurantName.setText(post.getSpot().getTitle());
                ivPin.setImageResource(R.drawable.ic_tag_revert);
                ivPin.setVisibility(View.VISIBLE);
                tvRestaurantName.setVisibility(View.VISIBLE);
                // Drops any click handler the name had.
                tvRestaurantName.setOnClickListener(null);
                if (post.getCategory() != null) {
                    tvCuisine.setText(post.getCategory().getName());
                }
            }
        }

        @Override
        protected void setupPhotosData(final Post post, boolean isFilter) {
            super.setupPhotosData(post, isFilter);
            // Hidden first so a recycled holder does not keep a previous post's counter.
            tvPhotosCount.setVisibility(View.GONE);
            if (post.getPictures().size() > 9) {
                tvPhotosCount.setVisibility(View.VISIBLE);
                tvPhotosCount.setText(String.valueOf(post.getPictures().size()));
                tvPhotosCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPhotosCounterClick(post);
                    }
                });
            }
        }
    }

    /**
     * Serves the invite row; the whole row is its click target.
     */
    class MorePostItemVH extends RecyclerView.ViewHolder {
        public MorePostItemVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onInviteFriendsClick();
                }
            });
        }
    }

    class AdsVH extends RecyclerView.ViewHolder {

        public AdsVH(View itemView) {
            super(itemView);
        }

        /**
         * Tags the row's root container with the item id, then lets the provider load the ad into
         * it.
         */
        public void loadBanner(String id) {
            ViewGroup adViewContainer = (ViewGroup) itemView;
            adViewContainer.setTag(id);
            adViewProvider.loadAds(id, adViewContainer);
        }
    }

}
