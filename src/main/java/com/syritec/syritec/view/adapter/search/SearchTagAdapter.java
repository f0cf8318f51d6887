/*
 * Shows search results as a sectioned list that mixes sticky headers, post tiles, search
 * suggestions and ad containers, each drawn from an ItemModel wrapping a FeedItem. getItemViewType
 * sorts every row into one of four codes, onCreateItemViewHolder inflates a layout for that code,
 * and onBindViewHolder runs the base binding before wiring click listeners and SuperSLim layout
 * params. Posts become square cells in a two-column grid, while suggestions and ads each take a
 * full-width single column. Ad rows pass the item id to the shared NativeAdViewProvider, and click
 * listeners are handed to holders on each bind.
 */
package com.syritec.syritec.view.adapter.search;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.fragment.feed.NativeAdViewProvider;
import com.syritec.syritec.view.listener.OnFeedPostClickListener;
import com.syritec.syritec.view.util.ItemModel;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class SearchTagAdapter extends SearchAdapter<FeedItem> {

    private OnFeedPostClickListener mOnFeedPostClickListener;
    /**
     * Ad holders read this field through the outer instance, which is why AdsVH is a non-static
     * inner class.
     */
    private final NativeAdViewProvider adsProvider;

    public SearchTagAdapter(NativeAdViewProvider nativeAdViewProvider) {
        this.adsProvider = nativeAdViewProvider;
    }

    public void setOnFeedPostClickListener(OnFeedPostClickListener onFeedPostClickListener) {
        mOnFeedPostClickListener = onFeedPostClickListener;
    }

    /**
     * Codes are 0 for a header, 1 for a post, 2 for a suggestion and 3 for any other kind. For
     * example, kind "Post" with id 0 gives 2, kind "post" with id 42 gives 1, and any kind other
     * than "post" gives 3.
     */
    @Override
    public int getItemViewType(int position) {
        final ItemModel<FeedItem> model = mData.get(position);
        if (!model.isHeader()) {
            if (getData().get(position).getModel().getKind().equalsIgnoreCase("post")) {
                // a post with id 0 stands for a search request suggestion
                if (getData().get(position).getModel().getPost().getId() == 0) {
                    return 2;
                } else {
                    return 1;
                }
            } else {
                return 3;
            }
        } else {
            return 0;
        }
    }

    @Override
    protected BaseViewHolder<ItemModel<FeedItem>> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only codes 1 and 2 get their own layouts, and every other code, 3 included, gets the ad
        // container.
        if (viewType == 2) {
            return new SearchRequestViewHolder(inflater.inflate(R.layout.item_cuisine, parent, false));
        } else if (viewType == 1) {
            return new PostViewHolder(inflater.inflate(R.layout.item_trending, parent, false));
        } else {
            return new AdsVH(inflater.inflate(R.layout.item_ads_container, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemModel<FeedItem>> holder, int position) {
        // The base binding runs first, and the code below then overrides the item's layout params
        // for its section.
        super.onBindViewHolder(holder, position);

        // The view type is recomputed from the data here, so it must still match the type the
        // holder was created for.
        if (getItemViewType(position) == 2) {
            ((SearchRequestViewHolder) holder).setOnSearchClickListener(mOnSearchRequestClickListener);

            // Wrapping the existing params as GridSLM params lets SuperSLim know which section
            // manager and column count lay out this item.
            GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(holder.itemView.getLayoutParams());
            lp.setSlm(LinearSLM.ID);
            lp.setNumColumns(1);
            holder.itemView.setLayoutParams(lp);
        } else if (getItemViewType(position) == 1) {
            ((PostViewHolder) holder).setOnFeedPostClickListener(mOnFeedPostClickListener);

            GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(holder.itemView.getLayoutParams());
            lp.setSlm(GridSLM.ID);
            // Each cell is half the screen width on both sides, so two columns fill the row. For
            // example, widthPixels 1080 gives 540 by 540, and integer division turns 1081 into 540
            // as well.
            lp.height = ((PostViewHolder) holder).itemView.getContext().getResources().getDisplayMetrics().widthPixels / 2;
            lp.width = ((PostViewHolder) holder).itemView.getContext().getResources().getDisplayMetrics().widthPixels / 2;
            lp.setNumColumns(2);
            holder.itemView.setLayoutParams(lp);
        } else if (getItemViewType(position) == 3) {
            GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(holder.itemView.getLayoutParams());
            lp.setSlm(LinearSLM.ID);
            lp.setNumColumns(1);
            // This marks the ad's own position as the first position of its section.
            lp.setFirstPosition(position);
            holder.itemView.setLayoutParams(lp);
            ((AdsVH) holder).loadBanner(getData().get(position).getModel().getId());
        }
    }

    /**
     * Headers reuse PostViewHolder, whose bind takes its header branch and casts the item view to
     * TextView. The sticky header layout's root must therefore be a TextView.
     */
    @Override
    protected BaseViewHolder<ItemModel<FeedItem>> onCreateHeaderViewHolder(ViewGroup parent) {
        return new PostViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sticky_header, parent, false));
    }

    static class PostViewHolder extends BaseItemViewHolder<FeedItem> {
        /**
         * The fields are nullable because header layouts share this holder class, and bind checks
         * ivImagePost before using them.
         */
        @Nullable @BindView(R.id.ivTrendingPhoto) SimpleDraweeView ivImagePost;
        @Nullable @BindView(R.id.ivUserAvatar) RoundedImageView ivUserAvatar;
        @Nullable @BindView(R.id.tvRestaurantNameT) WorkSansTextView tvRestaurantName;
        @Nullable @BindView(R.id.tvCuisineNameT) WorkSansTextView tvCuisine;
        private OnFeedPostClickListener listener;

        protected PostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This click handler is installed only once, but it reads mItemModel at click time, so
            // it always acts on the item bound most recently.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPostClick(mItemModel.getModel().getPost());
                }
            });
        }

        @Override
        public void bind(int position, ItemModel<FeedItem> itemModel,
                         OnItemClickListener<ItemModel<FeedItem>> listener, boolean isActive) {
            super.bind(position, itemModel, listener, isActive);

            if (itemModel.isHeader()) {
                // Clearing the click listener means taps on a header do nothing.
                itemView.setOnClickListener(null);
                ((TextView) itemView).setText(itemModel.getTitle().toUpperCase());
                return;
            }

            // Only ivImagePost is checked, so the other three views are assumed to be present
            // whenever it is.
            if(ivImagePost != null){
                ivImagePost.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The tile shows the medium-size version of the post's first picture.
                ivImagePost.setImageURI(itemModel.getModel().getPost().getPictures().get(0).getAvatar().
                        getPresentAvatarFromType(Avatar.Type.MEDIUM));

                if (itemModel.getModel().getPost().getUser().getAvatar() != null) {
                    Glide.with(ApplicationState.getContext()).load(itemModel.getModel().getPost().getUser().getAvatar().
                            getPresentAvatarFromType(Avatar.Type.SMALL)).into(ivUserAvatar);
                } else {
                    // Clearing any pending Glide load first stops an earlier request on this
                    // recycled view from later overwriting the letter avatar, which is sized 25dp
                    // square.
                    Glide.with(ApplicationState.getContext()).clear(ivUserAvatar);
                    ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(itemModel.getModel().getPost().getUser(),
                            ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.width_height_25dp),
                            ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.width_height_25dp)));
                }

                // Visibility is reset on each bind because a recycled holder may still have views
                // left GONE by an earlier item.
                tvRestaurantName.setVisibility(View.VISIBLE);
                tvCuisine.setVisibility(View.VISIBLE);
                // A restaurant takes precedence over a spot. For a spot, the title and the city
                // are each hidden on their own when missing.
                if (itemModel.getModel().getPost().getRestaurant() != null) {
                    tvCuisine.setText(itemModel.getModel().getPost().getRestaurant().getCityName());
                    tvRestaurantName.setText(itemModel.getModel().getPost().getRestaurant().getName());
                } else if (itemModel.getModel().getPost().getSpot() != null) {
                    if (itemModel.getModel().getPost().getSpot().getTitle() != null) {
                        tvRestaurantName.setText(itemModel.getModel().getPost().getSpot().getTitle());
                    } else {
                        tvRestaurantName.setVisibility(View.GONE);
                    }
                    if (itemModel.getModel().getPost().getSpot().getLocation() != null) {
                        tvCuisine.setText(itemModel.getModel().getPost().getSpot().getLocation().getCityName());
                    } else {
                        tvCuisine.setVisibility(View.GONE);
                    }
                } else {
                    tvRestaurantName.setVisibility(View.GONE);
                    tvCuisine.setVisibility(View.GONE);
                }
            }
        }

        public void setOnFeedPostClickListener(OnFeedPostClickListener onFeedPostClickListener) {
            listener = onFeedPostClickListener;
        }
    }

    /**
     * This holder shows a suggested search text and reports the text when it is tapped.
     */
    private static class SearchRequestViewHolder extends BaseItemViewHolder<FeedItem> {
        private TextView mSearchRequestTextView;
        private OnSearchRequestClickListener mOnSearchRequestClickListener;

        protected SearchRequestViewHolder(View itemView) {
            super(itemView);
            // The inflated root view is itself the TextView.
            mSearchRequestTextView = (TextView) itemView;
        }

        @Override
        public void bind(int position, final ItemModel<FeedItem> itemModel,
                         OnItemClickListener<ItemModel<FeedItem>> listener, boolean isActive) {
            super.bind(position, itemModel, listener, isActive);

            mSearchRequestTextView.setText(itemModel.getTitle());

            // A new click handler is set on every bind and captures this item's model. A null
            // listener makes the tap do nothing.
            mSearchRequestTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSearchRequestClickListener != null) {
                        mOnSearchRequestClickListener.onSearchRequestClick(itemModel.getTitle());
                    }
                }
            });
        }

        public void setOnSearchClickListener(OnSearchRequestClickListener onSearchClickListener) {
            mOnSearchRequestClickListener = onSearchClickListener;
        }
    }

    /**
     * This holder stays empty until loadBanner fills its container with ad content.
     */
    class AdsVH extends BaseItemViewHolder<FeedItem> {

        public AdsVH(View view) {
            super(view);
        }

        public void loadBanner(String tag) {
            final ViewGroup itemView = (ViewGroup) this.itemView;
            // The id is stored as the container's tag before the provider receives both the tag
            // and the container.
            itemView.setTag(tag);
            adsProvider.loadAds(tag, itemView);
        }
    }

}
