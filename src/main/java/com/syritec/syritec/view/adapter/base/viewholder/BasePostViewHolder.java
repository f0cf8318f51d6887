/*
 * Binds one feed post into a RecyclerView row. bindPost fills the distance, rating bars, counters,
 * restaurant or spot labels, the mention-and-tag description and the privacy icon, and wires each
 * view to a method on the listener. It then calls setupPhotosData, which uses the item view type
 * (reduced into 1–9) to walk a fixed tree of picture slots, calling loadImage for each slot's
 * picture and setupHeart for its like heart. The post and listener fields are shared state: the
 * field click listeners read them when clicked, so they act on the post bound most recently.
 */
package com.syritec.syritec.view.adapter.base.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.util.TextHelper;
import com.syritec.syritec.view.listener.base.BasePostClickListener;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.CustomRatingBar;
import com.syritec.syritec.view.widget.WorkSansTextView;

/**
 * Abstract base: subclasses choose the listener type T, which supplies every callback used below
 * (user, post, restaurant, edit, photos counter, comments, share, syritec, tag, photo and heart
 * clicks). The item layout passed to the constructor must hold the bound views and a
 * llPicturesContainer whose children are arranged for the row's view type.
 */
public abstract class BasePostViewHolder<T extends BasePostClickListener> extends RecyclerView.ViewHolder {
    /**
     * Picture counts that setupPhotosData and loadImage switch on. View types above 20 are first
     * reduced by 20; a type still outside 1–9 matches no case, so no picture or heart is bound for
     * it.
     */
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
     * Receiver of every click in the row, set once in the constructor and never replaced.
     */
    protected T listener;
    /**
     * Post passed to the last bindPost call; the field click listeners below read it when clicked
     * rather than when created, so one listener instance serves every post this recycled row
     * shows.
     */
    protected Post post;
    /**
     * Views filled by ButterKnife.bind in the constructor. bindPost checks tvDistance, ivEditBtn,
     * tvDate, userInfoContainer, cuisineCityContainer, restContainer and ivShareFb for null before
     * use, since some layouts may lack them, and uses the other views directly.
     */
    @BindView(R.id.tvSyritecCount)
    protected WorkSansTextView tvSyritecCount;

    @BindView(R.id.tvCommentsCount)
    protected WorkSansTextView tvCommentsCount;

    @BindView(R.id.tvPhotosCount)
    protected WorkSansTextView tvPhotosCount;

    @BindView(R.id.tvRestaurantName)
    protected TextView tvRestaurantName;

    @BindView(R.id.tvCuisine)
    protected WorkSansTextView tvCuisine;

    @BindView(R.id.tvLocation)
    protected WorkSansTextView tvLocation;

    @BindView(R.id.tvDistance)
    protected WorkSansTextView tvDistance;

    @BindView(R.id.tvDate)
    protected WorkSansTextView tvDate;

    @BindView(R.id.tvPostDescription)
    protected WorkSansTextView tvPostDescription;

    @BindView(R.id.ivPostEditBtn)
    protected ImageView ivEditBtn;

    @BindView(R.id.ivPin)
    protected ImageView ivPin;

    @BindView(R.id.llPicturesContainer)
    protected LinearLayout llPicturesContainer;

    @BindView(R.id.ivFbShare)
    protected ImageView ivShareFb;

    @BindView(R.id.ivPostKind)
    protected ImageView ivPostKind;

    @BindView(R.id.tvPostKind)
    protected WorkSansTextView tvPostKind;

    @BindView(R.id.llVisibilityContainer)
    protected View visibilityContainer;
    @BindView(R.id.userInfoContainer)
    protected View userInfoContainer;
    @BindView(R.id.cuisineCityContainer)
    protected View cuisineCityContainer;
    @BindView(R.id.restContainer)
    protected View restContainer;
    /**
     * Only one of the two rating bars is shown at a time, chosen in bindPost from the restaurant
     * rate; postRate holds the rate's title text beside it.
     */
    @BindView(R.id.rbRatingNegative)
    CustomRatingBar negativeRate;
    @BindView(R.id.rbRatingPositive)
    CustomRatingBar positiveRate;
    @BindView(R.id.tv_post_rate)
    TextView postRate;

