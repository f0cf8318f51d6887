/*
 * Shows restaurants as rows with a name and an address, using the generic BaseAdapter.
 * onCreateViewHolder inflates item_place for each row, and the holder's bind fills in the two text
 * views after the base bind has run.
 */
package com.syritec.syritec.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Restaurant;

public class PlacesListAdapter extends BaseAdapter<Restaurant> {

    /**
     * Looks up the two text views once for each inflated row and reuses them on every later bind.
     */
    public static class RestaurantViewHolder extends BaseViewHolder<Restaurant> {
        private TextView mNameTextView;
        private TextView mAddressTextView;

        public RestaurantViewHolder(View view) {
            super(view);

            // get references to the views.
            mNameTextView = (TextView) view.findViewById(R.id.tv_name);
            mAddressTextView = (TextView) view.findViewById(R.id.tv_address);
        }

        @Override
        public void bind(int position, Restaurant restaurant, OnItemClickListener<Restaurant> listener, boolean isSelected) {
            // The base bind runs first because it gets the click listener and the selection flag;
            // this override only adds the text.
            super.bind(position, restaurant, listener, isSelected);

            mNameTextView.setText(restaurant.getName());
            mAddressTextView.setText(restaurant.getAddress());
        }
    }

    @Override
    public BaseViewHolder<Restaurant> onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item's root view are not applied against
        // the RecyclerView.
        View view = ViewGroup.inflate(parent.getContext(), R.layout.item_place, null);
        return new RestaurantViewHolder(view);
    }

}
