/*
 * Renders filter settings in a grouped list as section headers and four kinds of rows: a sorting
 * switch, a from/to time range, an "add" row for an entry with no value yet, and a removable entry
 * showing a place or category. getItemViewType looks at each regular row's FilterItem type and
 * payload to pick a row kind. onCreateItemViewHolder inflates the matching layout, and
 * onBindViewHolder gives that holder the listener stored on the adapter, after the base bind has
 * run. A holder receives the adapter's listener only when it is bound, so a listener set after
 * binding reaches existing rows only once they are rebound. User actions leave the adapter through
 * the four nested listener interfaces.
 */
package com.syritec.syritec.view.adapter.filters;

import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.filter.FilterItem;
import com.syritec.syritec.model.filter.Time;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.BaseGroupedListAdapter;
import com.syritec.syritec.view.util.ItemModel;

import java.util.Calendar;
import java.util.Date;

public class FiltersAdapter extends BaseGroupedListAdapter<FilterItem> {

    /**
     * These values replace the base regular-row type 1 in getItemViewType, and
     * onCreateItemViewHolder and onBindViewHolder switch on them, so all three places must stay in
     * step.
     */
    private static final int TYPE_SWITCH = 2;
    private static final int TYPE_ADD_ITEM = 3;
    private static final int TYPE_DELETE_ITEM = 4;
    private static final int TYPE_TIME = 5;

    /**
     * These are handed to each holder on every bind; while one is null, the matching holder's tap
     * or toggle does nothing.
     */
    private OnItemSwitchedListener mOnItemSwitchedListener;
    private OnItemTimeClickedListener mOnItemTimeClickedListener;
    private OnItemAddClickedListener mOnItemAddClickedListener;
    private OnItemDeleteClickedListener mOnItemDeleteClickedListener;

    public void setOnItemSwitchedListener(OnItemSwitchedListener listener) {
        mOnItemSwitchedListener = listener;
    }

    public void setOnItemTimeClickedListener(OnItemTimeClickedListener listener) {
        mOnItemTimeClickedListener = listener;
    }

    public void setOnItemAddClickedListener(OnItemAddClickedListener listener) {
        mOnItemAddClickedListener = listener;
    }

    public void setOnItemDeleteClickedListener(OnItemDeleteClickedListener listener) {
        mOnItemDeleteClickedListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of checks matters. Sorting and Time are matched by type first, and only other
        // types are split on their payload. For example, a City item with a null payload becomes
        // TYPE_ADD_ITEM, and the same item holding a Place becomes TYPE_DELETE_ITEM.
        int type = super.getItemViewType(position);
        // 1 is the base adapter's regular item row
        if (type == 1) {
            ItemModel<FilterItem> item = getData().get(position);
            if (item.getModel().getType() == FilterItem.Type.Sorting) {
                return TYPE_SWITCH;
            } else if (item.getModel().getType() == FilterItem.Type.Time) {
                return TYPE_TIME;
            } else if (item.getModel().getModel() == null) {
                return TYPE_ADD_ITEM;
            } else {
                return TYPE_DELETE_ITEM;
            }
        }
        return type;
    }

    @Override
    protected BaseAdapter.BaseViewHolder<ItemModel<FilterItem>> onCreateItemViewHolder(ViewGroup parent,
                                                                                       int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // The default branch builds a time row for TYPE_TIME and also for any other view type that
        // reaches this method.
        switch (viewType) {
            case TYPE_SWITCH:
                return new SwitcherViewHolder(layoutInflater.inflate(R.layout.item_filter_switch,
                                                                     parent,
                                                                     false));
            case TYPE_ADD_ITEM:
                return new AddItemViewHolder(layoutInflater.inflate(R.layout.item_filter_add,
                                                                    parent,
                                                                    false));
            case TYPE_DELETE_ITEM:
                return new DeleteItemViewHolder(layoutInflater.inflate(R.layout.item_filter_delete,
                                                                       parent,
                                                                       false));
            default:
                return new TimeViewHolder(layoutInflater.inflate(R.layout.item_filter_time,
                                                                 parent,
                                                                 false));
        }
    }