    /**
     * Opens the author of the current post; attached to userInfoContainer in bindPost.
     */
    protected View.OnClickListener userListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onUserClick(post.getUser());
        }
    };

    /**
     * Set on the whole item view in the constructor and on the description in bindPost, so a tap
     * not taken by a clickable child opens the post.
     */
    protected View.OnClickListener postClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onPostClick(post);
        }
    };

    /**
     * Used by the restaurant name for restaurant posts and by the cuisine-city and restaurant
     * containers for every post without a spot.
     */
    protected View.OnClickListener restaurantClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onRestaurantClick(post);
        }
    };

    /**
     * Also passes the adapter position; RecyclerView's getAdapterPosition returns NO_POSITION (-1)
     * while the item is being removed or has not been laid out yet, so the receiver must accept
     * that value.
     */
    protected View.OnClickListener editBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onEditPostClick(post, getAdapterPosition());
        }
    };

    /**
     * Bound to tvPhotosCount, which bindPost sets INVISIBLE on each bind, so this handler only
     * fires if the counter is made visible elsewhere.
     */
    protected View.OnClickListener photosCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onPhotosCounterClick(post);
        }
    };

    /**
     * Opens the comments of the current post; attached to the comment counter in bindPost.
     */
    protected View.OnClickListener commentsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onCommentsClick(post);
        }
    };

    /**
     * Reports a share request for the current post; attached to ivShareFb when that view exists.
     */
    protected View.OnClickListener shareFbClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onFBShareClick(post);
        }
    };

    /**
     * ButterKnife.bind runs first so the bound fields are set before the item click is wired;
     * storing the listener afterwards works because postClickListener reads the field only when a
     * click happens.
     */
    public BasePostViewHolder(View itemView, T listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(postClickListener);
        this.listener = listener;
    }

    /**
     * Call once per bind before any click can arrive, since every listener depends on the post
     * field set here. showDistance allows the distance label; animatePhotos is passed to
     * setupHeart and decides whether the hearts fade in or fade out. Most views have their
     * visibility set on every branch so a recycled row does not show the previous post's state.
     */
    public void bindPost(final Post post, boolean showDistance, boolean animatePhotos) {
        this.post = post;
        // Restaurant distance is preferred over spot distance. The stored value is multiplied by
        // 1000 before formatting, so 2.35 becomes 2350.0 passed to LocationUtils.getLocalDistance.
        // With showDistance false, or no distance on either, the label is GONE and takes no space.
        if (tvDistance != null) {
            if (showDistance && post.getRestaurant() != null && post.getRestaurant().getDistance() != null) {
                double distance = post.getRestaurant().getDistance() * 1000;
                tvDistance.setText(LocationUtils.getLocalDistance(distance));
                tvDistance.setVisibility(View.VISIBLE);
            } else if (showDistance && post.getSpot() != null && post.getSpot().getDistance() != null) {
                double distance = post.getSpot().getDistance() * 1000;
                tvDistance.setText(LocationUtils.getLocalDistance(distance));
                tvDistance.setVisibility(View.VISIBLE);
            } else {
                tvDistance.setVisibility(View.GONE);
            }
        }


        // Rate -1 shows the negative bar with a score of 1. Any other non-zero rate r sets both
        // the positive bar's maximum star count and its score to r, so r = 3 draws exactly three
        // filled stars. Rate 0 hides both bars and the title. The title is prefixed with "- " and
        // comes from UserUtils.getRateTitle.
        if (post.getRestaurantRate() != 0 && post.getRestaurantRate() == -1) {
            positiveRate.setVisibility(View.GONE);
            negativeRate.setVisibility(View.VISIBLE);
            postRate.setVisibility(View.VISIBLE);
            negativeRate.setScore(1);
            postRate.setText("- " + UserUtils.getRateTitle(post.getRestaurantRate()));
        } else if ((post.getRestaurantRate() != 0 && post.getRestaurantRate() != -1)) {
            negativeRate.setVisibility(View.GONE);
            positiveRate.setVisibility(View.VISIBLE);
            postRate.setVisibility(View.VISIBLE);
            positiveRate.setmMaxStars(post.getRestaurantRate());
            positiveRate.setScore(post.getRestaurantRate());
            postRate.setText("- " + UserUtils.getRateTitle(post.getRestaurantRate()));
        } else if (post.getRestaurantRate() == 0) {
            negativeRate.setVisibility(View.GONE);
            positiveRate.setVisibility(View.GONE);
            postRate.setVisibility(View.GONE);
        }
        // The edit button exists only in some layouts; where present it reports the post and its
        // adapter position.
        if (ivEditBtn != null)
            ivEditBtn.setOnClickListener(editBtnClickListener);
        // Shows the post-level vote count; heart taps in setupHeart change this number later
        // without a rebind.
        tvSyritecCount.setText(String.valueOf(post.getVotesCount()));
        // A new listener is created on each bind and captures the post parameter, unlike the field
        // listeners, which read the post field.
        tvSyritecCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSyritecClick(post);
            }
        });
        tvCommentsCount.setText(String.valueOf(post.getCommentCount()));
        // The photo counter is hidden on every bind; only its click handler is kept.
        tvPhotosCount.setVisibility(View.INVISIBLE);
        tvPhotosCount.setOnClickListener(photosCountClickListener);

        // Sets the restaurant name and cuisine, or hides the name when there is no restaurant; the
        // block after the reset below sets these views again.
        if (post.getRestaurant() != null) {
            tvRestaurantName.setText(post.getRestaurant().getName());
            if (post.getCategory() != null)
                tvCuisine.setText(post.getCategory().getName());
        } else {
            tvRestaurantName.setVisibility(View.INVISIBLE);
        }

        // Cuisine and location are cleared before the branch so a recycled row never keeps a
        // previous post's text. Only the restaurant and spot branches refill them, so the cuisine
        // text set just above is replaced here.
        tvCuisine.setText("");
        tvLocation.setText("");
        // Restaurant posts get a clickable name, the pin icon and the restaurant's city. Spot
        // posts get the spot title, the tag icon and the spot location's city if it has one, and
        // the name's click listener is cleared. Posts with neither make the pin and name
        // INVISIBLE, which keeps their space in the layout.
        if (post.getRestaurant() != null) {
            tvRestaurantName.setOnClickListener(restaurantClickListener);
            tvLocation.setText(post.getRestaurant().getCityName());
            tvRestaurantName.setVisibility(View.VISIBLE);
            ivPin.setVisibility(View.VISIBLE);
            ivPin.setImageResource(R.drawable.ic_pin_tag);
            tvRestaurantName.setText(post.getRestaurant().getName());
            if (post.getCategory() != null)
                tvCuisine.setText(post.getCategory().getName());
        } else if (post.getSpot() != null) {
            if (post.getSpot().getLocation() != null)
                tvLocation.setText(post.getSpot().getLocation().getCityName());
            tvRestaurantName.setText(post.getSpot().getTitle());
            ivPin.setImageResource(R.drawable.ic_tag);
            ivPin.setVisibility(View.VISIBLE);
            tvRestaurantName.setVisibility(View.VISIBLE);
            // Cleared because a recycled row may still carry restaurantClickListener from an
            // earlier restaurant post.
            tvRestaurantName.setOnClickListener(null);
            if (post.getCategory() != null)
                tvCuisine.setText(post.getCategory().getName());
        } else {
            ivPin.setVisibility(View.INVISIBLE);
            tvRestaurantName.setVisibility(View.INVISIBLE);
        }
        // Date label only in layouts that have it, formatted by DateUtils from the publish time.
        if (tvDate != null) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(DateUtils.getFeedDisplayDate(post.getPublishedAt()));
        }

        // The description is built only when mention content with text exists. TextHelper turns
        // the text into a spannable where mention spans call onUserClick with the mentioned user
        // and tag spans call onTagClicked with this post and the tag. An empty result hides the
        // view.
        if (post.getMentionContent() != null && post.getMentionContent().getContent() != null) {
            SpannableStringBuilder builder = TextHelper.getSpannableStringWithMentionsAndTags(TextHelper.getTextWithMentions(post.getMentionContent()), post.getMentionContent(), new TextHelper.OnMentionClickListener() {
                @Override
                public void onMentionClick(User user) {
                    listener.onUserClick(user);
                }
            }, new TextHelper.OnTagClickListener() {
                @Override
                public void onTagClicked(String tag) {
                    listener.onTagClicked(post, tag);
                }
            });
            if (TextUtils.isEmpty(builder)) {
                tvPostDescription.setVisibility(View.GONE);
            } else {
                tvPostDescription.setVisibility(View.VISIBLE);
            }
            // TouchTextView gets the same builder so that touches on its clickable spans reach the
            // mention and tag handlers. The plain click listener set below still opens the post.
            tvPostDescription.setOnTouchListener(new TextHelper.TouchTextView(builder));
            tvPostDescription.setText(builder);
        } else {
            tvPostDescription.setVisibility(View.GONE);
        }

        // Set after the description block so it is attached whether or not the description is
        // shown.
        tvPostDescription.setOnClickListener(postClickListener);
        tvCommentsCount.setOnClickListener(commentsClickListener);

        // With no current profile these two views keep whatever state the row had before.
        // Otherwise a post by another user hides the privacy icon and label. The viewer's own post
        // shows the unlock icon when getVisibility is true and the lock icon when it is false.
        // tvPostKind is GONE in every case. Ids are compared through longValue because comparing
        // two boxed Long objects with != would compare references, not values.
        if (ApplicationState.getCurrentProfile() != null) {
            if ((tvPostKind != null && ivPostKind != null &&
                    post.getUser().getId().longValue() != ApplicationState.getCurrentProfile().getId().longValue())) {
                ivPostKind.setVisibility(View.INVISIBLE);
                tvPostKind.setVisibility(View.GONE);
            } else {
                ivPostKind.setVisibility(View.VISIBLE);
                if (post.getVisibility()) {
                    ivPostKind.setImageResource(R.drawable.unlock_icon_me_post);
                    tvPostKind.setVisibility(View.GONE);
                } else {
                    ivPostKind.setImageResource(R.drawable.lock_icon_me_post);
                    tvPostKind.setVisibility(View.GONE);
                }
            }
        }

        // The author header opens the user profile when the layout has one.
        if (userInfoContainer != null)
            userInfoContainer.setOnClickListener(userListener);
        // Spot posts get no container clicks. Every other post, including one with neither a
        // restaurant nor a spot, sends both containers to restaurantClickListener.
        if (post.getSpot() != null) {
            if (cuisineCityContainer != null)
                cuisineCityContainer.setOnClickListener(null);
            if (restContainer != null)
                restContainer.setOnClickListener(null);
        } else {
            if (cuisineCityContainer != null)
                cuisineCityContainer.setOnClickListener(restaurantClickListener);
            if (restContainer != null)
                restContainer.setOnClickListener(restaurantClickListener);
        }
        // Share button only in layouts that have it.
        if (ivShareFb != null)
            ivShareFb.setOnClickListener(shareFbClickListener);

        // Pictures are bound last, after tvSyritecCount is filled, because heart taps rewrite that
        // counter.
        setupPhotosData(post, animatePhotos);
    }

    /**
     * Sets one slot's image. The index selects the picture, and the normalised view type picks the
     * avatar size. LARGE is used for the single picture, for index 0 in the 3, 4 and 7 layouts,
     * and for indexes 0 and 1 in the 5 and 8 layouts. MEDIUM is used for the 2, 6 and 9 layouts
     * and for the remaining slots. Nothing happens when the post has no pictures; otherwise index
     * must be below the list size.
     */
    protected void loadImage(SimpleDraweeView draweeView, final int index, final Post post) {
        // Same normalisation as setupPhotosData, so both use the same layout: type 23 becomes 3,
        // and type 5 stays 5.
        int type = getItemViewType();
        if (type > 20) type = type - 20;
        String imageUrl = "", id;
        if (post.getPictures().size() > 0) {
            switch (type) {
                case ONE_IMAGE:
                    imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE);
                    break;
                case TWO_IMAGE:
                    imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);
                    break;
                case THREE_IMAGE:
                    if (index == 0) {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE);

                    } else {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);

                    }
                    break;
                case FOUR_IMAGE:
                    if (index == 0) {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE);

                    } else {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);

                    }
                    break;
                case FIVE_IMAGE:
                    if (index == 0 || index == 1) {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE);

                    } else {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);

                    }
                    break;
                case SIX_IMAGE:
                    imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);

                    break;

                case SEVEN_IMAGE:
                    if (index == 0) {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE);

                    } else {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);

                    }
                    break;

                case EIGHT_IMAGE:
                    if (index == 0 || index == 1) {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE);

                    } else {
                        imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);

                    }
                    break;

                case NINE_IMAGE:
                    imageUrl = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM);

                    break;
            }

            // The transition name always uses the path of the LARGE URL, whatever size this grid
            // displays, so a given picture gets the same name in every layout.
            id = post.getPictures().get(index).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE);

            Uri imageUri = Uri.parse(id);
            ViewCompat.setTransitionName(draweeView, imageUri.getPath());
            // A photo tap reports the tapped view, the post and the picture's index within the
            // post.
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPhotoClick(v, post, index);
                }
            });
            // The displayed image is the size chosen by the switch above, not the LARGE URL used
            // for the transition name.
            draweeView.setImageURI(imageUrl);
        }


    }

    /**
     * Shows a picture's like heart: the selected drawable when the picture's voted string contains
     * "wow", the inactive one otherwise. With animated true the heart fades in from transparent;
     * with false it only fades to alpha 0. A tap toggles the vote on the picture, reports it to
     * the listener, and animates the heart while adjusting the post's vote counter.
     */
    @SuppressWarnings("unchecked")
    private void setupHeart(final boolean animated, final ImageView heart, int position, final Post post) {
        final Picture pic = post.getPictures().get(position);
        Drawable drawable;
        // TextUtils.isEmpty treats null and "" as not voted, and it is checked before contains is
        // called.
        drawable = !TextUtils.isEmpty(pic.getVoted()) && pic.getVoted().contains("wow") ? ContextCompat.getDrawable(heart.getContext(), R.drawable.syritec_heart_select) : ContextCompat.getDrawable(heart.getContext(), R.drawable.hear_post_inactive);
        // Alpha is forced to 0 before the fade so it always starts from transparent, even on a
        // recycled heart that was left opaque.
        if (animated) {
            heart.setAlpha(0f);
            heart.setImageDrawable(drawable);
            heart.setVisibility(View.VISIBLE);
            ViewPropertyAnimator animator = heart.animate();
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.alpha(1f);
            animator.start();
        } else {
            // This branch changes only alpha; the heart's drawable and visibility are left as they
            // were.
            ViewPropertyAnimator animator = heart.animate();
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.alpha(0f);
            animator.start();
        }

        // The vote is toggled before onSyritecHeartClick, so the listener sees the new state:
        // "wow" after a like and "" after an unlike.
        heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean liked;
                if (!TextUtils.isEmpty(pic.getVoted()) && pic.getVoted().contains("wow")) {
                    pic.setVoted("");
                } else {
                    pic.setVoted("wow");
                }
                listener.onSyritecHeartClick(pic);
                Drawable heartDrawable;
                // liked reflects the new state and decides whether the heart grows to 1.25 times
                // its size.
                if (!TextUtils.isEmpty(pic.getVoted()) && pic.getVoted().contains("wow")) {
                    heartDrawable = ContextCompat.getDrawable(heart.getContext(), R.drawable.syritec_heart_select);
                    liked = true;
                } else {
                    heartDrawable = ContextCompat.getDrawable(heart.getContext(), R.drawable.hear_post_inactive);
                    liked = false;
                }
                heart.setImageDrawable(heartDrawable);
                final ViewPropertyAnimator animator = heart.animate();
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.alpha(1f);
                if (liked) {
                    animator.scaleX(1.25f);
                    animator.scaleY(1.25f);
                }
                // When the animation starts, the post-level vote count moves one step in the
                // direction of the new state, so 10 becomes 11 on a like or 9 on an unlike.
                // tvSyritecCount is then refreshed, which means picture votes change the post
                // count shown in this row.
                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (!TextUtils.isEmpty(pic.getVoted()) && pic.getVoted().contains("wow"))
                            post.setVotesCount(post.getVotesCount() + 1);
                        else
                            post.setVotesCount(post.getVotesCount() - 1);
                        tvSyritecCount.setText(String.valueOf(post.getVotesCount()));
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animator.scaleX(1f);
                        animator.scaleY(1f);
                        animator.alpha(1f);
                        animator.setListener(null);
                        animator.start();
                    }
                });
                animator.start();
            }
        });
    }

    /**
     * Finds each slot in llPicturesContainer by child index and binds image and heart in row
     * order, so picture i goes to the i-th slot. Each slot is a FrameLayout with the
     * SimpleDraweeView as child 0 and the heart ImageView as child 1. The casts assume the
     * inflated layout matches the type, and setupHeart reads the pictures by index, so type n
     * needs at least n pictures.
     */
    @SuppressWarnings("unchecked")
    protected void setupPhotosData(final Post post, boolean animated) {
        // Same reduction of types above 20 as in loadImage, so both choose the same layout and
        // sizes.
        int type = getItemViewType();
        if (type > 20) type = type - 20;
        switch (type) {
            // Child 0 of the container is the single picture frame itself.
            case ONE_IMAGE:
                SimpleDraweeView oneImage = (SimpleDraweeView) ((FrameLayout) llPicturesContainer.getChildAt(0)).getChildAt(0);
                ImageView oneHeart = (ImageView) ((FrameLayout) llPicturesContainer.getChildAt(0)).getChildAt(1);
                loadImage(oneImage, 0, post);
                setupHeart(animated, oneHeart, 0, post);
                break;
            // Child 0 is a row of two frames, shown at MEDIUM size.
            case TWO_IMAGE:
                LinearLayout twoImagesContainer = (LinearLayout) llPicturesContainer.getChildAt(0);
                SimpleDraweeView twoImage1 = (SimpleDraweeView) ((FrameLayout) twoImagesContainer.getChildAt(0)).getChildAt(0);
                SimpleDraweeView twoImage2 = (SimpleDraweeView) ((FrameLayout) twoImagesContainer.getChildAt(1)).getChildAt(0);
                ImageView twoHeart1 = (ImageView) ((FrameLayout) twoImagesContainer.getChildAt(0)).getChildAt(1);
                ImageView twoHeart2 = (ImageView) ((FrameLayout) twoImagesContainer.getChildAt(1)).getChildAt(1);
                loadImage(twoImage1, 0, post);
                loadImage(twoImage2, 1, post);
                setupHeart(animated, twoHeart1, 0, post);
                setupHeart(animated, twoHeart2, 1, post);
                break;
            // A single frame over a row of two; only the first picture is loaded at LARGE size.
            case THREE_IMAGE:
                FrameLayout threeImagesFrameLayout = (FrameLayout) llPicturesContainer.getChildAt(0);
                LinearLayout threeImagesLinearLayout = (LinearLayout) llPicturesContainer.getChildAt(1);
                SimpleDraweeView threeImage1 = (SimpleDraweeView) threeImagesFrameLayout.getChildAt(0);
                SimpleDraweeView threeImage2 = (SimpleDraweeView) ((FrameLayout) threeImagesLinearLayout.getChildAt(0)).getChildAt(0);
                SimpleDraweeView threeImage3 = (SimpleDraweeView) ((FrameLayout) threeImagesLinearLayout.getChildAt(1)).getChildAt(0);
                ImageView threeHeart1 = (ImageView) threeImagesFrameLayout.getChildAt(1);
                ImageView threeHeart2 = (ImageView) ((FrameLayout) threeImagesLinearLayout.getChildAt(0)).getChildAt(1);
                ImageView threeHeart3 = (ImageView) ((FrameLayout) threeImagesLinearLayout.getChildAt(1)).getChildAt(1);
                loadImage(threeImage1, 0, post);
                loadImage(threeImage2, 1, post);
                loadImage(threeImage3, 2, post);
                setupHeart(animated, threeHeart1, 0, post);
                setupHeart(animated, threeHeart2, 1, post);
                setupHeart(animated, threeHeart3, 2, post);
                break;
            // A single frame over a row of three frames.
            case FOUR_IMAGE:
                SimpleDraweeView fourImage1 = (SimpleDraweeView) ((FrameLayout) llPicturesContainer.getChildAt(0)).getChildAt(0);
                ImageView fourHeart1 = (ImageView) ((FrameLayout) llPicturesContainer.getChildAt(0)).getChildAt(1);
                LinearLayout fourImagesContainer2 = (LinearLayout) llPicturesContainer.getChildAt(1);
                SimpleDraweeView fourImage2 = (SimpleDraweeView) ((FrameLayout) fourImagesContainer2.getChildAt(0)).getChildAt(0);
                SimpleDraweeView fourImage3 = (SimpleDraweeView) ((FrameLayout) fourImagesContainer2.getChildAt(1)).getChildAt(0);
                SimpleDraweeView fourImage4 = (SimpleDraweeView) ((FrameLayout) fourImagesContainer2.getChildAt(2)).getChildAt(0);
                ImageView fourHeart2 = (ImageView) ((FrameLayout) fourImagesContainer2.getChildAt(0)).getChildAt(1);
                ImageView fourHeart3 = (ImageView) ((FrameLayout) fourImagesContainer2.getChildAt(1)).getChildAt(1);
                ImageView fourHeart4 = (ImageView) ((FrameLayout) fourImagesContainer2.getChildAt(2)).getChildAt(1);
                loadImage(fourImage1, 0, post);
                loadImage(fourImage2, 1, post);
                loadImage(fourImage3, 2, post);
                loadImage(fourImage4, 3, post);
                setupHeart(animated, fourHeart1, 0, post);
                setupHeart(animated, fourHeart2, 1, post);
                setupHeart(animated, fourHeart3, 2, post);
                setupHeart(animated, fourHeart4, 3, post);
                break;
            // A row of two over a row of three; the top two pictures are loaded at LARGE size.
            case FIVE_IMAGE:
                LinearLayout fiveImageContainer = (LinearLayout) llPicturesContainer.getChildAt(0);
                SimpleDraweeView fiveImage1 = (SimpleDraweeView) ((FrameLayout) fiveImageContainer.getChildAt(0)).getChildAt(0);
                SimpleDraweeView fiveImage2 = (SimpleDraweeView) ((FrameLayout) fiveImageContainer.getChildAt(1)).getChildAt(0);
                ImageView fiveHeart1 = (ImageView) ((FrameLayout) fiveImageContainer.getChildAt(0)).getChildAt(1);
                ImageView fiveHeart2 = (ImageView) ((FrameLayout) fiveImageContainer.getChildAt(1)).getChildAt(1);
                LinearLayout fiveImageContainer2 = (LinearLayout) llPicturesContainer.getChildAt(1);
                SimpleDraweeView fiveImage3 = (SimpleDraweeView) ((FrameLayout) fiveImageContainer2.getChildAt(0)).getChildAt(0);
                SimpleDraweeView fiveImage4 = (SimpleDraweeView) ((FrameLayout) fiveImageContainer2.getChildAt(1)).getChildAt(0);
                SimpleDraweeView fiveImage5 = (SimpleDraweeView) ((FrameLayout) fiveImageContainer2.getChildAt(2)).getChildAt(0);
                ImageView fiveHeart3 = (ImageView) ((FrameLayout) fiveImageContainer2.getChildAt(0)).getChildAt(1);
                ImageView fiveHeart4 = (ImageView) ((FrameLayout) fiveImageContainer2.getChildAt(1)).getChildAt(1);
                ImageView fiveHeart5 = (ImageView) ((FrameLayout) fiveImageContainer2.getChildAt(2)).getChildAt(1);
                loadImage(fiveImage1, 0, post);
                loadImage(fiveImage2, 1, post);
                loadImage(fiveImage3, 2, post);
                loadImage(fiveImage4, 3, post);
                loadImage(fiveImage5, 4, post);
                setupHeart(animated, fiveHeart1, 0, post);
                setupHeart(animated, fiveHeart2, 1, post);
                setupHeart(animated, fiveHeart3, 2, post);
                setupHeart(animated, fiveHeart4, 3, post);
                setupHeart(animated, fiveHeart5, 4, post);
                break;
            // Two rows of three frames, all at MEDIUM size.
            case SIX_IMAGE:
                LinearLayout sixImagesContainer1 = (LinearLayout) llPicturesContainer.getChildAt(0);
                SimpleDraweeView sixImage1 = (SimpleDraweeView) ((FrameLayout) sixImagesContainer1.getChildAt(0)).getChildAt(0);
                SimpleDraweeView sixImage2 = (SimpleDraweeView) ((FrameLayout) sixImagesContainer1.getChildAt(1)).getChildAt(0);
                SimpleDraweeView sixImage3 = (SimpleDraweeView) ((FrameLayout) sixImagesContainer1.getChildAt(2)).getChildAt(0);
                ImageView sixHeart1 = (ImageView) ((FrameLayout) sixImagesContainer1.getChildAt(0)).getChildAt(1);
                ImageView sixHeart2 = (ImageView) ((FrameLayout) sixImagesContainer1.getChildAt(1)).getChildAt(1);
                ImageView sixHeart3 = (ImageView) ((FrameLayout) sixImagesContainer1.getChildAt(2)).getChildAt(1);
                LinearLayout sixImagesContainer2 = (LinearLayout) llPicturesContainer.getChildAt(1);
                SimpleDraweeView sixImage4 = (SimpleDraweeView) ((FrameLayout) sixImagesContainer2.getChildAt(0)).getChildAt(0);
                SimpleDraweeView sixImage5 = (SimpleDraweeView) ((FrameLayout) sixImagesContainer2.getChildAt(1)).getChildAt(0);
                SimpleDraweeView sixImage6 = (SimpleDraweeView) ((FrameLayout) sixImagesContainer2.getChildAt(2)).getChildAt(0);
                ImageView sixHeart4 = (ImageView) ((FrameLayout) sixImagesContainer2.getChildAt(0)).getChildAt(1);
                ImageView sixHeart5 = (ImageView) ((FrameLayout) sixImagesContainer2.getChildAt(1)).getChildAt(1);
                ImageView sixHeart6 = (ImageView) ((FrameLayout) sixImagesContainer2.getChildAt(2)).getChildAt(1);
                loadImage(sixImage1, 0, post);
                loadImage(sixImage2, 1, post);
                loadImage(sixImage3, 2, post);
                loadImage(sixImage4, 3, post);
                loadImage(sixImage5, 4, post);
                loadImage(sixImage6, 5, post);
                setupHeart(animated, sixHeart1, 0, post);
                setupHeart(animated, sixHeart2, 1, post);
                setupHeart(animated, sixHeart3, 2, post);
                setupHeart(animated, sixHeart4, 3, post);
                setupHeart(animated, sixHeart5, 4, post);
                setupHeart(animated, sixHeart6, 5, post);
                break;
            // A single frame over two rows of three; the container's third child is the second
            // row.
            case SEVEN_IMAGE:
                SimpleDraweeView sevenImage1 = (SimpleDraweeView) ((FrameLayout) llPicturesContainer.getChildAt(0)).getChildAt(0);
                ImageView sevenHeart1 = (ImageView) ((FrameLayout) llPicturesContainer.getChildAt(0)).getChildAt(1);
                LinearLayout sevenContainer2 = (LinearLayout) llPicturesContainer.getChildAt(1);
                SimpleDraweeView sevenImage2 = (SimpleDraweeView) ((FrameLayout) sevenContainer2.getChildAt(0)).getChildAt(0);
                SimpleDraweeView sevenImage3 = (SimpleDraweeView) ((FrameLayout) sevenContainer2.getChildAt(1)).getChildAt(0);
                SimpleDraweeView sevenImage4 = (SimpleDraweeView) ((FrameLayout) sevenContainer2.getChildAt(2)).getChildAt(0);
                ImageView sevenHeart2 = (ImageView) ((FrameLayout) sevenContainer2.getChildAt(0)).getChildAt(1);
                ImageView sevenHeart3 = (ImageView) ((FrameLayout) sevenContainer2.getChildAt(1)).getChildAt(1);
                ImageView sevenHeart4 = (ImageView) ((FrameLayout) sevenContainer2.getChildAt(2)).getChildAt(1);
                LinearLayout sevenContainer3 = (LinearLayout) llPicturesContainer.getChildAt(2);
                SimpleDraweeView sevenImage5 = (SimpleDraweeView) ((FrameLayout) sevenContainer3.getChildAt(0)).getChildAt(0);
                SimpleDraweeView sevenImage6 = (SimpleDraweeView) ((FrameLayout) sevenContainer3.getChildAt(1)).getChildAt(0);
                SimpleDraweeView sevenImage7 = (SimpleDraweeView) ((FrameLayout) sevenContainer3.getChildAt(2)).getChildAt(0);
                ImageView sevenHeart5 = (ImageView) ((FrameLayout) sevenContainer3.getChildAt(0)).getChildAt(1);
                ImageView sevenHeart6 = (ImageView) ((FrameLayout) sevenContainer3.getChildAt(1)).getChildAt(1);
                ImageView sevenHeart7 = (ImageView) ((FrameLayout) sevenContainer3.getChildAt(2)).getChildAt(1);
                loadImage(sevenImage1, 0, post);
                loadImage(sevenImage2, 1, post);
                loadImage(sevenImage3, 2, post);
                loadImage(sevenImage4, 3, post);
                loadImage(sevenImage5, 4, post);
                loadImage(sevenImage6, 5, post);
                loadImage(sevenImage7, 6, post);
                setupHeart(animated, sevenHeart1, 0, post);
                setupHeart(animated, sevenHeart2, 1, post);
                setupHeart(animated, sevenHeart3, 2, post);
                setupHeart(animated, sevenHeart4, 3, post);
                setupHeart(animated, sevenHeart5, 4, post);
                setupHeart(animated, sevenHeart6, 5, post);
                setupHeart(animated, sevenHeart7, 6, post);
                break;
            // A row of two over two rows of three, filled top to bottom.
            case EIGHT_IMAGE:
                LinearLayout eightImagesContainer1 = (LinearLayout) llPicturesContainer.getChildAt(0);
                SimpleDraweeView eightImage1 = (SimpleDraweeView) ((FrameLayout) eightImagesContainer1.getChildAt(0)).getChildAt(0);
                SimpleDraweeView eightImage2 = (SimpleDraweeView) ((FrameLayout) eightImagesContainer1.getChildAt(1)).getChildAt(0);
                ImageView eightHeart1 = (ImageView) ((FrameLayout) eightImagesContainer1.getChildAt(0)).getChildAt(1);
                ImageView eightHeart2 = (ImageView) ((FrameLayout) eightImagesContainer1.getChildAt(1)).getChildAt(1);
                LinearLayout eightImagesContainer2 = (LinearLayout) llPicturesContainer.getChildAt(1);
                SimpleDraweeView eightImage3 = (SimpleDraweeView) ((FrameLayout) eightImagesContainer2.getChildAt(0)).getChildAt(0);
                SimpleDraweeView eightImage4 = (SimpleDraweeView) ((FrameLayout) eightImagesContainer2.getChildAt(1)).getChildAt(0);
                SimpleDraweeView eightImage5 = (SimpleDraweeView) ((FrameLayout) eightImagesContainer2.getChildAt(2)).getChildAt(0);
                ImageView eightHeart3 = (ImageView) ((FrameLayout) eightImagesContainer2.getChildAt(0)).getChildAt(1);
                ImageView eightHeart4 = (ImageView) ((FrameLayout) eightImagesContainer2.getChildAt(1)).getChildAt(1);
                ImageView eightHeart5 = (ImageView) ((FrameLayout) eightImagesContainer2.getChildAt(2)).getChildAt(1);
                LinearLayout eightImagesContainer3 = (LinearLayout) llPicturesContainer.getChildAt(2);
                SimpleDraweeView eightImage6 = (SimpleDraweeView) ((FrameLayout) eightImagesContainer3.getChildAt(0)).getChildAt(0);
                SimpleDraweeView eightImage7 = (SimpleDraweeView) ((FrameLayout) eightImagesContainer3.getChildAt(1)).getChildAt(0);
                SimpleDraweeView eightImage8 = (SimpleDraweeView) ((FrameLayout) eightImagesContainer3.getChildAt(2)).getChildAt(0);
                ImageView eightHeart6 = (ImageView) ((FrameLayout) eightImagesContainer3.getChildAt(0)).getChildAt(1);
                ImageView eightHeart7 = (ImageView) ((FrameLayout) eightImagesContainer3.getChildAt(1)).getChildAt(1);
                ImageView eightHeart8 = (ImageView) ((FrameLayout) eightImagesContainer3.getChildAt(2)).getChildAt(1);
                loadImage(eightImage1, 0, post);
                loadImage(eightImage2, 1, post);
                loadImage(eightImage3, 2, post);
                loadImage(eightImage4, 3, post);
                loadImage(eightImage5, 4, post);
                loadImage(eightImage6, 5, post);
                loadImage(eightImage7, 6, post);
                loadImage(eightImage8, 7, post);
                setupHeart(animated, eightHeart1, 0, post);
                setupHeart(animated, eightHeart2, 1, post);
                setupHeart(animated, eightHeart3, 2, post);
                setupHeart(animated, eightHeart4, 3, post);
                setupHeart(animated, eightHeart5, 4, post);
                setupHeart(animated, eightHeart6, 5, post);
                setupHeart(animated, eightHeart7, 6, post);
                setupHeart(animated, eightHeart8, 7, post);
                break;
            // Three rows of three frames, all at MEDIUM size; pictures 0 to 8 fill them row by
            // row.
            case NINE_IMAGE:
                LinearLayout nineImagesContainer1 = (LinearLayout) llPicturesContainer.getChildAt(0);
                SimpleDraweeView nineImage1 = (SimpleDraweeView) ((FrameLayout) nineImagesContainer1.getChildAt(0)).getChildAt(0);
                SimpleDraweeView nineImage2 = (SimpleDraweeView) ((FrameLayout) nineImagesContainer1.getChildAt(1)).getChildAt(0);
                SimpleDraweeView nineImage3 = (SimpleDraweeView) ((FrameLayout) nineImagesContainer1.getChildAt(2)).getChildAt(0);
                ImageView nineHeart1 = (ImageView) ((FrameLayout) nineImagesContainer1.getChildAt(0)).getChildAt(1);
                ImageView nineHeart2 = (ImageView) ((FrameLayout) nineImagesContainer1.getChildAt(1)).getChildAt(1);
                ImageView nineHeart3 = (ImageView) ((FrameLayout) nineImagesContainer1.getChildAt(2)).getChildAt(1);
                LinearLayout nineImagesContainer2 = (LinearLayout) llPicturesContainer.getChildAt(1);
                SimpleDraweeView nineImage4 = (SimpleDraweeView) ((FrameLayout) nineImagesContainer2.getChildAt(0)).getChildAt(0);
                SimpleDraweeView nineImage5 = (SimpleDraweeView) ((FrameLayout) nineImagesContainer2.getChildAt(1)).getChildAt(0);
                SimpleDraweeView nineImage6 = (SimpleDraweeView) ((FrameLayout) nineImagesContainer2.getChildAt(2)).getChildAt(0);
                ImageView nineHeart4 = (ImageView) ((FrameLayout) nineImagesContainer2.getChildAt(0)).getChildAt(1);
                ImageView nineHeart5 = (ImageView) ((FrameLayout) nineImagesContainer2.getChildAt(1)).getChildAt(1);
                ImageView nineHeart6 = (ImageView) ((FrameLayout) nineImagesContainer2.getChildAt(2)).getChildAt(1);
                LinearLayout nineImagesContainer3 = (LinearLayout) llPicturesContainer.getChildAt(2);
                SimpleDraweeView nineImage7 = (SimpleDraweeView) ((FrameLayout) nineImagesContainer3.getChildAt(0)).getChildAt(0);
                SimpleDraweeView nineImage8 = (SimpleDraweeView) ((FrameLayout) nineImagesContainer3.getChildAt(1)).getChildAt(0);
                SimpleDraweeView nineImage9 = (SimpleDraweeView) ((FrameLayout) nineImagesContainer3.getChildAt(2)).getChildAt(0);
                ImageView nineHeart7 = (ImageView) ((FrameLayout) nineImagesContainer3.getChildAt(0)).getChildAt(1);
                ImageView nineHeart8 = (ImageView) ((FrameLayout) nineImagesContainer3.getChildAt(1)).getChildAt(1);
                ImageView nineHeart9 = (ImageView) ((FrameLayout) nineImagesContainer3.getChildAt(2)).getChildAt(1);
                loadImage(nineImage1, 0, post);
                loadImage(nineImage2, 1, post);
                loadImage(nineImage3, 2, post);
                loadImage(nineImage4, 3, post);
                loadImage(nineImage5, 4, post);
                loadImage(nineImage6, 5, post);
                loadImage(nineImage7, 6, post);
                loadImage(nineImage8, 7, post);
                loadImage(nineImage9, 8, post);
                setupHeart(animated, nineHeart1, 0, post);
                setupHeart(animated, nineHeart2, 1, post);
                setupHeart(animated, nineHeart3, 2, post);
                setupHeart(animated, nineHeart4, 3, post);
                setupHeart(animated, nineHeart5, 4, post);
                setupHeart(animated, nineHeart6, 5, post);
                setupHeart(animated, nineHeart7, 6, post);
                setupHeart(animated, nineHeart8, 7, post);
                setupHeart(animated, nineHeart9, 8, post);
                break;
        }
    }
}
