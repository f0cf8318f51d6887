/*
 * Turns trending filter items into spotlight cards that show each item's name and its medium-size
 * attachment image. onCreateViewHolder inflates one layout for every position. TrendingFilterVH
 * binds the item after the base holder's own bind has run.
 */
package com.syritec.syritec.view.widget.spotlight;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.trending.TrendingFilterItem;
import com.syritec.syritec.view.adapter.BaseAdapter;

public class SpotlightsAdapter extends BaseAdapter<TrendingFilterItem> {

    @Override
    public BaseViewHolder<TrendingFilterItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spotlight, parent, false);
        return new TrendingFilterVH(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<TrendingFilterItem> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    static class TrendingFilterVH extends BaseViewHolder<TrendingFilterItem> {
        @BindView(R.id.tvTrendingFilterItemTitle)
        TextView tvTitle;
        @BindView(R.id.iTrendingFilterItemImage)
        SimpleDraweeView ivFilterImage;

        public TrendingFilterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position, TrendingFilterItem data, OnItemClickListener<TrendingFilterItem> listener, boolean isSelected) {
            super.bind(position, data, listener, isSelected);
            tvTitle.setText(data.getName());
            // The hierarchy is set on every bind because holders are recycled. It gives the image
            // a user placeholder while the URI loads, and the same icon if loading fails.
            setHierarchy();
            // Items with no attachment get the placeholder directly instead of a URI load.
            if(data.getAttachment() != null) {
                ivFilterImage.setImageURI(data.getAttachment().getPresentAvatarFromType(Avatar.Type.MEDIUM));
            } else {
                ivFilterImage.setImageResource(R.drawable.spot_user_placeholder_icon);
            }
        }

        /**
         * Only the hierarchy's placeholder and failure images change; other hierarchy settings
         * from the layout stay as they were.
         */
        private void setHierarchy() {
            GenericDraweeHierarchy hierarchy = ivFilterImage.getHierarchy();
            hierarchy.setPlaceholderImage(R.drawable.spot_user_placeholder_icon);
            hierarchy.setFailureImage(R.drawable.spot_user_placeholder_icon);
        }
    }
}
