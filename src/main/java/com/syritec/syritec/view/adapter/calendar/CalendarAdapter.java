/*
 * Shows the user's feed posts as a grouped calendar grid, with a date header above the posts for
 * each date. setCalendarData builds the grouped list on an AsyncTask, then passes it to setData in
 * onPostExecute on the main thread. Only the newest task delivers a result: a new call cancels the
 * previous one. Header and post rows share one holder type. Post rows show the restaurant or spot
 * name, first picture, day and picture count, and header rows show only their title.
 */
package com.syritec.syritec.view.adapter.calendar;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.BaseGroupedGridListAdapter;
import com.syritec.syritec.view.util.ItemModel;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends BaseGroupedGridListAdapter<FeedItem> {
    /**
     * Holds the grouping task that is still running, if any, so a later call can cancel it.
     */
    private AsyncPrepareData task = null;

    public void setCalendarData(List<FeedItem> data) {
        if (task != null) {
            // AsyncTask does not call onPostExecute on a cancelled task, so an older, slower
            // grouping cannot overwrite newer data through setData.
            task.cancel(true);
        }
        task = new AsyncPrepareData(data) {
            @Override
            protected void onPostExecute(List<ItemModel<FeedItem>> itemModels) {
                super.onPostExecute(itemModels);
                setData(itemModels);
            }
        };
        task.execute();
    }

    @Override
    protected BaseAdapter.BaseViewHolder<ItemModel<FeedItem>> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.item_calendar, parent, false));
    }

    @Override
    protected BaseAdapter.BaseViewHolder<ItemModel<FeedItem>> onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Headers use the same holder class with the sticky header layout, and its bind fills only
        // the title for header items.
        return new ItemViewHolder(inflater.inflate(R.layout.item_sticky_header, parent, false));
    }

    private static class ItemViewHolder extends BaseGroupedGridListAdapter.BaseItemViewHolder<FeedItem> {

        private WorkSansTextView tvTitle;
        private WorkSansTextView tvPhotoCount;
        private WorkSansTextView tvDate;
        private SimpleDraweeView ivPhoto;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = (WorkSansTextView) itemView.findViewById(R.id.tvHeader);
            tvPhotoCount = (WorkSansTextView) itemView.findViewById(R.id.tvPhotosCount);
            tvDate = (WorkSansTextView) itemView.findViewById(R.id.tvDate);
            ivPhoto = (SimpleDraweeView) itemView.findViewById(R.id.ivPostPhoto);
        }

        @Override
        public void bind(int groupPosition, ItemModel<FeedItem> item, BaseAdapter.OnItemClickListener<ItemModel<FeedItem>> itemClickListener, boolean isSelected) {
            super.bind(groupPosition, item, itemClickListener, isSelected);
            if (item.isHeader()) {
                // Clearing the listener after super.bind leaves header rows with no item click
                // listener.
                mOnItemClickListener = null;
            }
            if (!item.isHeader()) {
                // A recycled row may have had the count hidden earlier, so visibility is reset
                // before it is decided below.
                tvPhotoCount.setVisibility(View.VISIBLE);
                // A restaurant name wins over a spot title, and the title is blanked when the post
                // has neither, so a recycled row keeps no old text.
                if (item.getModel().getPost().getRestaurant() != null) {
                    tvTitle.setText(item.getModel().getPost().getRestaurant().getName());
                } else if (item.getModel().getPost().getSpot() != null) {
                    tvTitle.setText(item.getModel().getPost().getSpot().getTitle());
                } else {
                    tvTitle.setText("");
                }
                // With no pictures, ivPhoto is cleared so a recycled row does not show the
                // previous post's image.
                if (item.getModel().getPost().getPictures().size() > 0) {
                    ivPhoto.setImageURI(item.getModel().getPost().getPictures().get(0).getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL));
                } else {
                    ivPhoto.setImageURI((Uri) null);
                }
                tvDate.setText(DateUtils.getDay(item.getModel().getPost().getPublishedAt()));
                // The count is shown only for two or more pictures: 3 pictures shows "3", while 0
                // or 1 hides the view.
                if (item.getModel().getPost().getPictures().size() > 1) {
                    tvPhotoCount.setText(String.valueOf(item.getModel().getPost().getPictures().size()));
                } else {
                    tvPhotoCount.setVisibility(View.GONE);
                }
            } else {
                tvTitle.setText(item.getTitle());
            }
        }
    }


    /**
     * Builds the flat list of header and post entries away from the main thread. Each instance
     * collects into its own preparedData list.
     */
    private class AsyncPrepareData extends AsyncTask<Void, Void, List<ItemModel<FeedItem>>> {
        ArrayList<ItemModel<FeedItem>> preparedData = new ArrayList<>();
        List<FeedItem> data;

        AsyncPrepareData(List<FeedItem> data) {
            this.data = data;
        }

        // Groups posts under a date header; posts sharing the last header's date are appended without a new header.
        @Override
        protected List<ItemModel<FeedItem>> doInBackground(Void... params) {
            // Cancellation is checked only once, before the loop starts; a task cancelled during
            // the loop still runs to the end.
            if (isCancelled()) {
                return null;
            }
            // positionRel counts entries placed so far, with each header counted as two.
            // positionAbs keeps the position of the current date group and is given to the posts
            // that join that group.
            int positionAbs = 0;
            int positionRel = 0;
            for (FeedItem item : data) {
                // Feed entries that are not posts are skipped and add neither a header nor a row.
                if (!item.isPost()) {
                    continue;
                }
                String date = DateUtils.getCalendarHeaderDate(item.getPost().getPublishedAt());
                // The first post always opens a group with a header and a post entry at position
                // 0.
                if (positionRel == 0) {
                    ItemModel<FeedItem> header = new ItemModel<>(positionRel, date);
                    preparedData.add(header);

                    ItemModel<FeedItem> itemModel = new ItemModel<>(item, positionRel, date);
                    preparedData.add(itemModel);

                    positionRel += 2;
                    continue;
                }

                // The branch for the current user's posts and the branch for other users' posts
                // add the same entries.
                if (item.getPost().getUser().getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
                    // Checks the last added entry's title against this post's header date. For
                    // example, with posts dated D1, D1, D2: the first gives header(0) and post(0),
                    // with positionRel 2. The second matches D1 and is added as a post at
                    // positionAbs 0, with positionRel 3. The third opens header(3) and post(3),
                    // positionAbs becomes 3 and positionRel 5.
                    if (preparedData.get(preparedData.size() - 1).getTitle().equalsIgnoreCase(DateUtils.getCalendarHeaderDate(item.getPost().getPublishedAt()))) {
                        ItemModel<FeedItem> itemModel = new ItemModel<>(item, positionAbs, DateUtils.getCalendarHeaderDate(item.getPost().getPublishedAt()));
                        preparedData.add(itemModel);
                        positionRel++;
                        continue;
                    }
                    ItemModel<FeedItem> header = new ItemModel<>(positionRel, DateUtils.getCalendarHeaderDate(item.getPost().getPublishedAt()));
                    preparedData.add(header);
                    ItemModel<FeedItem> itemModel = new ItemModel<>(item, positionRel, DateUtils.getCalendarHeaderDate(item.getPost().getPublishedAt()));
                    preparedData.add(itemModel);
                } else {
                    if (preparedData.get(preparedData.size() - 1).getTitle().equalsIgnoreCase(DateUtils.getCalendarHeaderDate(item.getPost().getPublishedAt()))) {
                        ItemModel<FeedItem> itemModel = new ItemModel<>(item, positionAbs, DateUtils.getCalendarHeaderDate(item.getPost().getPublishedAt()));
                        preparedData.add(itemModel);
                        positionRel++;
                        continue;
                    }
                    ItemModel<FeedItem> header = new ItemModel<>(positionRel, DateUtils.getCalendarHeaderDate(item.getPost().getPublishedAt()));
                    preparedData.add(header);
                    ItemModel<FeedItem> itemModel = new ItemModel<>(item, positionRel, DateUtils.getCalendarHeaderDate(item.getPost().getPublishedAt()));
                    preparedData.add(itemModel);
                }

                // Posts that later join this date group take this value as their position.
                positionAbs = positionRel;

                positionRel += 2;

            }
            return preparedData;
        }
    }
}
