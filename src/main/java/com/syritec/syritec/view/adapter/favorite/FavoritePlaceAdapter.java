/*
 * Feeds a RecyclerView with wrapped items that are either places or ad slots, and picks each row's
 * view type from the item kind and, for places, from the picture count capped at three.
 * onCreateViewHolder inserts a one-, two- or three-picture block into the place row, and PlaceVH
 * later reaches into that block by child index, so the view types and those layouts must stay in
 * step. PlaceVH fills the row and reports each user action to OnFavoritePlaceClickListener, while
 * it changes the favorite flag, picture votes and vote count directly on the model objects. The
 * shared isHeartActive flag decides whether heart icons fade in or out, and changing it rebinds
 * every row.
 */
package com.syritec.syritec.view.adapter.favorite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.FavoritePlace;
import com.syritec.syritec.model.dto.FavoritePlaceItemWrapper;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.view.fragment.feed.NativeAdViewProvider;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class FavoritePlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnFavoritePlaceClickListener listener;
    private List<FavoritePlaceItemWrapper> data;
    /**
     * Read by setPlace on each bind to fade the picture hearts in or out; changed only through
     * activeHeart and disableHeart.
     */
    private boolean isHeartActive = true;

    /**
     * Place view types equal the picture count, so ADS uses -2 to stay apart from them. A place
     * with no pictures yields type 0, which no case handles, so its row gets no picture block.
     */
    private final static int ONE_IMAGE = 1;
    private final static int TWO_IMAGE = 2;
    private final static int THREE_IMAGE = 3;
    private final static int ADS = -2;


    public interface OnFavoritePlaceClickListener {

        void onPlaceClick(FavoritePlace place);

        void onPhotoClick(View transitionView, int position, FavoritePlace place);

        void onCommentsClick(FavoritePlace place);

        void onPhotoCounterClick(FavoritePlace place);

        void onFavoriteClick(FavoritePlace place, boolean isSelected);

        void onSyritecCountClick(FavoritePlace place);

        void onCoolCountClick(FavoritePlace place);

        void onSyritecHeartClick(Picture picture);

    }

    /**
     * Used by AdsVH to fill each ad container.
     */
    private final NativeAdViewProvider adViewProvider;

    public FavoritePlaceAdapter(OnFavoritePlaceClickListener listener,
                                NativeAdViewProvider adViewProvider) {
        this.adViewProvider = adViewProvider;
        this.listener = listener;
    }

    /**
     * Stores the given list itself rather than a copy. A null list is allowed and makes
     * getItemCount report zero rows.
     */
    public void setData(List<FavoritePlaceItemWrapper> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Notifies only when the flag really changes, so repeated calls do not rebind every row again.
     */
    public void activeHeart() {
        if (!isHeartActive) {
            isHeartActive = true;
            notifyDataSetChanged();
        }
    }

    public void disableHeart() {
        if (isHeartActive) {
            isHeartActive = false;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        if (viewType == ADS) {
            return new AdsVH(inflater.inflate(R.layout.item_ads_container, viewGroup, false));
        }

        // All place types share this row and differ only in the block added below. RecyclerView
        // recycles holders only within one view type, so a holder's block always matches the type
        // it is later bound with.
        View v = inflater.inflate(R.layout.item_favorite_palce, viewGroup, false);
        LinearLayout llPictureContainer = v.findViewById(R.id.llPicturesContainer);
        View pictureLayouts;
        switch (viewType){
            case ONE_IMAGE:
                pictureLayouts= inflater.inflate(R.layout.item_one_picture_heart,llPictureContainer,false);
                llPictureContainer.addView(pictureLayouts);
                break;
            case TWO_IMAGE:
                pictureLayouts= inflater.inflate(R.layout.item_two_pictures_heart,llPictureContainer,false);
                llPictureContainer.addView(pictureLayouts);
                break;
            case THREE_IMAGE:
                pictureLayouts= inflater.inflate(R.layout.item_three_pictures_heart,llPictureContainer,false);
                llPictureContainer.addView(pictureLayouts);
                break;
        }

        return new PlaceVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The wrapper's id selects the ad that AdsVH loads into its container.
        if (getItemViewType(position) == ADS) {
            ((AdsVH)viewHolder).loadBanner(data.get(position).getId());
        } else {
            FavoritePlace place = data.get(position).getPlace();
            if (place != null) {
                ((PlaceVH)viewHolder).setPlace(place);
            }
        }

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a place with 5 pictures gives min(5, 3) = 3, the three-picture layout, and one
        // with 2 pictures gives type 2. Every wrapper that is not a place becomes an ad row.
        FavoritePlaceItemWrapper wrapper = data.get(position);

        if (wrapper.isPlace()) {
            return Math.min(wrapper.getPlace().getPictures().size(),THREE_IMAGE);
        }

        return ADS;
    }

    class PlaceVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLocation) WorkSansTextView tvLocation;
        @BindView(R.id.tvCuisine) WorkSansTextView tvCuisine;
        @BindView(R.id.tvRestaurantName) WorkSansTextView tvRestaurantName;
        @BindView(R.id.llPicturesContainer) LinearLayout llPicturesContainer;
        @BindView(R.id.tvPhotosCount) WorkSansTextView tvPhotosCount;
        @BindView(R.id.tvSyritecCount) WorkSansTextView tvSyritecCount;
        @BindView(R.id.tvCoolCount) WorkSansTextView tvCoolCount;
        @BindView(R.id.tvCommentsCount) WorkSansTextView tvCommentsCount;
        @BindView(R.id.ivFavoriteBtn) ImageView ivFavoriteBtn;
        @BindView(R.id.ivCommentBtn) ImageView ivCommentBtn;

        public PlaceVH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind. Each listener is therefore replaced and captures the place currently
         * shown, not one from an earlier use of this recycled holder.
         */
        void setPlace(FavoritePlace place) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    listener.onPlaceClick(place);
                }
            });

            // An empty star means not favorited and star_2 means favorited.
            if (!place.getFavorited()) {
                ivFavoriteBtn.setImageResource(R.drawable.star);
            } else {
                ivFavoriteBtn.setImageResource(R.drawable.star_2);
            }

            ivFavoriteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Updates the bound place model and swaps the icon directly, so no rebind is
                    // needed to reflect the change.
                    if (place.getFavorited()) {
                        place.setFavorited(false);
                        ivFavoriteBtn.setImageResource(R.drawable.star);
                        listener.onFavoriteClick(place, false);
                    } else {
                        // On favoriting, the listener runs before the model flag changes, so it
                        // still sees the place as unfavorited. On unfavoriting, it sees the new
                        // state.
                        listener.onFavoriteClick(place, true);
                        place.setFavorited(true);
                        ivFavoriteBtn.setImageResource(R.drawable.star_2);
                    }
                }
            });

            ivCommentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCommentsClick(place);
                }
            });

            // The heart click handler in setupHeart later updates tvSyritecCount in place from the
            // same place object.
            tvSyritecCount.setText(String.valueOf(place.getVotesCount()));
            tvCoolCount.setText(String.valueOf(place.getSoSoCount()));

            tvSyritecCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSyritecCountClick(place);
                }
            });
            tvCoolCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCoolCountClick(place);
                }
            });

            tvCommentsCount.setText(String.valueOf(place.getCommentCount()));
            // The photo counter is hidden on every bind, so its click callback has no visible
            // trigger here.
            tvPhotosCount.setVisibility(View.INVISIBLE);

            // Cleared first, so a recycled row shows no old cuisine when the place has no name or
            // no category.
            tvCuisine.setText("");
            if (place.getName() != null) {
                tvRestaurantName.setVisibility(View.VISIBLE);
                tvRestaurantName.setText(place.getName());
                tvRestaurantName.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        listener.onPlaceClick(place);
                    }
                });

                if (place.getCategory() != null) {
                    tvCuisine.setText(place.getCategory().getName());
                }
            } else {
                tvRestaurantName.setVisibility(View.INVISIBLE);
            }

            // isEmpty treats both null and an empty address as missing.
            if (!TextUtils.isEmpty(place.getAddress())) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(place.getAddress());
            } else {
                tvLocation.setVisibility(View.INVISIBLE);
            }

            LinearLayout linearLayout;
            SimpleDraweeView photoImageView1,photoImageView2,photoImageView3;
            ImageView juiceIcon1,juiceIcon2,juiceIcon3;
            // The holder's own getItemViewType returns the type it was created with, which tells
            // which picture block onCreateViewHolder inserted.
            switch (getItemViewType()){
                case ONE_IMAGE:
                    // the single-picture layout is a FrameLayout placed directly in the container
                    photoImageView1 = (SimpleDraweeView) ((FrameLayout) llPicturesContainer.getChildAt(0)).getChildAt(0);
                    juiceIcon1 = (ImageView)((FrameLayout) llPicturesContainer.getChildAt(0)).getChildAt(1);
                    loadImage(photoImageView1,0,place);
                    setupHeart(isHeartActive,juiceIcon1,0,place);
                    break;
                case TWO_IMAGE:
                    // The two- and three-picture layouts wrap one FrameLayout per picture in a
                    // LinearLayout. Each FrameLayout holds the image at child 0 and the heart at
                    // child 1, so reordering those children breaks these casts.
                    linearLayout = (LinearLayout) llPicturesContainer.getChildAt(0);
                    photoImageView1 = (SimpleDraweeView) ((FrameLayout) linearLayout.getChildAt(0)).getChildAt(0);
                    photoImageView2 = (SimpleDraweeView) ((FrameLayout) linearLayout.getChildAt(1)).getChildAt(0);
                    juiceIcon1 = (ImageView)((FrameLayout) linearLayout.getChildAt(0)).getChildAt(1);
                    juiceIcon2 = (ImageView)((FrameLayout) linearLayout.getChildAt(1)).getChildAt(1);
                    loadImage(photoImageView1,0,place);
                    loadImage(photoImageView2,1,place);
                    setupHeart(isHeartActive,juiceIcon1,0,place,juiceIcon2);
                    setupHeart(isHeartActive,juiceIcon2,1,place,juiceIcon1);
                    break;
                case THREE_IMAGE:
                    linearLayout = (LinearLayout) llPicturesContainer.getChildAt(0);
                    photoImageView1 = (SimpleDraweeView) ((FrameLayout) linearLayout.getChildAt(0)).getChildAt(0);
                    photoImageView2 = (SimpleDraweeView) ((FrameLayout) linearLayout.getChildAt(1)).getChildAt(0);
                    photoImageView3 = (SimpleDraweeView) ((FrameLayout) linearLayout.getChildAt(2)).getChildAt(0);
                    juiceIcon1 = (ImageView)((FrameLayout) linearLayout.getChildAt(0)).getChildAt(1);
                    juiceIcon2 = (ImageView)((FrameLayout) linearLayout.getChildAt(1)).getChildAt(1);
                    juiceIcon3 = (ImageView)((FrameLayout) linearLayout.getChildAt(2)).getChildAt(1);
                    loadImage(photoImageView1,0,place);
                    loadImage(photoImageView2,1,place);
                    loadImage(photoImageView3,2,place);
                    setupHeart(isHeartActive,juiceIcon1,0,place,juiceIcon2,juiceIcon3);
                    setupHeart(isHeartActive,juiceIcon2,1,place,juiceIcon1,juiceIcon3);
                    setupHeart(isHeartActive,juiceIcon3,2,place,juiceIcon1,juiceIcon2);
                    break;
            }
        }

        /**
         * Picks the selected or plain heart depending on whether the picture's voted string
         * contains "wow". A true status fades the icon in from zero, and a false status only
         * animates alpha to 0 without changing visibility. Also installs the click handler that
         * toggles the vote.
         */
        private void setupHeart(boolean status, ImageView juiceIcon, int index, FavoritePlace place, ImageView... juiceIconNotCheck){
            // index is always below the picture count, because the view type is at most that
            // count.
            Picture pic = place.getPictures().get(index);
            Drawable drawable = null;
            if (!TextUtils.isEmpty(pic.getVoted()) && pic.getVoted().contains("wow")) {
                drawable = ContextCompat.getDrawable(juiceIcon.getContext(), R.drawable.syritec_heart_select);
            } else {
                drawable = ContextCompat.getDrawable(juiceIcon.getContext(), R.drawable.syritec_heart);
            }
            if (status) {
                // Alpha is reset to 0 first, so the fade-in plays from invisible on every bind,
                // including the rebind that activeHeart triggers.
                juiceIcon.setAlpha(0.0f);
                juiceIcon.setImageDrawable(drawable);
                juiceIcon.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animate = juiceIcon.animate();
                animate.setInterpolator(new AccelerateDecelerateInterpolator());
                animate.alpha(1f);
                animate.start();

            } else {
                ViewPropertyAnimator animate = juiceIcon.animate();
                animate.setInterpolator(new AccelerateDecelerateInterpolator());
                animate.alpha(0f);
                animate.start();
            }
            // Toggles the vote by setting voted to "" if it contains "wow" and to "wow" otherwise.
            // It then tells the listener with the updated picture, swaps the drawable and
            // animates, and only a new vote adds the 1.25x pop.
            juiceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelected = false;
                    if (!TextUtils.isEmpty(pic.getVoted()) && pic.getVoted().contains("wow")) {
                        pic.setVoted("");
                    } else {
                        pic.setVoted("wow");
                        isSelected = true;
                    }
                    listener.onSyritecHeartClick(pic);

                    Drawable resourceDrawable = null;
                    if (!TextUtils.isEmpty(pic.getVoted()) && pic.getVoted().contains("wow")) {
                        resourceDrawable = ContextCompat.getDrawable(juiceIcon.getContext(), R.drawable.syritec_heart_select);

                    } else {
                        resourceDrawable = ContextCompat.getDrawable(juiceIcon.getContext(), R.drawable.syritec_heart);
                    }
                    juiceIcon.setImageDrawable(resourceDrawable);
                    final ViewPropertyAnimator animate = juiceIcon.animate();
                    animate.setInterpolator(new AccelerateDecelerateInterpolator());
                    animate.alpha(1f);
                    if (isSelected) {
                        animate.scaleX(1.25f);
                        animate.scaleY(1.25f);
                    }
                    animate.setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // Adjusts the place's vote count from the state already toggled above.
                            // Example: with 4 votes, voting makes it 5 and unvoting makes it 3.
                            // The count belongs to the place, so every heart in the row changes
                            // the same number.
                            if (!TextUtils.isEmpty(pic.getVoted()) && pic.getVoted().contains("wow")) {
                                place.setVotesCount(place.getVotesCount() + 1);
                            } else {
                                place.setVotesCount(place.getVotesCount() - 1);
                            }
                            tvSyritecCount.setText(String.valueOf(place.getVotesCount()));
                        }
                        @Override public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // A second run scales back to 1.0. The listener is removed before it
                            // starts, so its start does not change the count again.
                            animate.scaleX(1.0f);
                            animate.scaleY(1.0f);
                            animate.alpha(1f);
                            animate.setListener(null);
                            animate.start();
                        }
                    });
                    animate.start();
                }
            });
        }

        /**
         * Shows the LARGE avatar in the single-picture layout and MEDIUM in the two- and
         * three-picture layouts. The transition name always comes from the LARGE URL path, so it
         * does not depend on the size displayed.
         */
        private void loadImage(SimpleDraweeView photoImageView, int index, FavoritePlace place) {
            // Reads the type again from the adapter's current data at this holder's position, not
            // from the type the holder was created with.
            int itemViewType = FavoritePlaceAdapter.this.getItemViewType(getAdapterPosition());

            // Stays empty if the type matches none of the picture cases.
            String url = "";
            switch (itemViewType) {
                case ONE_IMAGE:
                    url = (place.getPictures().get(index)).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE);
                    break;
                case TWO_IMAGE:
                    url = (place.getPictures().get(index)).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);
                    break;
                case THREE_IMAGE :
                    url = (place.getPictures().get(index)).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);
                    break;
            }
            Uri photoUri =
                Uri.parse((place.getPictures().get(index)).getAvatar()
                    .getPresentAvatarFromType(Avatar.Type.LARGE));
            ViewCompat.setTransitionName(photoImageView, photoUri.getPath());
            // Passes the tapped view for a shared-element transition, along with the picture's
            // index within the place.
            photoImageView.setOnClickListener(v -> listener.onPhotoClick(v, index, place));
            photoImageView.setImageURI(url);
        }

    }

    /**
     * The whole item view serves as the ad container.
     */
    class AdsVH extends RecyclerView.ViewHolder {

        public AdsVH(@NonNull View itemView) {
            super(itemView);
        }

        public void loadBanner(String id) {
            ViewGroup adsContainer = (ViewGroup) itemView;

            // The container is tagged with the ad id before the provider receives both the id and
            // the container to fill.
            adsContainer.setTag(id);
            adViewProvider.loadAds(id, adsContainer);

        }

    }

}
