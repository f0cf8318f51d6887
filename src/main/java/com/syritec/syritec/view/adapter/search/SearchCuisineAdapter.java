/*
 * Shows restaurant search results in a grouped list with sticky headers, turning rows whose
 * restaurant id is 0 into tappable search-request text. getItemViewType refines the base type,
 * onCreateItemViewHolder picks a holder and layout by that type, and onBindViewHolder lets the
 * base bind the row before giving search-request holders the listener from SearchAdapter. Headers
 * reuse the restaurant holder, which detects them and shows only an upper-cased title.
 */
package com.syritec.syritec.view.adapter.search;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.BaseGroupedListAdapter;
import com.syritec.syritec.view.util.ItemModel;

public class SearchCuisineAdapter extends SearchAdapter<Restaurant> {

    @Override
    public int getItemViewType(int position) {
        // Only type 1 from the base class is refined and any other base type passes through
        // unchanged; for example an item at type 1 with id 0 becomes 2, while id 42 stays 1.
        int viewType = super.getItemViewType(position);
        if (viewType == 1) {
            // an item with id 0 is a plain search request rather than a real restaurant
            return (getData().get(position).getModel().getId() == 0 ? 2 : 1);
        }
        return super.getItemViewType(position);
    }

    @Override
    protected BaseAdapter.BaseViewHolder<ItemModel<Restaurant>> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Type 2 gets a bare-text layout; every other type reaching here, type 1 included, gets
        // the full restaurant card.
        if (viewType == 2)
            return (new SearchRequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cuisine, parent, false)));
        else
            return (new RestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_cuisine, parent, false)));
    }

    @Override
    protected BaseAdapter.BaseViewHolder<ItemModel<Restaurant>> onCreateHeaderViewHolder(ViewGroup parent) {
        // Headers use the restaurant holder too; its bind spots the header model and writes the
        // title straight into the root view, so this layout's root must be a TextView.
        return new RestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_header, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder<ItemModel<Restaurant>> holder, int position) {
        // The base bind runs first and the listener is attached afterwards, which still works
        // because the click handler reads the holder's field only when tapped.
        super.onBindViewHolder(holder, position);
        // Type 2 rows are always built as SearchRequestViewHolder, so this cast holds.
        if (getItemViewType(position) == 2) {
            ((SearchRequestViewHolder) holder).setOnSearchClickListener(mOnSearchRequestClickListener);
        }
    }

    private static class RestaurantViewHolder extends BaseGroupedListAdapter.BaseItemViewHolder<Restaurant> {

        private SimpleDraweeView mRestaurantAvatarImageView;
        private TextView mTitleTextView;
        private TextView mDescriptionTextView;
        private TextView mAddressTextView;
        private TextView mDistance;

        protected RestaurantViewHolder(View view) {
            super(view);
            mRestaurantAvatarImageView = (SimpleDraweeView) view.findViewById(R.id.iv_restaurant_avatar);
            mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
            mDescriptionTextView = (TextView) view.findViewById(R.id.tv_description);
            mAddressTextView = (TextView) view.findViewById(R.id.tv_rest_address);
            mDistance = view.findViewById(R.id.tv_distance);
        }

        @Override
        public void bind(int position, final ItemModel<Restaurant> model, BaseAdapter.OnItemClickListener<ItemModel<Restaurant>> listener, boolean isStickyHeader) {
            super.bind(position, model, listener, isStickyHeader);
            // Header rows clear the root's click handler and show only the upper-cased title,
            // skipping the card fields.
            if (model.isHeader()) {
                itemView.setOnClickListener(null);
                ((TextView) itemView).setText(model.getTitle().toUpperCase());
                return;
            }
            mRestaurantAvatarImageView.setImageURI(model.getModel().getAvatar());
            mTitleTextView.setText(model.getModel().getName());
            if (model.getModel().getCategory() != null) {
                mDescriptionTextView.setText(model.getModel().getCategory().getName());
            } else {
                mDescriptionTextView.setText("");
            }

            // A distance already on the restaurant wins and is scaled by 1000, e.g. 1.5 becomes
            // 1500.0, matching the metre result of distanceTo in the next branch; otherwise it is
            // computed from the current device location, and the label is hidden when neither is
            // available.
            if (model.getModel().getDistance() != null) {
                mDistance.setVisibility(View.VISIBLE);
                double distanse = model.getModel().getDistance() * 1000.0;
                mDistance.setText(LocationUtils.getSearchPlaceLocalDistance(distanse));
            } else if (ApplicationState.getCurrentLocation() != null && model.getModel().getLatitude()!=null) {
                mDistance.setVisibility(View.VISIBLE);
                // The provider string only labels this Location; the restaurant's coordinates are
                // narrowed to float before use.
                Location locationA = new Location("locationA");
                locationA.setLatitude(model.getModel().getLatitude().floatValue());
                locationA.setLongitude(model.getModel().getLongitude().floatValue());
                float distanse=locationA.distanceTo(ApplicationState.getCurrentLocation());
                mDistance.setText(LocationUtils.getSearchPlaceLocalDistance(distanse));
            } else {
                mDistance.setVisibility(View.GONE);
            }

            mAddressTextView.setText(model.getModel().getAddress());
        }

    }


    private static class SearchRequestViewHolder extends BaseGroupedListAdapter.BaseItemViewHolder<Restaurant> {

        private TextView mSearchRequestTextView;
        /**
         * Injected by the adapter after bind; while null, taps do nothing.
         */
        private OnSearchRequestClickListener mOnSearchRequestClickListener;

        protected SearchRequestViewHolder(View view) {
            super(view);
            // The inflated root is itself the TextView showing the request text.
            mSearchRequestTextView = (TextView) view;
        }

        @Override
        public void bind(int position, final ItemModel<Restaurant> itemModel, BaseAdapter.OnItemClickListener<ItemModel<Restaurant>> listener, boolean isStickyHeader) {
            super.bind(position, itemModel, listener, isStickyHeader);
            mSearchRequestTextView.setText(itemModel.getModel().getName());
            // Each bind replaces the previous handler, capturing this row's model so a recycled
            // holder reports the current text.
            mSearchRequestTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnSearchRequestClickListener != null) {
                        mOnSearchRequestClickListener.onSearchRequestClick(itemModel.getModel().getName());
                    }
                }
            });
        }

        public void setOnSearchClickListener(OnSearchRequestClickListener listener) {
            mOnSearchRequestClickListener = listener;
        }

    }

}