    @Override
    protected BaseViewHolder<ItemModel<FilterItem>> onCreateHeaderViewHolder(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // HeaderViewHolder casts the inflated root itself to TextView, so this layout's root must
        // be a TextView.
        return new HeaderViewHolder(layoutInflater.inflate(R.layout.item_filter_section_header,
                                                           parent,
                                                           false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemModel<FilterItem>> holder,
                                 int position) {
        // The base bind fills the holder first. The listener switch below then calls
        // getItemViewType again, so each cast matches the holder that onCreateItemViewHolder built
        // for that position.
        super.onBindViewHolder(holder, position);
        switch (getItemViewType(position)) {
            case TYPE_SWITCH:
                ((SwitcherViewHolder) holder).setOnItemSwitchedListener(mOnItemSwitchedListener);
                break;
            case TYPE_TIME:
                ((TimeViewHolder) holder).setOnItemTimeClickedListener(mOnItemTimeClickedListener);
                break;
            case TYPE_DELETE_ITEM:
                ((DeleteItemViewHolder) holder).setOnItemDeleteClickedListener(mOnItemDeleteClickedListener);
                break;
            case TYPE_ADD_ITEM:
                ((AddItemViewHolder) holder).setOnItemAddClickedListener(mOnItemAddClickedListener);
                break;
        }
    }

    private static class HeaderViewHolder extends BaseItemViewHolder<FilterItem> {

        private TextView mHeaderTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            mHeaderTextView = (TextView) itemView;
        }

        @Override
        public void bind(int position,
                         ItemModel<FilterItem> itemModel,
                         OnItemClickListener<ItemModel<FilterItem>> onItemClickListener,
                         boolean isLastPosition) {
            super.bind(position, itemModel, onItemClickListener, isLastPosition);
            // This runs after super.bind, so it removes any click listener left on the header view
            // and taps on headers do nothing.
            mHeaderTextView.setOnClickListener(null);
            mHeaderTextView.setText(itemModel.getTitle());

            // The icon comes from the ItemModel's resource id and is drawn at intrinsic size on
            // the left of the title, so the id must name a drawable.
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(),
                                                          itemModel.getIconResId());
            mHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }


    private static class SwitcherViewHolder extends BaseItemViewHolder<FilterItem>
            implements CompoundButton.OnCheckedChangeListener {

        private TextView mTitleTextView;
        private Switch mSwitch;

        private OnItemSwitchedListener mOnItemSwitchedListener;

        public SwitcherViewHolder(View itemView) {
            super(itemView);

            mTitleTextView = itemView.findViewById(R.id.tv_title);
            mSwitch = itemView.findViewById(R.id.switcher);
            // The holder registers itself once, and a recycled holder keeps this registration.
            mSwitch.setOnCheckedChangeListener(this);
        }

        @Override
        public void bind(int position,
                         ItemModel<FilterItem> itemModel,
                         OnItemClickListener<ItemModel<FilterItem>> onItemClickListener,
                         boolean isLastPosition) {
            super.bind(position, itemModel, onItemClickListener, isLastPosition);
            // The payload of a Sorting item must be a Boolean; a null payload would throw while
            // unboxing.
            final boolean isChecked = (Boolean) itemModel.getModel().getModel();
            mTitleTextView.setText(itemModel.getModel().getTitle());
            // If a recycled switch changes state here, onCheckedChanged fires while the holder
            // still has the listener from its earlier bind, because onBindViewHolder attaches the
            // new one only after this method returns. It then reports the newly bound item with
            // its own value. On a fresh holder that listener is null, so nothing is reported.
            mSwitch.setChecked(isChecked);
        }

        public void setOnItemSwitchedListener(OnItemSwitchedListener onItemSwitchedListener) {
            mOnItemSwitchedListener = onItemSwitchedListener;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // The new state is written into the FilterItem before the listener is told. Without a
            // listener the model is left unchanged, even though the switch has moved.
            if (mOnItemSwitchedListener != null) {
                FilterItem filterItem = mItemModel.getModel();
                filterItem.setModel(isChecked);
                mOnItemSwitchedListener.onItemSwitched(filterItem);
            }
        }

    }

    private static class AddItemViewHolder extends BaseItemViewHolder<FilterItem>
            implements View.OnClickListener {

        private TextView mTitleTextView;

        private OnItemAddClickedListener mOnItemAddClickedListener;

        public AddItemViewHolder(View itemView) {
            super(itemView);

            mTitleTextView = (TextView) itemView;
            // The whole row is the tap target.
            mTitleTextView.setOnClickListener(this);
        }

        @Override
        public void bind(int position,
                         ItemModel<FilterItem> itemModel,
                         OnItemClickListener<ItemModel<FilterItem>> onItemClickListener,
                         boolean isLastPosition) {
            super.bind(position, itemModel, onItemClickListener, isLastPosition);
            mTitleTextView.setText(itemModel.getModel().getTitle());
        }

        public void setOnItemAddClickedListener(OnItemAddClickedListener onItemAddClickedListener) {
            mOnItemAddClickedListener = onItemAddClickedListener;
        }

        @Override
        public void onClick(View view) {
            if (mOnItemAddClickedListener != null) {
                // The ItemModel wrapper is passed rather than the bare FilterItem, so the receiver
                // gets the row's full entry.
                mOnItemAddClickedListener.onItemAddClicked(mItemModel);
            }
        }
    }

    private static class DeleteItemViewHolder extends BaseItemViewHolder<FilterItem>
            implements View.OnClickListener {

        private TextView mTitleTextView;
        private ImageView mDeleteImageView;

        private OnItemDeleteClickedListener mOnItemDeleteClickedListener;

        public DeleteItemViewHolder(View itemView) {
            super(itemView);

            mTitleTextView = itemView.findViewById(R.id.tv_title);
            mDeleteImageView = itemView.findViewById(R.id.iv_delete);
            // Only the delete icon takes clicks; tapping the title does nothing.
            mDeleteImageView.setOnClickListener(this);
        }

        @Override
        public void bind(int position,
                         ItemModel<FilterItem> itemModel,
                         OnItemClickListener<ItemModel<FilterItem>> onItemClickListener,
                         boolean isLastPosition) {
            super.bind(position, itemModel, onItemClickListener, isLastPosition);

            // The payload must be a Place for City and a Category for Cuisine. For any other type
            // the title keeps whatever text the recycled view already had.
            switch (itemModel.getModel().getType()) {
                case City:
                    final Place place = (Place) itemModel.getModel().getModel();
                    mTitleTextView.setText(place.getDescription());
                    break;
                case Cuisine:
                    final Category category = (Category) itemModel.getModel().getModel();
                    mTitleTextView.setText(category.getName());
                    break;
            }

        }

        public void setOnItemDeleteClickedListener(OnItemDeleteClickedListener onItemDeleteClickedListener) {
            mOnItemDeleteClickedListener = onItemDeleteClickedListener;
        }

        @Override
        public void onClick(View view) {
            if (mOnItemDeleteClickedListener != null) {
                mOnItemDeleteClickedListener.onItemDeleteClicked(mItemModel);
            }
        }
    }

    private static class TimeViewHolder extends BaseItemViewHolder<FilterItem>
            implements View.OnClickListener {

        private TextView mTimeFromTextView;
        private TextView mTimeToTextView;

        private OnItemTimeClickedListener mOnItemTimeClickedListener;

        public TimeViewHolder(View itemView) {
            super(itemView);

            mTimeFromTextView = itemView.findViewById(R.id.tv_time_from);
            mTimeToTextView = itemView.findViewById(R.id.tv_time_to);
            mTimeFromTextView.setOnClickListener(this);
            mTimeToTextView.setOnClickListener(this);
        }

        @Override
        public void bind(int position,
                         ItemModel<FilterItem> itemModel,
                         OnItemClickListener<ItemModel<FilterItem>> onItemClickListener,
                         boolean isLastPosition) {
            super.bind(position, itemModel, onItemClickListener, isLastPosition);
            Time time = (Time) itemModel.getModel().getModel();
            // A value of 0 means that end of the range is unset and shows the placeholder. For
            // example, a Time with from 0 and a nonzero to shows the "from" string and a formatted
            // end date.
            if (time.getFrom() != 0) {
                mTimeFromTextView.setText(getDateText(new Date(time.getFrom())));
            } else {
                mTimeFromTextView.setText(R.string.from);
            }
            if (time.getTo() != 0) {
                mTimeToTextView.setText(getDateText(new Date(time.getTo())));
            } else {
                mTimeToTextView.setText(R.string.to);
            }
        }

        /**
         * Dates in the current calendar year get Android's relative date-time string, with day
         * resolution and a one-week transition. That gives output like "2 days ago" plus an
         * abbreviated time within the past week, and an absolute date with time beyond it. Dates
         * in any other year go to the app's getDateWithYear. The context comes from FacebookSdk,
         * so the SDK must be initialized before rows are bound.
         */
        private String getDateText(Date dateStart) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateStart);
            int startYear = calendar.get(Calendar.YEAR);
            // The year comparison uses the device's default calendar and time zone, and so does
            // the relative formatting.
            if (startYear == Calendar.getInstance().get(Calendar.YEAR)) {
                return DateUtils.getRelativeDateTimeString(FacebookSdk.getApplicationContext(),
                                                           dateStart.getTime(),
                                                           DateUtils.DAY_IN_MILLIS,
                                                           DateUtils.WEEK_IN_MILLIS,
                                                           DateUtils.FORMAT_ABBREV_TIME).toString();
            }
            return com.syritec.syritec.util.DateUtils.getDateWithYear(dateStart);
        }

