/*
 * Feeds a RecyclerView with the user's own log, a list of feed items that are either posts or ads,
 * plus one extra "more" row appended when the list holds a single item. getItemViewType turns each
 * position into a type: the picture count capped at 9, the ad type or the more type.
 * onCreateViewHolder builds a post row whose picture area is stacked from one-, two- and
 * three-picture rows for that count, and onBindViewHolder fills it. The filter and heart flags are
 * adapter-wide state handed to every post on bind, and changing them or the list redraws all rows.
 * Post holders also let the user flip a post between public and private and report the change to
 * the listener.
 */
package com.syritec.syritec.view.adapter.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder;
import com.syritec.syritec.view.fragment.feed.NativeAdViewProvider;
import com.syritec.syritec.view.listener.MeLogListener;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class MeLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Types 1 to 9 equal a post's picture count; the more row and ads use 12 and -2, so they never
     * clash with a count.
     */
    private static final int MORE_POST_ITEM = 12;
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
     * The caller's own list, not a copy: deletePost removes from it and getPostData hands back the
     * same object.
     */
    private List<FeedItem> data;
    private Context context;
    private MeLogListener listener;
    private boolean isFilter = false;
    private boolean isHeartActive = true;
    private NativeAdViewProvider adViewProvider;

    public MeLogAdapter(Context context, MeLogListener listener, NativeAdViewProvider adViewProvider) {
        this.context = context;
        this.listener = listener;
        this.adViewProvider = adViewProvider;
    }

    /**
     * Redraws only when the flag actually changes; the value reaches each post through
     * onBindViewHolder.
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

    /**
     * Removes the first post item whose id matches and notifies RecyclerView; ad items are skipped
     * but still advance index, and when nothing matches no notification is sent.
     */
    public void deletePost(Post post){
        int index = 0;
        boolean isDeleteComplete = false;
        if (data != null && !data.isEmpty()) {
            for (FeedItem item : data) {
                // index is the adapter position of the item: ads before the match count too.
                if (item.getKind().equalsIgnoreCase("post")) {
                    if (item.getPost().getId() == post.getId()) {
                        // The return below runs before the iterator advances, so the for-each
                        // never steps over the list it just modified.
                        data.remove(item);
                        isDeleteComplete = true;
                    }

                    if (isDeleteComplete) {
                        // At size 0 or 1 rows no longer map one-to-one to items, because a single
                        // item gains the more row; deleting one of two posts still leaves two
                        // rows, the second now the more row, so only a full refresh is correct.
                        if (data.size() == 0 || data.size() == 1) {
                            notifyDataSetChanged();
                        } else {
                            notifyItemRemoved(index);
                        }
                        return;
                    }
                }
                index += 1;
            }
        }
    }

    /**
     * Replaces the list and redraws every row; a null list gives zero rows.
     */
    public void setData(List<FeedItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
        notifyDataSetChanged();

    }

    /**
     * The more and ad rows get their own layouts; any other type is a post row whose picture
     * container gets stacked rows of one, two or three slots summing to the type, e.g. 7 becomes 1
     * + 3 + 3 and 5 becomes 2 + 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MORE_POST_ITEM ){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_log_more, parent, false);
            return new MorePostItemVH(v);
        }else if (viewType == ADS) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new AdsVH(inflater.inflate(R.layout.item_ads_container, parent, false));
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_log_post, parent, false);
        LinearLayout llContainer = view.findViewById(R.id.llPicturesContainer);

        // Type 0, from a post without pictures, matches no case and leaves the picture container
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

        // Each branch returns, so only post rows reach the PostVH cast below; ad rows load by the
        // feed item's id, and the more row has nothing to bind.
        if (viewType == ADS) {
            ((AdsVH) holder).loadBanner(data.get(position).getId());
            return;
        } else if (viewType == MORE_POST_ITEM){
            return;
        }

        ((PostVH) holder).bindPost(data.get(position).getPost(), isFilter, isHeartActive);
    }

    /**
     * One row per item, plus the more row when the list holds exactly one item, and none while no
     * list is set: 1 item gives 2 rows, 5 items give 5.
     */
    @Override
    public int getItemCount() {
        return data != null ? (data.size() == 1 ? data.size() + 1 : data.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because position 1 then has no list element behind it; the single item is
        // tested by its kind string.
        if (data.size() == 1 && getItemCount() == 2) {
            if (position == 1) {
                return MORE_POST_ITEM;
            } else if (data.get(0).getKind().equalsIgnoreCase("post")){
                return Math.min(data.get(0).getPost().getPictures().size(), 9);
            }
            return ADS;
        }
        if (data.get(position).isPost()) {
            // Posts with more than nine pictures share type 9; setupPhotosData then shows the full
            // count, e.g. 12 pictures give three rows of three and the label 12.
            return Math.min(data.get(position).getPost().getPictures().size(), 9);
        }

        return ADS;
    }

    /**
     * Post row for the own log: adds the clickable date square, the public/private label and icon,
     * and the share icon rule to the base post holder.
     */
    class PostVH extends BasePostViewHolder<MeLogListener> {

        @BindView(R.id.llDate)
        SquareProfileInfoView squareDate;
        @BindView(R.id.tvPostKind)
        WorkSansTextView tvPostKind;
        @BindView(R.id.ivPostKind)
        ImageView ivPostKind;

        /**
         * Loaded once per holder and replayed on every visibility toggle.
         */
        Animation hideAnimation;


        public PostVH(View itemView, final MeLogListener adapterListener) {
            super(itemView, adapterListener);
            // The listener fields below are already set here, since field initializers run right
            // after the superclass constructor returns.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(fullPostClickListener);
            visibilityContainer.setOnClickListener(visibilityListener);
            tvPostKind.setOnClickListener(visibilityListener);
            ivPostKind.setOnClickListener(visibilityListener);
            hideAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.public_private_anim);
            // The label is shown while the animation plays and hidden when it ends.
            hideAnimation.setAnimationListener(animationListener);
        }

        @Override
        public void bindPost(final Post post, final boolean isFilter, boolean isHeartActive) {
            super.bindPost(post, isFilter, isHeartActive);
            // The share icon shows only for a public post when the current profile is followable.
            if (post.getVisibility() && ApplicationState.getCurrentProfile().getFollowable()) {
                ivShareFb.setVisibility(View.VISIBLE);
            } else {
                ivShareFb.setVisibility(View.GONE);
            }
            // A new date listener is attached on each bind so it captures the post bound now, not
            // one from an earlier use of this recycled holder.
            squareDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDateClick(post);
                }
            });
            squareDate.setPost(post, isFilter);
            if (isFilter) {
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }

            // Spot details are written only when the post has a spot, with city and cuisine
            // further needing a location and a category; without a spot this method leaves those
            // views as they were.
            if (post.getSpot() != null) {
                if (post.getSpot().getLocation() != null) {
                    tvLocation.setText(post.getSpot().getLocation().getCityName());
                }

                tvRestaurantName.setText(post.getSpot().getTitle());
                ivPin.setImageResource(R.drawable.ic_tag_revert);
                ivPin.setVisibility(View.VISIBLE);
                tvRestaurantName.setVisibility(View.VISIBLE);
                tvRestaurantName.setOnClickListener(null);
                if (post.getCategory() != null) {
                    tvCuisine.setText(post.getCategory().getName());
                }
            }
        }

        @Override
        protected void setupPhotosData(final Post post, boolean isFilter) {
            super.setupPhotosData(post, isFilter);
            // Hidden first so a recycled holder never keeps its previous post's counter; it
            // returns only past nine pictures.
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

        /**
         * Reads the holder's post field when clicked, not when created.
         */
        View.OnClickListener fullPostClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPostClick(post);
            }
        };

        /**
         * Flips the post's visibility in the model first, tells the listener the new value, then
         * sets icon, label colour and text and the share icon to match before playing the label
         * animation.
         */
        View.OnClickListener visibilityListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (post.getVisibility()) {
                    post.setVisibility(false);
                    listener.onChangeVisibilityClick(post, false);
                    ivPostKind.setImageResource(R.drawable.lock_icon_me_post);
                    tvPostKind.setTextColor(ContextCompat.getColor(tvPostKind.getContext(), R.color.colorAccent));
                    tvPostKind.setText("private");
                    ivShareFb.setVisibility(View.GONE);

                } else {
                    post.setVisibility(true);
                    listener.onChangeVisibilityClick(post, true);

                    ivPostKind.setImageResource(R.drawable.unlock_icon_me_post);
                    tvPostKind.setTextColor(ContextCompat.getColor(tvPostKind.getContext(), R.color.light_grey));
                    tvPostKind.setText("public");
                    ivShareFb.setVisibility(View.VISIBLE);
                }
                tvPostKind.startAnimation(hideAnimation);
            }
        };

        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tvPostKind.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvPostKind.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
    }

    class AdsVH extends RecyclerView.ViewHolder {

        public AdsVH(View itemView) {
            super(itemView);
        }

        /**
         * The row's root view is the container: it is tagged with the item id and the provider
         * loads the ad into it.
         */
        public void loadBanner(String id) {
            ViewGroup adViewContainer = (ViewGroup) itemView;
            adViewContainer.setTag(id);
            adViewProvider.loadAds(id, adViewContainer);
        }
    }

    class MorePostItemVH extends RecyclerView.ViewHolder {
        public MorePostItemVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                listener.onLogMoreClick();
            });
        }
    }
}
