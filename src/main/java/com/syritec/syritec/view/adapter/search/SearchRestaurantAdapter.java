/*
 * Shows mixed place search results in a grouped list: restaurants, search-request rows and native
 * ad slots. getItemViewType sorts each item by its kind and restaurant id, onCreateItemViewHolder
 * builds the matching holder, and onBindViewHolder lets the base bind it before wiring the search
 * listener or starting an ad load through the NativeAdViewProvider passed to the constructor.
 * Header rows reuse the restaurant holder and show only an upper-cased title.
 */
package com.syritec.syritec.view.adapter.search;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.SearchPlaceItem;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.BaseGroupedListAdapter;
import com.syritec.syritec.view.fragment.feed.NativeAdViewProvider;
import com.syritec.syritec.view.util.ItemModel;

public class SearchRestaurantAdapter extends SearchAdapter<SearchPlaceItem> {

    /**
     * Supplies ad views; AdsVH reaches it through the enclosing adapter instance.
     */
    private final NativeAdViewProvider adsProvider;

    public SearchRestaurantAdapter(NativeAdViewProvider adsProvider) {
        this.adsProvider = adsProvider;
    }

    @Override
    public int getItemViewType(int position) {
        // Within base type 1, kind "restaurant" in any letter case yields 2 when the restaurant id
        // is 0 and 1 otherwise, and any other kind yields 3; e.g. kind "Restaurant" with id 7
        // gives 1, kind "ad" gives 3. Other base types pass through.
        int viewType = super.getItemViewType(position);
        if (viewType == 1)
            if (getData().get(position).getModel().getKind().equalsIgnoreCase("restaurant")) {
                return (getData().get(position).getModel().getRestaurant().getId() == 0 ? 2 : 1);
            } else
                return 3;//ads
        return super.getItemViewType(position);
    }

    @Override
    protected BaseAdapter.BaseViewHolder<ItemModel<SearchPlaceItem>> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Types other than 2 and 1, type 3 among them, fall to the ad container layout.
        if (viewType == TYPE_SEARCH_REQUEST)
            return (new SearchRequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cuisine, parent, false)));
        else if (viewType == 1)
            return (new RestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_place, parent, false)));
        else
            return (new AdsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_container, parent, false)));
    }

    @Override
    protected BaseAdapter.BaseViewHolder<ItemModel<SearchPlaceItem>> onCreateHeaderViewHolder(ViewGroup parent) {
        // The sticky header layout's root must be a TextView, since the restaurant holder's bind
        // casts the root to set the title.
        return new RestaurantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticky_header, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder<ItemModel<SearchPlaceItem>> holder, int position) {
        // Base binding runs first, then an extra step chosen by the row type, which is recomputed
        // for each check; for ad rows the place item's own id names the banner to load.
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == 2) {
            ((SearchRequestViewHolder) holder).setOnSearchClickListener(mOnSearchRequestClickListener);
        } else if (getItemViewType(position) == 3) {//ADS
            ((AdsVH) holder).loadBanner(getData().get(position).getModel().getId());
        }
    }

    private static class RestaurantViewHolder extends BaseGroupedListAdapter.BaseItemViewHolder<SearchPlaceItem> {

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
        public void bind(int position, final ItemModel<SearchPlaceItem> model, BaseAdapter.OnItemClickListener<ItemModel<SearchPlaceItem>> listener, boolean isStickyHeader) {
            super.bind(position, model, listener, isStickyHeader);
            // Header rows clear the root's click handler, show the upper-cased title and skip the
            // card fields.
            if (model.isHeader()) {
                itemView.setOnClickListener(null);
                ((TextView) itemView).setText(model.getTitle().toUpperCase());
                return;
            }
            // Every card field comes from the nested restaurant object, not from the place item
            // itself.
            mRestaurantAvatarImageView.setImageURI(model.getModel().getRestaurant().getAvatar());
            mTitleTextView.setText(model.getModel().getRestaurant().getName());
            if (model.getModel().getRestaurant().getCategory() != null) {
                mDescriptionTextView.setText(model.getModel().getRestaurant().getCategory().getName());
            } else {
                mDescriptionTextView.setText("");
            }

            // A distance stored on the restaurant is multiplied by 1000, e.g. 0.25 to 250.0, to
            // match the metres that distanceTo returns below; without it, the current location and
            // restaurant coordinates give the distance, and with neither the label is hidden.
            if (model.getModel().getRestaurant().getDistance() != null) {
                mDistance.setVisibility(View.VISIBLE);
                double distanse = model.getModel().getRestaurant().getDistance() * 1000.0;
                mDistance.setText(LocationUtils.getSearchPlaceLocalDistance(distanse));
            } else if (ApplicationState.getCurrentLocation() != null && model.getModel().getRestaurant().getLatitude()!=null) {
                mDistance.setVisibility(View.VISIBLE);
                Location locationA = new Location("locationA");
                locationA.setLatitude(model.getModel().getRestaurant().getLatitude().floatValue());
                locationA.setLongitude(model.getModel().getRestaurant().getLongitude().floatValue());
                float distanse=locationA.distanceTo(ApplicationState.getCurrentLocation());
                mDistance.setText(LocationUtils.getSearchPlaceLocalDistance(distanse));
            } else {
                mDistance.setVisibility(View.GONE);
            }
            mAddressTextView.setText(model.getModel().getRestaurant().getAddress());
        }

    }



    /**
     * Non-static so it can use the outer adapter's adsProvider; its root is the container that
     * receives the ad view.
     */
    class AdsVH extends BaseGroupedListAdapter.BaseItemViewHolder<SearchPlaceItem> {

        public AdsVH(View itemView) {
            super(itemView);
        }

        public void loadBanner(String id) {
            // The root is tagged with the ad id before loading, so the container records which ad
            // it was last asked to show.
            ViewGroup container = (ViewGroup) itemView;
            container.setTag(id);
            adsProvider.loadAds(id, container);
        }
    }


    private static class SearchRequestViewHolder extends BaseGroupedListAdapter.BaseItemViewHolder<SearchPlaceItem> {

        private TextView mSearchRequestTextView;
        /**
         * Set by the adapter after bind; while null, taps have no effect.
         */
        private OnSearchRequestClickListener mOnSearchRequestClickListener;

        protected SearchRequestViewHolder(View view) {
            super(view);
            mSearchRequestTextView = (TextView) view;
        }

        @Override
        public void bind(int position, final ItemModel<SearchPlaceItem> model, BaseAdapter.OnItemClickListener<ItemModel<SearchPlaceItem>> listener, boolean isStickyHeader) {
            super.bind(position, model, listener, isStickyHeader);
            mSearchRequestTextView.setText(model.getModel().getRestaurant().getName());
            // Rebinding replaces the handler, and the lambda reads the listener field at tap time,
            // so setting it after bind still takes effect.
            mSearchRequestTextView.setOnClickListener(view -> {
                if (mOnSearchRequestClickListener != null) {
                    mOnSearchRequestClickListener.onSearchRequestClick(model.getModel().getRestaurant().getName());
                }
            });
        }

        public void setOnSearchClickListener(OnSearchRequestClickListener listener) {
            mOnSearchRequestClickListener = listener;
        }

    }

}
