/*
 * Feeds a RecyclerView with feed items that are either posts or ad slots. getItemViewType encodes
 * each row: ADS for non-posts, the picture count capped at 9 for other users' posts, and
 * USER_OWNER plus that count (capped at 29) for the current profile's own posts.
 * onCreateViewHolder decodes that number to choose the item layout and stack picture rows, then
 * onBindViewHolder fills the holder. One heart flag, shared by every row, is passed into each
 * bind, and toggling it refreshes the whole list. Until setData supplies a list, getItemCount
 * reports 0.
 */
package com.syritec.syritec.view.adapter.favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder;
import com.syritec.syritec.view.fragment.feed.NativeAdViewProvider;
import com.syritec.syritec.view.listener.FavoriteLogListener;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.SquareProfileInfoView;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class FavoriteLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ONE_IMAGE = 1;
    private static final int TWO_IMAGE = 2;
    private static final int THREE_IMAGE = 3;
    private static final int FOUR_IMAGE = 4;
    private static final int FIVE_IMAGE = 5;
    private static final int SIX_IMAGE = 6;
    private static final int SEVEN_IMAGE = 7;
    private static final int EIGHT_IMAGE = 8;
    private static final int NINE_IMAGE = 9;

    /**
     * Kept negative so it can never collide with the picture view types 0..9 or the owner view
     * types 20..29.
     */
    private static final int ADS = -2;
    private static final int USER_OWNER = 20;

    /**
     * Held by reference as passed to setData, and the same list is returned by getPostData.
     */
    private List<FeedItem> data;
    private FavoriteLogListener listener;
    /**
     * Starts true, so hearts are active until disableHeart is called.
     */
    private boolean isHeartActive = true;
    private NativeAdViewProvider adViewProvider;

    public FavoriteLogAdapter(FavoriteLogListener listener, NativeAdViewProvider adViewProvider) {
        this.listener = listener;
        this.adViewProvider = adViewProvider;
    }

    public void setData(List<FeedItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void activeHeart() {
        // The guard skips a full-list refresh when the flag already has the requested value; the
        // same holds in disableHeart.
        if (!isHeartActive) {
            this.isHeartActive = true;
            notifyDataSetChanged();
        }
    }

    public void disableHeart() {
        if (isHeartActive) {
            this.isHeartActive = false;
            notifyDataSetChanged();
        }
    }

    public List<FeedItem> getPostData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == ADS) {
            return new AdsVH(layoutInflater.inflate(R.layout.item_ads_container, parent, false));
        } else {
            // Owner view types are offset by USER_OWNER on top of the picture count
            int ownerPictures = viewType - USER_OWNER;
            View v;
            boolean isOwner;

            // Non-negative only for owner types 20..29. It is then turned back into a plain picture
            // count so the switch below can serve both layouts.
            if (ownerPictures >= 0) {
                v = layoutInflater.inflate(R.layout.item_post_other_user, parent, false);
                isOwner = true;
                viewType = ownerPictures;
            } else {
                v = layoutInflater.inflate(R.layout.item_favorite_other_post, parent, false);
                isOwner = false;
            }

            // Both item layouts must contain llPicturesContainer, or the first addView below fails
            // for counts 1..9.
            final LinearLayout llPicturesContainer = v.findViewById(R.id.llPicturesContainer);

            // Each case stacks rows whose sizes sum to the count, added top to bottom; for example
            // 7 becomes a one-picture row, then two three-picture rows. A count of 0 matches no
            // case, so the container stays empty. Owner type 25 arrives here as 5 and gets a
            // two-picture row followed by a three-picture row.
            switch (viewType) {
                case ONE_IMAGE: {
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_one_picture_heart, llPicturesContainer, false));
                    break;
                }
                case TWO_IMAGE: {
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_two_pictures_heart, llPicturesContainer, false));
                    break;
                }
                case THREE_IMAGE: {
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_one_picture_heart, llPicturesContainer, false));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_two_pictures_heart, llPicturesContainer, false));
                    break;
                }

                case FOUR_IMAGE: {
                    // The cast requires the root of item_one_picture_heart to be a FrameLayout,
                    // otherwise a ClassCastException is thrown.
                    llPicturesContainer.addView((FrameLayout) (layoutInflater.inflate(R.layout.item_one_picture_heart, llPicturesContainer, false)));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    break;
                }
                case FIVE_IMAGE: {
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_two_pictures_heart, llPicturesContainer, false));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    break;
                }
                case SIX_IMAGE: {
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    break;
                }

                case SEVEN_IMAGE: {
                    llPicturesContainer.addView((FrameLayout) (layoutInflater.inflate(R.layout.item_one_picture_heart, llPicturesContainer, false)));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    break;
                }
                case EIGHT_IMAGE: {
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_two_pictures_heart, llPicturesContainer, false));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    break;
                }
                case NINE_IMAGE: {
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    llPicturesContainer.addView(layoutInflater.inflate(R.layout.item_three_pictures_heart, llPicturesContainer, false));
                    break;
                }
            }

            // The holder class follows the layout chosen above, so the owner layout is always
            // paired with PostOwnerVH.
            if (isOwner) {
                return new PostOwnerVH(v, listener);
            } else {
                return new PostVH(v, listener);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row type is computed again from the data, not read from the holder. Ad rows use the
        // item's id as the ad key.
        if (getItemViewType(position) == ADS) {
            ((AdsVH) holder).loadBanner(data.get(position).getId());
        } else {
            ((BasePostViewHolder) holder).bindPost(data.get(position).getPost(), false, isHeartActive);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Requires data to be non-null; RecyclerView only asks for positions below getItemCount.
        FeedItem item = data.get(position);
        if (item.isPost()) {
            Post post = item.getPost();
            // Ids are compared as primitive long values, so two equal ids held in separate boxed
            // objects still match. A current profile must be set, or this call fails.
            if (post.getUser().getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
                // More than 9 pictures collapse to 29, the same layout as 9; 12 pictures give 29
                // and 4 give 24.
                if (post.getPictures().size() <= 9) {
                    return USER_OWNER + post.getPictures().size();
                } else {
                    return 29;
                }
            } else {
                // For other users' posts, 12 pictures give type 9 and 4 give type 4. Every value
                // here is non-negative and below USER_OWNER, so the decode treats it as non-owner.
                return Math.min(item.getPost().getPictures().size(), 9);
            }
        } else {
            return ADS;
        }
    }

    /**
     * Row for another user's post: it adds the author's name and avatar, both wired to the base
     * userListener.
     */
    class PostVH extends BasePostViewHolder<FavoriteLogListener> {

        @BindView(R.id.tvUserName) protected WorkSansTextView tvUserName;
        @BindView(R.id.ivUserAvatar) protected ImageView ivUserAvatar;

        public PostVH(View view, FavoriteLogListener listener) {
            super(view, listener);
        }

        @Override
        public void bindPost(Post post, boolean favorite, boolean activeHeart) {
            super.bindPost(post, favorite, activeHeart);

            tvUserName.setText(post.getUser().getFullName());

            ivUserAvatar.setOnClickListener(userListener);
            tvUserName.setOnClickListener(userListener);

            // With no avatar, any pending image load on this recycled view is cleared first, so a
            // previous user's picture cannot land after the two-letter drawable is set. The
            // drawable is square, with both sides set to user_avatar_notifications.
            if (post.getUser().getAvatar() != null) {
                Glide.with(ivUserAvatar.getContext())
                        .load(post.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                        .into(ivUserAvatar);
            } else {
                Glide.with(ivUserAvatar.getContext()).clear(ivUserAvatar);
                ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(post.getUser(), ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                        ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
            }
        }

        @Override
        protected void setupPhotosData(final Post post, boolean showPhotosCount) {
            super.setupPhotosData(post, showPhotosCount);
            // Hidden first because holders are recycled. It is shown only when the post has more
            // pictures than the 9 the layout can hold; for example, 12 pictures show the 9-picture
            // layout with the counter "12". INVISIBLE still keeps its space in the layout.
            tvPhotosCount.setVisibility(View.INVISIBLE);
            if (post.getPictures().size() > 9) {
                tvPhotosCount.setVisibility(View.VISIBLE);
                tvPhotosCount.setText(String.valueOf(post.getPictures().size()));
                tvPhotosCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPhotosCounterClick(post);
                    }
                });
            }
        }
    }

    /**
     * Row for the current user's own post: it shows a date view and adds a public/private toggle
     * that flashes a label through an animation.
     */
    class PostOwnerVH extends BasePostViewHolder<FavoriteLogListener> {

        @BindView(R.id.llDate) SquareProfileInfoView date;

        @BindView(R.id.tvPostKind) WorkSansTextView tvPostKind;
        @BindView(R.id.ivPostKind) ImageView ivPostKind;

        Animation hideAnimation;

        public PostOwnerVH(View view, FavoriteLogListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);

            // Both listener fields are already set here, because field initializers run after
            // super(...) returns and before the rest of this constructor, even though they are
            // declared lower down.
            tvPostKind.setOnClickListener(visibilityListener);
            ivPostKind.setOnClickListener(visibilityListener);

            Context context = view.getContext();
            // One animation instance per holder. Its listener shows tvPostKind when the animation
            // starts and hides it when it ends.
            hideAnimation = AnimationUtils.loadAnimation(context, R.anim.public_private_anim);
            hideAnimation.setAnimationListener(animationListener);
        }

        @Override
        public void bindPost(final Post post, boolean favorite, boolean activeHeart) {
            super.bindPost(post, favorite, activeHeart);

            ivPostKind.setVisibility(View.VISIBLE);

            date.setPost(post, favorite);

            date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDateClick();
                }
            });

            // onBindViewHolder always passes false, so tvDate is GONE for rows bound by this
            // adapter.
            if (favorite) {
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }

            // Without a spot, the location, restaurant and cuisine views keep whatever the base
            // bind set. The city is only written when the spot has a location.
            if (post.getSpot() != null) {
                if (post.getSpot().getLocation() != null) {
                    tvLocation.setText(post.getSpot().getLocation().getCityName());
                }
                tvRestaurantName.setText(post.getSpot().getTitle());
                ivPin.setImageResource(R.drawable.ic_tag_revert);
                ivPin.setVisibility(View.VISIBLE);
                tvRestaurantName.setVisibility(View.VISIBLE);
                // Clears any click listener on the restaurant name, so it does nothing when tapped
                // in this row.
                tvRestaurantName.setOnClickListener(null);
                if (post.getCategory() != null) {
                    tvCuisine.setText(post.getCategory().getName());
                }
            }
        }

        @Override
        protected void setupPhotosData(final Post post, boolean showPhotosCount) {
            super.setupPhotosData(post, showPhotosCount);
            tvPhotosCount.setVisibility(View.INVISIBLE);
            if (post.getPictures().size() > 9) {
                tvPhotosCount.setVisibility(View.VISIBLE);
                tvPhotosCount.setText(String.valueOf(post.getPictures().size()));
                tvPhotosCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPhotosCounterClick(post);
                    }
                });
            }
        }

        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tvPostKind.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvPostKind.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        /**
         * Flips the post's visibility in place and reports the new value to the listener. It then
         * switches the icon, label colour and text (locked, accent, "private" or unlocked, grey,
         * "public"), so the row shows the new state without waiting for a rebind.
         */
        View.OnClickListener visibilityListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (post.getVisibility()) {
                    post.setVisibility(false);
                    listener.onChangeVisibilityClick(post, false);
                    ivPostKind.setImageResource(R.drawable.lock_icon_me_post);
                    tvPostKind.setTextColor(ContextCompat.getColor(tvPostKind.getContext(), R.color.colorAccent));
                    tvPostKind.setText("private");
                } else {
                    post.setVisibility(true);
                    listener.onChangeVisibilityClick(post, true);
                    ivPostKind.setImageResource(R.drawable.unlock_icon_me_post);
                    tvPostKind.setTextColor(ContextCompat.getColor(tvPostKind.getContext(), R.color.light_grey));
                    tvPostKind.setText("public");
                }
                // Starting the animation makes the label visible, and its end hides it again
                // through animationListener.
                tvPostKind.startAnimation(hideAnimation);
            }
        };
    }

    /**
     * The inflated item root itself serves as the ad container.
     */
    class AdsVH extends RecyclerView.ViewHolder {

        public AdsVH(View itemView) {
            super(itemView);
        }

        /**
         * The ad key is stored as the container's tag, and the shared provider then loads the ad
         * into that same container.
         */
        public void loadBanner(String adKey) {
            ViewGroup adContainer = (ViewGroup) itemView;
            adContainer.setTag(adKey);
            adViewProvider.loadAds(adKey, adContainer);
        }
    }
}