        public void setOnItemTimeClickedListener(OnItemTimeClickedListener onItemTimeClickedListener) {
            mOnItemTimeClickedListener = onItemTimeClickedListener;
        }

        @Override
        public void onClick(View view) {
            // Both time fields share this handler, and the view id decides which callback runs.
            // Each callback receives the same FilterItem, so the receiver tells the two ends apart
            // by which method is called.
            switch (view.getId()) {
                case R.id.tv_time_from:
                    if (mOnItemTimeClickedListener != null) {
                        mOnItemTimeClickedListener.onTimeFromClicked(mItemModel.getModel());
                    }
                    break;
                case R.id.tv_time_to:
                    if (mOnItemTimeClickedListener != null) {
                        mOnItemTimeClickedListener.onTimeToClicked(mItemModel.getModel());
                    }
                    break;
            }
        }
    }

    /**
     * Called with the Time-typed FilterItem of the tapped row, for picking a new start or end.
     */
    public interface OnItemTimeClickedListener {
        void onTimeFromClicked(FilterItem<Time> filterItem);

        void onTimeToClicked(FilterItem<Time> filterItem);
    }

    public interface OnItemSwitchedListener {
        /**
         * The FilterItem's payload already holds the new switch state when this is called.
         */
        void onItemSwitched(FilterItem<Boolean> filterItem);
    }

    public interface OnItemAddClickedListener {
        /**
         * Called for a row whose FilterItem payload is null, with the wrapping ItemModel.
         */
        void onItemAddClicked(ItemModel<FilterItem> filterItem);
    }

    public interface OnItemDeleteClickedListener {
        /**
         * Called when the delete icon of a row holding a Place or Category is tapped, with the
         * wrapping ItemModel.
         */
        void onItemDeleteClicked(ItemModel<FilterItem> filterItem);
    }
}
