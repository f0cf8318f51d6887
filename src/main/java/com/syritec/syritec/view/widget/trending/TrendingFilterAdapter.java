/*
 * Turns trending filter items into a sideways row in which one item at a time is drawn with a
 * separate selected layout. The selection index is the only state. setSelectedItemPosition stores
 * it and refreshes every row, getItemViewType turns it into one of two view types, and
 * onCreateViewHolder inflates the layout for that type. Each TrendingFilterVH then fills in the
 * title and picks either an image or a placeholder that depends on the item's kind.
 */
package com.syritec.syritec.view.widget.trending;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.trending.TrendingFilterItem;
import com.syritec.syritec.model.dto.trending.TrendingSearchFeatureKind;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class TrendingFilterAdapter extends BaseAdapter<TrendingFilterItem> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private static final int TYPE_ITEM_NORMAL = 0;
    private static final int TYPE_ITEM_SELECTED = 1;
    /**
     * Sentinel for the starting state, chosen because -1 is never a valid adapter position.
     */
    private static final int NO_SELECTED_ITEM = -1;

    private int selectedItemPosition = NO_SELECTED_ITEM;

    @Override
    public BaseViewHolder<TrendingFilterItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = null;
        switch (viewType) {
            case TYPE_ITEM_NORMAL:

                v = li.inflate(R.layout.item_trending_filter, parent, false);
                break;
            case TYPE_ITEM_SELECTED:
                    v = li.inflate(R.layout.item_trending_filter_selected, parent, false);
                    break;
        }
        return new TrendingFilterVH(v);
    }

    /**
     * Every row is redrawn, not just the old and new positions, because both rows change type. No
     * range check is made, so a position past the end of the list leaves every row in the normal
     * type.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With nothing selected, an item with id -1 is shown as the selected one
        if (selectedItemPosition == NO_SELECTED_ITEM && mData.get(position).getId() != null && mData.get(position).getId() == -1) {
            return TYPE_ITEM_SELECTED;
        }
        // Example: after setSelectedItemPosition(2), position 2 returns the selected type and the
        // id -1 item at 0 goes back to normal, because the first check no longer applies. The null
        // check above guards the unboxing of the boxed id.
        if (position == selectedItemPosition) {
            return TYPE_ITEM_SELECTED;
        }
        return TYPE_ITEM_NORMAL;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<TrendingFilterItem> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    static class TrendingFilterVH extends BaseViewHolder<TrendingFilterItem> {
        @BindView(R.id.tvTrendingFilterItemTitle)
        WorkSansTextView tvTitle;
        @BindView(R.id.iTrendingFilterItemImage)
        SimpleDraweeView ivFilterImage;

        public TrendingFilterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, TrendingFilterItem data, OnItemClickListener<TrendingFilterItem> listener, boolean isSelected) {
            super.bind(position, data, listener, isSelected);
            // The id -1 item at position 0 is drawn as a fixed image with an empty title,
            // whichever layout type it got. The same id at any other position takes the normal
            // path below.
            if (position == 0 && data.getId() != null && data.getId() == -1) {
                ivFilterImage.setImageResource(R.drawable.near_me_palceholder_spot);
                ivFilterImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tvTitle.setText("");
            } else {
                tvTitle.setText(data.getName());
                // Placeholder and failure images are set before the URI load so they match this
                // item's kind, because a recycled holder may still carry another kind's images.
                setHierarchy(data);
                if (data.getAttachment() != null) {
                    ivFilterImage.setImageURI(data.getAttachment().getPresentAvatarFromType(Avatar.Type.MEDIUM));
                } else if (data.getKind().equalsIgnoreCase(TrendingSearchFeatureKind.TrendingTag.getKind())) {
                    ivFilterImage.setImageResource(R.drawable.spot_hashtag_placeholder);
                } else if (data.getKind().equalsIgnoreCase(TrendingSearchFeatureKind.TrendingCategory.getKind())) {
                    ivFilterImage.setImageResource(R.drawable.spot_cuisine_placeholder);
                } else if (data.getKind().equalsIgnoreCase(TrendingSearchFeatureKind.TrendingLocation.getKind())) {
                    ivFilterImage.setImageResource(R.drawable.spot_city_placeholder);
                } else {
                    ivFilterImage.setImageResource(R.drawable.spot_user_placeholder_icon);
                }
            }
        }

        private void setHierarchy(TrendingFilterItem data) {
            GenericDraweeHierarchy hierarchy = ivFilterImage.getHierarchy();
            if (data.getKind().equalsIgnoreCase(TrendingSearchFeatureKind.TrendingTag.getKind())) {
                hierarchy.setPlaceholderImage(R.drawable.spot_hashtag_placeholder);
                hierarchy.setFailureImage(R.drawable.spot_hashtag_placeholder);
            } else if (data.getKind().equalsIgnoreCase(TrendingSearchFeatureKind.TrendingCategory.getKind())) {
                hierarchy.setPlaceholderImage(R.drawable.spot_cuisine_placeholder);
                hierarchy.setFailureImage(R.drawable.spot_cuisine_placeholder);
            } else if (data.getKind().equalsIgnoreCase(TrendingSearchFeatureKind.TrendingLocation.getKind())) {
                hierarchy.setPlaceholderImage(R.drawable.spot_city_placeholder);
                hierarchy.setFailureImage(R.drawable.spot_city_placeholder);
            } else {
                hierarchy.setPlaceholderImage(R.drawable.spot_user_placeholder_icon);
                hierarchy.setFailureImage(R.drawable.spot_user_placeholder_icon);
            }

        }
    }
}
