/*
 * Shows explore cards from a list-backed adapter, and lets a new batch appear only after every
 * image in it has reported back from ImageUtils.loadImage. addData starts a medium-size load for
 * each item and counts each result or failure. When the count reaches the batch size, it posts one
 * addAll and refresh through the handler. getView reuses card views through a ViewHolder kept in
 * the view tag, and refills every field on each bind so nothing from a previously shown item stays
 * visible.
 */
package com.syritec.syritec.view.adapter.explore;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.CloseableImage;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.RandomExploreImage;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.LinkedHashSet;
import java.util.List;

public class ExploreCardAdapter extends ArrayAdapter<RandomExploreImage> {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the adapter, and addAll and notifyDataSetChanged run there rather than inside the load
     * callbacks.
     */
    Handler handler = new Handler();

    public ExploreCardAdapter(Context context, int resource, List<RandomExploreImage> items) {
        super(context, resource, items);

    }

    /**
     * An empty set starts no load, so nothing is added and no refresh happens. Each call keeps its
     * own counter, so two batches in flight finish independently.
     */
    public void addData(final LinkedHashSet<RandomExploreImage> data) {

        final int dataSize = data.size();
        // A one-element array lets the anonymous subscribers increment a shared count even though
        // captured locals must be effectively final.
        final int [] downloadCounter = new int[1];
        downloadCounter[0] = 0;

        // preload every image and add the items only once all of them have loaded
        for(RandomExploreImage image : data){
            ImageUtils.loadImage(image.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM),
                            new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                                @Override
                                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                    downloadCounter[0]++;
                                    // Only the callback that brings the count up to the batch size
                                    // triggers the add. With three images, whichever callback
                                    // arrives third sees 3 == 3.
                                    if(downloadCounter[0] == dataSize){
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Adds the whole set in its iteration order, in one
                                                // step.
                                                addAll(data);
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }

                                // A failed load is counted as well, so the batch is added once
                                // every image has reported a result.
                                @Override
                                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                    onNewResultImpl(dataSource);
                                }
                            });
        }

    }

    @Override
    public View getView(int position, View cardView, ViewGroup parent) {

        RandomExploreImage item = getItem(position);
        ViewHolder viewHolder;

        // A null view means there is nothing to reuse, so the card is inflated and its children
        // are looked up once and cached in the tag; later binds only read the holder back.
        if (cardView == null) {
            cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_explore, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.photo = cardView.findViewById(R.id.ivPhotoCard);
            viewHolder.avatar = cardView.findViewById(R.id.ivUserAvatar);
            viewHolder.soso = cardView.findViewById(R.id.tvSosoCount);
            viewHolder.syritec = cardView.findViewById(R.id.tvWowCount);
            viewHolder.cuisine = cardView.findViewById(R.id.tvCuisine);
            viewHolder.description = cardView.findViewById(R.id.tvPhotoTitle);
            cardView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) cardView.getTag());
        }

        viewHolder.soso.setText(String.valueOf(item.getSoSoCount()));
        viewHolder.syritec.setText(String.valueOf(item.getVotesCount()));

        if (item.getTitle() != null) {
            viewHolder.description.setText(item.getTitle());
        } else {
            // Cleared explicitly because a reused card would otherwise keep the previous item's
            // title.
            viewHolder.description.setText("");
        }

        // Visibility is set on every bind, and the field is shown only when there is both a
        // restaurant and a category, since a reused card may carry another item's state.
        if (item.getRestaurant() != null) {
            viewHolder.cuisine.setVisibility(View.VISIBLE);
            if (item.getRestaurant().getCategory() != null) {
                viewHolder.cuisine.setText(item.getRestaurant().getCategory().getName());
            } else {
                viewHolder.cuisine.setVisibility(View.GONE);
            }
        } else {
            viewHolder.cuisine.setVisibility(View.GONE);
        }

        if (item.getAvatar() != null) {
            viewHolder.photo.setImageURI(item.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM));
        }
        if (item.getUser().getAvatar() != null) {
            Glide.with(ApplicationState.getContext())
                    .load(item.getUser().getAvatar()
                            .getPresentAvatarFromType(Avatar.Type.SMALL))
                    .into(viewHolder.avatar);
        } else {
            // Clearing cancels any Glide request still pending on this reused avatar view, so it
            // cannot later replace the letter avatar set below.
            Glide.with(ApplicationState.getContext()).clear(viewHolder.avatar);
            viewHolder.avatar.setImageDrawable(UserUtils.getTwoLetterAvatar(item.getUser(), getContext().getResources().getDimensionPixelSize(R.dimen.height_small_avatar_explore), getContext().getResources().getDimensionPixelSize(R.dimen.width_small_avatar_explore)));
        }
        return cardView;
    }

    static class ViewHolder {
        ImageView avatar;
        SimpleDraweeView photo;
        WorkSansTextView cuisine;
        WorkSansTextView soso;
        WorkSansTextView syritec;
        WorkSansTextView description;
    }
}
