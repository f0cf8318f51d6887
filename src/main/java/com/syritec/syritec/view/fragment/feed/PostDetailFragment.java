/*
 * Shows one post in full: author, place, rating, description with clickable mentions and tags,
 * vote and comment counts, a grid of up to nine pictures each with its own heart toggle, and at
 * most five latest comments. The post comes either parcelled in the arguments or, when only an id
 * string is given, from the presenter through showPost. setPost rebuilds every view from the post
 * and asks the presenter for comments, which return through showComments. The post field is shared
 * by all the click listeners, and the visibility, favorite and heart toggles change it in place
 * while calling the presenter. EventBus is registered from onStart to onStop, and a sticky delete
 * event seen in onResume closes the screen.
 */
package com.syritec.syritec.view.fragment.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.event.EventPostDelete;
import com.syritec.syritec.model.event.EventUpdateCalendar;
import com.syritec.syritec.model.event.EventUpdateMePosts;
import com.syritec.syritec.presenter.post.PostDetailPresenter;
import com.syritec.syritec.presenter.view.post.PostDetailView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.TextHelper;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.post.create.NewPostActivity;
import com.syritec.syritec.view.activity.post.details.PostFullGalleryActivity;
import com.syritec.syritec.view.activity.post.details.PostGalleryActivity;
import com.syritec.syritec.view.activity.report.ReportActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.feed.PostDetailCommentsAdapter;
import com.syritec.syritec.view.adapter.model.DialogItemModel;
import com.syritec.syritec.view.dialog.NoTitleSelectorDialog;
import com.syritec.syritec.view.dialog.PositiveNegativeAlertDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.MenuPopHelper;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.CustomRatingBar;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PostDetailView so the presenter can push loaded posts, comments and delete results
 * back in, and OnRefreshListener so a swipe reloads the post by its id.
 */
public class PostDetailFragment extends BaseFragment<PostDetailPresenter, PostDetailView>
        implements PostDetailView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key for the parcelled Post; both providePresenter and onViewCreated read it, and it
     * is absent when the fragment is built from an id string.
     */
    private static final String POST_KEY = "com.syritec.syritec.view.fragment.feed.post_key";
    /**
     * Argument key for the flag that lets a tapped tag in the description open through
     * BaseActivity.openTag. The read defaults to true, so only the two-argument factory with false
     * turns tag taps off.
     */
    private static final String SHOULD_NAVIGATE_TO_SEARCH_SCREEN = "com.syritec.syritec" +
            ".view.fragment.feed" +
            ".should_navigate_to_search_screen";

    /**
     * Views bound from fragment_detail_post; setPost null-checks tvAddComment, userInfoContainer,
     * cuisineCityContainer and restContainer before wiring them, while every other view is used
     * directly.
     */
    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvDate)
    WorkSansTextView tvDate;
    @BindView(R.id.tvLocation)
    WorkSansTextView tvLocation;
    @BindView(R.id.tvCuisine)
    WorkSansTextView tvCuisine;
    @BindView(R.id.tvRestaurantName)
    TextView tvRestaurantName;
    @BindView(R.id.tvPostDescription)
    WorkSansTextView tvPostDescription;
    @BindView(R.id.tvUserName)
    WorkSansTextView tvUserName;
    @BindView(R.id.ivUserAvatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tvPostKind)
    WorkSansTextView tvPostKind;
    @BindView(R.id.ivPostKind)
    ImageView ivPostKind;
    @BindView(R.id.tvSyritecCount)
    WorkSansTextView tvSyritecCount;
    @BindView(R.id.tvCoolCount)
    WorkSansTextView tvCoolCount;
    @BindView(R.id.tvCommentsCount)
    WorkSansTextView tvCommentsCount;
    @BindView(R.id.tvPhotosCount)
    WorkSansTextView tvPhotosCount;
    @BindView(R.id.tvAddComment)
    WorkSansTextView tvAddComment;
    @BindView(R.id.tvAllComments)
    WorkSansTextView tvAllComments;
    /**
     * Rating text shown beside whichever rating bar setPost picks; all three are hidden when the
     * post has no rate.
     */
    @BindView(R.id.tv_post_rate)
    TextView postRate;
    @BindView(R.id.rbRatingPositive)
    CustomRatingBar positiveRate;
    @BindView(R.id.rbRatingNegative)
    CustomRatingBar negativeRate;
    @BindView(R.id.rvComments)
    RecyclerView rvComments;
    @BindView(R.id.ivPostEditBtn)
    ImageView ivEditBtn;
    @BindView(R.id.llPicturesContainer)
    LinearLayout llPicturesContainer;
    @BindView(R.id.cuisineCityContainer)
    View cuisineCityContainer;
    @BindView(R.id.userInfoContainer)
    View userInfoContainer;
    @BindView(R.id.ivPin)
    ImageView ivPin;
    @BindView(R.id.restContainer)
    View restContainer;

    /**
     * Created in onViewCreated and given to rvComments, which shows the few comments passed to
     * showComments.
     */
    private LinearLayoutManager layoutManager;
    private PostDetailCommentsAdapter adapter;
    /**
     * The post on screen. It is set from the arguments, replaced by setPost on every load, refresh
     * or reenter, and changed in place by the visibility, favorite and heart toggles, so every
     * listener reads the latest local state.
     */
    private Post post;
    /**
     * Loaded in onViewCreated and replayed on tvPostKind after each visibility toggle; it must
     * exist before the first tap, or startAnimation would get null.
     */
    Animation hideAnimation;

    /**
     * Makes tvPostKind a short-lived label: visible while hideAnimation runs and GONE when it
     * ends, which matches setPost always leaving it GONE.
     */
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
     * Flips the post's public flag locally first, then sends the new value to the presenter by id,
     * then swaps icon and label to match. Example: a public post tapped gives visibility false,
     * updatePost(id, false), the lock icon and "private" in the accent colour, then the label
     * flashes through hideAnimation. Attached to both the label and its icon in onViewCreated.
     */
    View.OnClickListener visibilityListener = v -> {
        if (post.getVisibility()) {
            post.setVisibility(false);
            getPresenter().updatePost(post.getId(), false);
            ivPostKind.setImageResource(R.drawable.lock_icon_me_post);
            tvPostKind.setTextColor(ContextCompat.getColor(tvPostKind.getContext(), R.color
                    .colorAccent));
            tvPostKind.setText("private");

        } else {
            post.setVisibility(true);
            getPresenter().updatePost(post.getId(), true);
            ivPostKind.setImageResource(R.drawable.unlock_icon_me_post);
            tvPostKind.setTextColor(ContextCompat.getColor(tvPostKind.getContext(), R.color
                    .light_grey));
            tvPostKind.setText("public");
        }
        tvPostKind.startAnimation(hideAnimation);

    };

    /**
     * Opens restaurant details for the post's restaurant; setPost attaches it to the name only
     * when a restaurant exists, and to the cuisine/city and restaurant containers whenever those
     * views exist.
     */
    View.OnClickListener restaurantClickListener = v -> FragmentNavigator.navigateToRestaurantDetails
            (PostDetailFragment.this, post.getRestaurant());

    /**
     * Only the positive button deletes. The progress shown on the host activity is hidden again in
     * showPostDelete once the presenter confirms; the cast needs the host to be a BaseActivity.
     */
    DialogInterface.OnClickListener deleteDialogClickListener = (dialog, which) -> {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            getPresenter().deletePost(post.getId());
            ((BaseActivity) getActivity()).showProgress();
        }
    };

    /**
     * The index mapping must match the order editBtnClickListener adds items: the owner sees
     * Delete 0, Edit 1, Share 2, Favorite 3, and anyone else sees Share 0, Favorite 1. The same
     * owner check is repeated here so both sides agree; ids are compared as long values, not as
     * Long references.
     */
    DialogInterface.OnClickListener editMenuDialogClickListener = (dialog, which) -> {
        if (post.getUser().getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
            switch (which) {
                case 0:
                    // Delete only asks for confirmation here; the actual delete call runs in
                    // deleteDialogClickListener.
                    PositiveNegativeAlertDialog.getAlertDialog
                            (getString(R.string.delete_dialog_title),
                                    getString(R.string.delete_dialog_message),
                                    getString(R.string.delete_dialog_btn)).withOnOkClickListener
                            (deleteDialogClickListener).show(getChildFragmentManager(), null);
                    break;
                case 1:
                    // The post goes to NewPostActivity under the literal extra name "POST_KEY",
                    // which is not the argument key constant used by this fragment.
                    Intent intent = new Intent(getContext(), NewPostActivity.class);
                    intent.putExtra("POST_KEY", post);
                    getActivity().startActivity(intent);
                    break;
                case 2:
                    sharePost(post);
                    break;

                case 3:
                    // The presenter call and the local flag change together, so the next time the
                    // menu opens its last item shows the opposite label.
                    if (post.getFavorited()) {
                        getPresenter().removeFromFavorite(post.getId());
                        post.setFavorited(false);
                    } else {
                        getPresenter().addToFavorite(post.getId());
                        post.setFavorited(true);
                    }
                    break;

            }
        } else {
            switch (which) {
                case 0:
                    sharePost(post);
                    break;
                case 1:
                    // Same favorite toggle as the owner's index 3, reached at index 1 because
                    // non-owners get no Delete or Edit entries.
                    if (post.getFavorited()) {
                        getPresenter().removeFromFavorite(post.getId());
                        post.setFavorited(false);
                    } else {
                        getPresenter().addToFavorite(post.getId());
                        post.setFavorited(true);
                    }
                    break;
            }
        }
    };

    /**
     * Builds the post menu at tap time, so the favorite entry's label reflects post.getFavorited()
     * at that moment. Owners get four entries and others two; the chosen index goes to
     * editMenuDialogClickListener, which expects exactly this order.
     */
    View.OnClickListener editBtnClickListener = v -> {
        ArrayList<DialogItemModel> dialogItemModels = new ArrayList<>();
        if (post.getUser().getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
            dialogItemModels.add(new DialogItemModel("Delete \uD83D\uDDD1", true));
            dialogItemModels.add(new DialogItemModel("Edit \u270D", true));
            dialogItemModels.add(new DialogItemModel("Share \uD83D\uDC49", true));
            if (!post.getFavorited())
                dialogItemModels.add(new DialogItemModel("Add to Favorites \u2B50\uFE0F", true));
            else dialogItemModels.add(new DialogItemModel("Remove from Favorites", true));
        } else {
            dialogItemModels.add(new DialogItemModel("Share \uD83D\uDC49", true));
            if (!post.getFavorited())
                dialogItemModels.add(new DialogItemModel("Add to Favorites \u2B50\uFE0F", true));
            else dialogItemModels.add(new DialogItemModel("Remove from Favorites", true));
        }
        // Shown through the child fragment manager so the dialog belongs to this fragment.
        NoTitleSelectorDialog.create(dialogItemModels, R.string.post_menu_title)
                .withItemSelectedListener(editMenuDialogClickListener)
                .show(getChildFragmentManager(), null);
    };

    /**
     * Opens the comments screen for this post's id; setPost binds it to the add-comment text, the
     * view-all text and the comment count.
     */
    View.OnClickListener addCommentClickListener = v -> FragmentNavigator.navigateToPostComments
            (PostDetailFragment.this, post.getId());

    /**
     * Opens the full gallery with the whole post; setPost only wires it to the photo count badge,
     * which appears with more than nine pictures.
     */
    View.OnClickListener postCountClickListener = v -> {
        Intent intent = new Intent(getActivity(), PostFullGalleryActivity.class);
        intent.putExtra("POST_KEY", post);
        getActivity().startActivity(intent);
    };

    /**
     * Opens the author's profile; bound to the avatar, the name and the user info container.
     */
    View.OnClickListener userListener = v -> FragmentNavigator.navigateToOtherUserScreen(this,
            post.getUser());

    /**
     * Stores the post as a Parcelable and sets Post's class loader so the bundle can unparcel it.
     * No search flag is stored, so tag taps open by default.
     */
    public static PostDetailFragment newInstance(Post post) {
        Bundle b = new Bundle();
        b.putParcelable(POST_KEY, post);
        b.setClassLoader(Post.class.getClassLoader());
        PostDetailFragment fragment = new PostDetailFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Same as the single-argument factory but also stores the search flag; passing false makes tag
     * taps in the description do nothing.
     */
    public static BaseFragment<PostDetailPresenter, PostDetailView> newInstance(Post post,
                                                                                boolean
                                                                                        shouldNavigateToSearchScreen) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(POST_KEY, post);
        bundle.setClassLoader(Post.class.getClassLoader());
        bundle.putBoolean(SHOULD_NAVIGATE_TO_SEARCH_SCREEN, shouldNavigateToSearchScreen);
        PostDetailFragment fragment = new PostDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores only an id string. No Post is present, so providePresenter gets a null id and
     * onViewCreated fetches the post with Long.valueOf, which throws NumberFormatException for a
     * non-numeric string.
     */
    public static BaseFragment<PostDetailPresenter, PostDetailView> newInstance(String postId) {
        Bundle b = new Bundle();
        b.putString("post_id", postId);
        PostDetailFragment fragment = new PostDetailFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The isRegistered check keeps a repeated onStart from registering twice; onStop undoes it.
     * Registering also delivers any sticky EventPostDelete to onDeletePostEvent.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // A sticky EventPostDelete means the post shown here was deleted elsewhere. It is removed
        // before backing out so it cannot also close the next screen that checks for it.
        if(EventBus.getDefault().getStickyEvent(EventPostDelete.class) != null) {
            EventBus.getDefault().removeStickyEvent(EventPostDelete.class);
            getActivity().onBackPressed();
        }
        // Starts uptime tracking under a name that onPause must repeat exactly to stop it.
        FlurryManager.TrackUptimeEvent.trackEvent("DetailedPostUptime");
    }

    @Override
    public void onPause() {
        super.onPause();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("DetailedPostUptime");

    }

    /**
     * Unregisters so events are not delivered while the fragment is stopped; the check avoids
     * unregistering an object that never registered.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .unregister(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(sticky = true)
    public void onDeletePostEvent(EventPostDelete event) {
    }

    /**
     * Order matters: the toolbar and visibility listeners are set and hideAnimation is loaded
     * before any click can happen, and the adapter is attached before showPost, because setPost
     * asks the presenter for comments that land in showComments and need the adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();
        tvPostKind.setOnClickListener(visibilityListener);
        ivPostKind.setOnClickListener(visibilityListener);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.public_private_anim);
        hideAnimation.setAnimationListener(animationListener);


        // Null when the fragment was built from an id string; that case is handled below.
        this.post = getArguments().getParcelable(POST_KEY);
        layoutManager = new LinearLayoutManager
                (getActivity());
        adapter = new PostDetailCommentsAdapter();
        // A tap on a comment row and a tap on the comment text both open the same comment popup; a
        // tap on the commenter's name opens their profile.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Comment>() {
            @Override
            public void onItemClick(int position, Comment comment, View view) {
                showPopupMenuComment(comment, view);

            }
        });
        adapter.setUserNameClickListener(new PostDetailCommentsAdapter.OnUserNameClickListener() {
            @Override
            public void onUserClick(User user) {
                FragmentNavigator.navigateToOtherUserScreen(PostDetailFragment.this, user);
            }

            @Override
            public void onCommentClick(Comment comment, View view) {
                showPopupMenuComment(comment, view);
            }
        });
        rvComments.setLayoutManager(layoutManager);
        // Fixed size and a five-view cache fit the list, since showComments never passes more than
        // five comments.
        rvComments.setHasFixedSize(true);
        rvComments.setItemViewCacheSize(5);
        rvComments.setAdapter(adapter);
        // Without a parcelled post, load it by the id passed in the arguments
        if (null == post) {
            String postId = getArguments().getString("post_id");
            if (null != postId) {
                getPresenter().getPost(Long.valueOf(postId));
            } else {
                // Neither a parcelled post nor an id was given, so there is nothing to show and
                // the screen is left.
                requireActivity().onBackPressed();
            }
        } else {
            showPost(post);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        // LinkMovementMethod lets clickable spans in the description receive taps.
        tvPostDescription.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Which entries the popup shows is decided by MenuPopHelper from the comment. Delete calls the
     * presenter and removes the row from the adapter at once, without waiting for a result. Reply
     * passes the post id and the commenter's id and first name. Report opens ReportActivity with
     * the comment id. User and mention entries open the commenter's or the mentioned user's
     * profile. Every branch returns false.
     */
    private void showPopupMenuComment(Comment comment, View view) {
        PopupMenu menu = MenuPopHelper.getCommentPopupMenu(comment, view);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.idDelete:
                        getPresenter().deleteComment(comment.getId());
                        adapter.deleteItem(comment);
                        break;
                    case R.id.idMenuReply:
                        FragmentNavigator.navigateToReplyUserComment(PostDetailFragment.this, post.getId(),
                                comment.getUser()
                                        .getId(), comment.getUser().getFirstName());
                        break;
                    case R.id.idMenuReport:
                        Intent intent = new Intent(getActivity(), ReportActivity.class);
                        intent.putExtra("com.syritec.syritec.view.activity.report.comment_id_key", comment.getId());
                        getActivity().startActivity(intent);
                        break;
                    case R.id.idMenuUser:
                        FragmentNavigator.navigateToOtherUserScreen(PostDetailFragment.this, comment.getUser());
                        break;
                    case R.id.idMenuUserMention:
                        FragmentNavigator.navigateToOtherUserScreen(PostDetailFragment.this, comment
                                .getMentionedUser());

                }
                return false;
            }

        });
        menu.show();
    }

    /**
     * Rebuilds the whole screen from newPost; called by showPost for first loads and refreshes and
     * by onReenter. Steps run in this order: store the post, owner check, comment request, counts,
     * rating, avatar, visibility icon, author, place, date, description, listeners, then pictures.
     * The picture part is two switches on the same count: the first inflates rows, the second
     * finds slots by child index, so both must agree on the layout for each count.
     */
    void setPost(Post newPost) {
        this.post = newPost;

        User user = newPost.getUser();
        // The visibility icon is made visible only when the author is the current profile; a post
        // without a user skips it.
        if (user != null && user.getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
            ivPostKind.setVisibility(View.VISIBLE);
        }

        if (tvAddComment != null) {
            tvAddComment.setOnClickListener(addCommentClickListener);
        }
        // Comments are requested on every setPost, including after a refresh, and arrive in
        // showComments.
        getPresenter().getPostLatestComment(post.getId());
        // Example: a post with 12 comments shows view_all_comments formatted with 12; with none
        // the link is hidden.
        if (post.getCommentCount() > 0) {
            tvAllComments.setText(String.format(getString(R.string.view_all_comments), post.getCommentCount()));
            tvAllComments.setVisibility(View.VISIBLE);
            tvAllComments.setOnClickListener(addCommentClickListener);
        } else {
            tvAllComments.setVisibility(View.GONE);
        }


        // Cleared first so a refresh or reenter replaces the picture rows instead of appending a
        // second set below the old ones.
        if (llPicturesContainer.getChildCount() > 0) {
            llPicturesContainer.removeAllViews();
        }
        ivEditBtn.setOnClickListener(editBtnClickListener);
        tvSyritecCount.setText(String.valueOf(post.getVotesCount()));
        tvCoolCount.setText(String.valueOf(post.getSoSoCount()));

        // Both count taps open the list of voters for this post id, one list per count.
        tvSyritecCount.setOnClickListener(v -> {
            FragmentNavigator.navigateToPostSyritecList(this, post.getId());
        });
        tvCoolCount.setOnClickListener(v -> {
            FragmentNavigator.navigateToPostCoolList(this, post.getId());
        });

        tvCommentsCount.setText(String.valueOf(post.getCommentCount()));
        // The badge stays hidden unless there are more than nine pictures, the most the grid can
        // hold. Example: 12 pictures show a badge reading 12 that opens the full gallery.
        tvPhotosCount.setVisibility(View.INVISIBLE);
        if (post.getPictures().size() > 9) {
            tvPhotosCount.setVisibility(View.VISIBLE);
            tvPhotosCount.setText(String.valueOf(post.getPictures().size()));
            tvPhotosCount.setOnClickListener(postCountClickListener);
        }
        // A rate of -1 shows the negative bar with one star; any other non-zero rate sets the
        // positive bar's maximum and score to the same value, so every star is filled, e.g. rate 3
        // shows 3 of 3; a rate of 0 hides both bars and the text. The text is the sign
        // placeholder, a space and UserUtils.getRateTitle for the rate.
        String placeholder = getString(R.string.sign_placeholder) + " ";
        if (post.getRestaurantRate() != 0 && post.getRestaurantRate() == -1) {
            positiveRate.setVisibility(View.GONE);
            negativeRate.setVisibility(View.VISIBLE);
            postRate.setVisibility(View.VISIBLE);
            negativeRate.setScore(1f);
            postRate.setText(placeholder + UserUtils.getRateTitle(getContext(), post
                    .getRestaurantRate()));
        } else if (post.getRestaurantRate() != 0 && post.getRestaurantRate() != -1) {
            negativeRate.setVisibility(View.GONE);
            positiveRate.setVisibility(View.VISIBLE);
            postRate.setVisibility(View.VISIBLE);
            positiveRate.setmMaxStars(post.getRestaurantRate());
            positiveRate.setScore(post.getRestaurantRate());
            postRate.setText(placeholder + UserUtils.getRateTitle(getContext(), post
                    .getRestaurantRate()));
        } else if (post.getRestaurantRate() == 0) {
            negativeRate.setVisibility(View.GONE);
            positiveRate.setVisibility(View.GONE);
            postRate.setVisibility(View.GONE);
        }
        // Loads the small avatar with Glide. Without a user or avatar, a two-letter drawable is
        // built from the fixed text "A A", square at the user_avatar_notifications size.
        if (user != null && user.getAvatar() != null) {
            Glide.with(ivUserAvatar.getContext())
                    .load(user.getAvatar().getPresentAvatarFromType
                            (Avatar.Type.SMALL)).into(ivUserAvatar);
        } else {
            ivUserAvatar.setImageDrawable(UserUtils.getTwoLetterAvatarFromFullName("A A",
                    ivUserAvatar.getContext().getResources().getDimensionPixelSize(R.dimen
                            .user_avatar_notifications), ivUserAvatar.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.user_avatar_notifications)));

        }

        // Only the icon differs between the branches; the label stays GONE and appears only while
        // hideAnimation runs after a toggle.
        if (post.getVisibility()) {
            ivPostKind.setImageResource(R.drawable.unlock_icon_me_post);
            tvPostKind.setVisibility(View.GONE);
        } else {
            ivPostKind.setImageResource(R.drawable.lock_icon_me_post);
            tvPostKind.setVisibility(View.GONE);
        }
        tvUserName.setText(post.getUser().getFullName());

        // Sets restaurant name and category; the next block sets them again together with the rest
        // of the place line.
        if (post.getRestaurant() != null) {
            tvRestaurantName.setText(post.getRestaurant().getName());
            if(newPost.getCategory()!=null)
            tvCuisine.setText(post.getCategory().getName());


        }
        // Place line precedence: restaurant, then spot, then nothing. A restaurant gets a
        // clickable name and the pin icon; a spot gets its title, the tag icon and a cleared
        // listener, so a restaurant listener from an earlier post does not stay on the name. With
        // neither, pin and name become INVISIBLE, keeping their space.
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
            ivPin.setVisibility(View.VISIBLE);
            ivPin.setImageResource(R.drawable.ic_tag);
            tvRestaurantName.setVisibility(View.VISIBLE);
            tvRestaurantName.setOnClickListener(null);
            if (post.getCategory() != null)
                tvCuisine.setText(post.getCategory().getName());
        } else {
            ivPin.setVisibility(View.INVISIBLE);
            tvRestaurantName.setVisibility(View.INVISIBLE);

        }

        // The published date is turned into display text by DateUtils.getFeedDisplayDate.
        tvDate.setText(DateUtils.getFeedDisplayDate(post.getPublishedAt()));

        // The description is built from the mention content: mention spans open the user's
        // profile, and tag spans open the tag on the host activity only when the search flag in
        // the arguments is true, which it is when absent. TouchTextView is set as the touch
        // listener over the same spans.
        if (post.getMentionContent() != null) {
            SpannableStringBuilder builder = TextHelper.getSpannableStringWithMentionsAndTags
                    (TextHelper.getTextWithMentions(post.getMentionContent()),
                            post.getMentionContent(),
                            new TextHelper.OnMentionClickListener() {
                                @Override
                                public void onMentionClick(User user) {
                                    FragmentNavigator.navigateToOtherUserScreen
                                            (PostDetailFragment.this, user);
                                }
                            }, new TextHelper.OnTagClickListener() {
                                @Override
                                public void onTagClicked(String tag) {
                                    if (getArguments().getBoolean
                                            (SHOULD_NAVIGATE_TO_SEARCH_SCREEN, true)) {
                                        ((BaseActivity) getActivity()).openTag(tag);
                                    }
                                }
                            });
            tvPostDescription.setVisibility(View.VISIBLE);
            final TextHelper.TouchTextView touchTextView = new TextHelper.TouchTextView(builder);
            tvPostDescription.setOnTouchListener(touchTextView);
            tvPostDescription.setText(builder);
        } else {
            tvPostDescription.setVisibility(View.GONE);
        }
        // Even when mention content exists, an empty result still hides the description.
        if (tvPostDescription.getText()
                .length() == 0) {
            tvPostDescription.setVisibility(View.GONE);
        }
        // Comment count, avatar, name and the optional containers get their listeners on every
        // setPost, so they always read the current post field.
        tvCommentsCount.setOnClickListener(addCommentClickListener);
        ivUserAvatar.setOnClickListener(userListener);
        tvUserName.setOnClickListener(userListener);
        if (userInfoContainer != null) {
            userInfoContainer.setOnClickListener(userListener);
        }
        if (cuisineCityContainer != null) {
            cuisineCityContainer.setOnClickListener(restaurantClickListener);
        }
        if (restContainer != null) {
            restContainer.setOnClickListener(restaurantClickListener);
        }
        // Row layouts by picture count: 1 one; 2 two; 3 one + two; 4 one + three; 5 two + three; 6
        // three + three; 7 one + three + three; 8 two + three + three; 9 or more three + three +
        // three; 0 nothing. Every slot is a frame holding the image at child 0 and its heart at
        // child 1.
        LayoutInflater inflater = LayoutInflater.from((getActivity()));
        switch (post.getPictures()
                .size()) {
            case 1:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_one_picture_heart,
                        llPicturesContainer, false));
                break;
            case 2:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart,
                        llPicturesContainer, false));
                break;
            case 3:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_one_picture_heart,
                        llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart,
                        llPicturesContainer, false));
                break;
            case 4:
                // Declared here and reused in case 7, since all cases of a switch share one scope.
                FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout
                        .item_one_picture_heart, llPicturesContainer, false);
                llPicturesContainer.addView(frameLayout);
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                break;
            case 5:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart,
                        llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                break;
            case 6:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                break;
            case 7:
                frameLayout = (FrameLayout) inflater.inflate(R.layout
                        .item_one_picture_heart, llPicturesContainer, false);
                llPicturesContainer.addView(frameLayout);
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                break;
            case 8:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_two_pictures_heart,
                        llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                break;
            case 0:
                break;
            // More than eight pictures always get three rows of three, so only nine slots exist
            // whatever the count.
            default:
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                llPicturesContainer.addView(inflater.inflate(R.layout.item_three_pictures_heart,
                        llPicturesContainer, false));
                break;
        }
        // Each picture frame holds the image at index 0 and its heart at index 1
        switch (post.getPictures()
                .size()) {
            // With one picture the container's first child is the frame itself, not a row.
            case 1:
                SimpleDraweeView view1 = ((SimpleDraweeView) ((FrameLayout) llPicturesContainer
                        .getChildAt(0)).getChildAt(0));
                ImageView bImg = (ImageView) ((FrameLayout) llPicturesContainer
                        .getChildAt(0)).getChildAt(1);
                loadImage(view1, 0, post);
                setupHeart(bImg, 0, post);
                break;
            // Two pictures sit in one row; its two frames map to pictures 0 and 1.
            case 2:
                LinearLayout row = (LinearLayout) llPicturesContainer.getChildAt(0);
                SimpleDraweeView imageView2 = ((SimpleDraweeView) ((FrameLayout) row
                        .getChildAt(0))
                        .getChildAt(0));
                SimpleDraweeView imageView3 = ((SimpleDraweeView) ((FrameLayout) row
                        .getChildAt(1))
                        .getChildAt(0));
                ImageView btImg = (ImageView) ((FrameLayout) row
                        .getChildAt(0)).getChildAt(1);
                ImageView cImg = (ImageView) ((FrameLayout) row
                        .getChildAt(1)).getChildAt(1);
                loadImage(imageView2, 0, post);
                loadImage(imageView3, 1, post);
                // Each heart gets its own picture index plus the other hearts on screen.
                setupHeart(btImg, 0, post, cImg);
                setupHeart(cImg, 1, post, btImg);
                break;
            // Three pictures: the full-width frame is picture 0, and the row below holds pictures
            // 1 and 2.
            case 3:
                FrameLayout firstFrame = (FrameLayout) llPicturesContainer.getChildAt(0);
                row = (LinearLayout) llPicturesContainer.getChildAt(1);
                ImageView image1 = (SimpleDraweeView) firstFrame.getChildAt(0);
                ImageView image2 = ((SimpleDraweeView) ((FrameLayout) row.getChildAt(0))
                        .getChildAt(0));
                ImageView image3 = ((SimpleDraweeView) ((FrameLayout) row.getChildAt(1))
                        .getChildAt(0));
                ImageView aImg = (ImageView) firstFrame.getChildAt(1);
                btImg = (ImageView) ((FrameLayout) row
                        .getChildAt(0)).getChildAt(1);
                cImg = (ImageView) ((FrameLayout) row
                        .getChildAt(1)).getChildAt(1);
                loadImage(image1, 0, post);
                loadImage(image2, 1, post);
                loadImage(image3, 2, post);
                setupHeart(aImg, 0, post, btImg, cImg);
                setupHeart(btImg, 1, post, aImg, cImg);
                setupHeart(cImg, 2, post, aImg, btImg);
                break;
            // Four pictures: the full-width frame is picture 0, and the row of three holds
            // pictures 1 to 3.
            case 4:
                view1 = ((SimpleDraweeView) ((FrameLayout) llPicturesContainer
                        .getChildAt(0)).getChildAt(0));
                aImg = (ImageView) ((FrameLayout) llPicturesContainer
                        .getChildAt(0)).getChildAt(1);
                row = (LinearLayout) llPicturesContainer.getChildAt(1);
                image2 = (SimpleDraweeView) ((FrameLayout) row
                        .getChildAt(0)).getChildAt(0);
                image3 = (SimpleDraweeView) ((FrameLayout) row
                        .getChildAt(1)).getChildAt(0);
                ImageView dImg = (SimpleDraweeView) ((FrameLayout) row
                        .getChildAt(2)).getChildAt(0);
                btImg = (ImageView) ((FrameLayout) row
                        .getChildAt(0)).getChildAt(1);
                cImg = (ImageView) ((FrameLayout) row
                        .getChildAt(1)).getChildAt(1);
                ImageView dImg1 = (ImageView) ((FrameLayout) row
                        .getChildAt(2)).getChildAt(1);
                loadImage(view1, 0, post);
                loadImage(image2, 1, post);
                loadImage(image3, 2, post);
                loadImage(dImg, 3, post);
                setupHeart(aImg, 0, post, btImg, cImg, dImg1);
                setupHeart(btImg, 1, post, aImg, cImg, dImg1);
                setupHeart(cImg, 2, post, aImg, btImg, dImg1);
                setupHeart(dImg1, 3, post, aImg, btImg, cImg);
                break;
            // Five pictures map row by row: the row of two holds pictures 0 and 1, the row of
            // three holds 2 to 4.
            case 5:
                LinearLayout loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(0);
                image1 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0);
                image2 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0);
                aImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                btImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);

                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(1);
                image3 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0);
                ImageView image4 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0);
                ImageView image5 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0);
                cImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                dImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                ImageView eImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);

                loadImage(image1, 0, post);
                loadImage(image2, 1, post);
                loadImage(image3, 2, post);
                loadImage(image4, 3, post);
                loadImage(image5, 4, post);
                setupHeart(aImg, 0, post, btImg, cImg, dImg, eImg);
                setupHeart(btImg, 1, post, aImg, cImg, dImg, eImg);
                setupHeart(cImg, 2, post, aImg, btImg, dImg, eImg);
                setupHeart(dImg, 3, post, aImg, btImg, cImg, eImg);
                setupHeart(eImg, 4, post, aImg, btImg, cImg, dImg);
                break;
            // Six pictures: two rows of three, pictures 0 to 2 then 3 to 5.
            case 6:
                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(0);
                image1 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0));
                image2 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0));
                image3 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0));
                aImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                btImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                cImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);

                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(1);
                image4 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0));
                image5 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0));
                ImageView image6 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0));
                dImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                eImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                ImageView fImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);
                loadImage(image1, 0, post);
                loadImage(image2, 1, post);
                loadImage(image3, 2, post);
                loadImage(image4, 3, post);
                loadImage(image5, 4, post);
                loadImage(image6, 5, post);

                setupHeart(aImg, 0, post, btImg, cImg, dImg, eImg, fImg);
                setupHeart(btImg, 1, post, aImg, cImg, dImg, eImg, fImg);
                setupHeart(cImg, 2, post, aImg, btImg, dImg, eImg, fImg);
                setupHeart(dImg, 3, post, aImg, btImg, cImg, eImg, fImg);
                setupHeart(eImg, 4, post, aImg, btImg, cImg, dImg, fImg);
                setupHeart(fImg, 5, post, aImg, btImg, cImg, dImg, eImg);
                break;
            // Seven pictures: the full-width frame is picture 0, then two rows of three hold 1 to
            // 3 and 4 to 6.
            case 7:
                SimpleDraweeView view2 = ((SimpleDraweeView) ((FrameLayout) llPicturesContainer
                        .getChildAt(0)).getChildAt(0));
                aImg = (ImageView) ((FrameLayout) llPicturesContainer
                        .getChildAt(0)).getChildAt(1);

                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(1);
                image2 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0));
                image3 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0));
                image4 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0));
                btImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                cImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                dImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);

                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(2);
                image5 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0));
                image6 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0));
                ImageView image7 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0));
                eImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                fImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                ImageView gImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);
                loadImage(view2, 0, post);
                loadImage(image2, 1, post);
                loadImage(image3, 2, post);
                loadImage(image4, 3, post);
                loadImage(image5, 4, post);
                loadImage(image6, 5, post);
                loadImage(image7, 6, post);

                setupHeart(aImg, 0, post, btImg, cImg, dImg, eImg, fImg, gImg);
                setupHeart(btImg, 1, post, aImg, cImg, dImg, eImg, fImg, gImg);
                setupHeart(cImg, 2, post, aImg, btImg, dImg, eImg, fImg, gImg);
                setupHeart(dImg, 3, post, aImg, btImg, cImg, eImg, fImg, gImg);
                setupHeart(eImg, 4, post, aImg, btImg, cImg, dImg, fImg, gImg);
                setupHeart(fImg, 5, post, aImg, btImg, cImg, dImg, eImg, gImg);
                setupHeart(gImg, 6, post, aImg, btImg, cImg, dImg, eImg, fImg);
                break;
            // Eight pictures: a row of two holds pictures 0 and 1, then two rows of three hold 2
            // to 4 and 5 to 7.
            case 8:
                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(0);
                image1 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0));
                image2 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0));
                aImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                btImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);

                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(1);
                image3 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0));
                image4 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0));
                image5 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0));
                cImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                dImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                eImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);


                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(2);
                image6 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0));
                image7 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0));
                ImageView image8 = ((SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0));
                fImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                gImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                ImageView hImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);
                loadImage(image1, 0, post);
                loadImage(image2, 1, post);
                loadImage(image3, 2, post);
                loadImage(image4, 3, post);
                loadImage(image5, 4, post);
                loadImage(image6, 5, post);
                loadImage(image7, 6, post);
                loadImage(image8, 7, post);
                setupHeart(aImg, 0, post, btImg, cImg, dImg, eImg, fImg, gImg, hImg);
                setupHeart(btImg, 1, post, aImg, cImg, dImg, eImg, fImg, gImg, hImg);
                setupHeart(cImg, 2, post, aImg, btImg, dImg, eImg, fImg, gImg, hImg);
                setupHeart(dImg, 3, post, aImg, btImg, cImg, eImg, fImg, gImg, hImg);
                setupHeart(eImg, 4, post, aImg, btImg, cImg, dImg, fImg, gImg, hImg);
                setupHeart(fImg, 5, post, aImg, btImg, cImg, dImg, eImg, gImg, hImg);
                setupHeart(gImg, 6, post, aImg, btImg, cImg, dImg, eImg, fImg, hImg);
                setupHeart(hImg, 7, post, aImg, btImg, cImg, dImg, eImg, fImg, gImg);
                break;
            case 0:
                break;
            // Only pictures 0 to 8 are loaded. Example: 15 pictures fill the nine slots with the
            // first nine, and the badge shows 15 for the rest.
            default:
                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(0);
                image1 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0);
                image2 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0);
                image3 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0);
                aImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                btImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                cImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);

                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(1);
                image4 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0);
                image5 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0);
                image6 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0);
                dImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                eImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                fImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);

                loadMoreImages = (LinearLayout) llPicturesContainer.getChildAt(2);
                image7 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(0))
                        .getChildAt(0);
                image8 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(1))
                        .getChildAt(0);
                ImageView image9 = (SimpleDraweeView) ((FrameLayout) loadMoreImages.getChildAt(2))
                        .getChildAt(0);
                gImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(0)).getChildAt(1);
                hImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(1)).getChildAt(1);
                ImageView iImg = (ImageView) ((FrameLayout) loadMoreImages
                        .getChildAt(2)).getChildAt(1);


                loadImage(image1, 0, post);
                loadImage(image2, 1, post);
                loadImage(image3, 2, post);
                loadImage(image4, 3, post);
                loadImage(image5, 4, post);
                loadImage(image6, 5, post);
                loadImage(image7, 6, post);
                loadImage(image8, 7, post);
                loadImage(image9, 8, post);

                setupHeart(aImg, 0, post, btImg, cImg, dImg, eImg, fImg, gImg, hImg, iImg);
                setupHeart(btImg, 1, post, aImg, cImg, dImg, eImg, fImg, gImg, hImg, iImg);
                setupHeart(cImg, 2, post, aImg, btImg, dImg, eImg, fImg, gImg, hImg, iImg);
                setupHeart(dImg, 3, post, aImg, btImg, cImg, eImg, fImg, gImg, hImg, iImg);
                setupHeart(eImg, 4, post, aImg, btImg, cImg, dImg, fImg, gImg, hImg, iImg);
                setupHeart(fImg, 5, post, aImg, btImg, cImg, dImg, eImg, gImg, hImg, iImg);
                setupHeart(gImg, 6, post, aImg, btImg, cImg, dImg, eImg, fImg, hImg, iImg);
                setupHeart(hImg, 7, post, aImg, btImg, cImg, dImg, eImg, fImg, gImg, iImg);
                setupHeart(iImg, 8, post, aImg, btImg, cImg, dImg, eImg, fImg, gImg, hImg);
                break;
        }
    }

    /**
     * The heart starts filled when the picture's voted text contains "wow" and empty otherwise,
     * then fades in. A tap flips voted between "wow" and empty, calls vote or unVote with the
     * picture, swaps the drawable and animates; turning on also scales to 1.25 and back. The
     * post-level count in tvSyritecCount moves by one at the start of that animation.
     */
    private void setupHeart(ImageView imageView, int index, Post post, ImageView
            ... onToggleImageView) {
        ImageView view = imageView;
        Picture picture = post.getPictures()
                .get(index);
        Drawable drawable;
        if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted()
                .contains("wow")) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.syritec_heart_select);
        } else {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable
                    .hear_post_inactive);
        }

        // Starting at alpha 0 and animating to 1 makes the heart fade in each time setPost binds
        // it.
        view.setAlpha(0f);
        view.setImageDrawable(drawable);
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = view.animate();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.alpha(1f);
        animator.start();
        // Example: the post count is 4 and an empty heart is tapped; voted becomes "wow",
        // vote(picture) is called, the filled heart grows, and the count text reads 5.
        view.setOnClickListener(v -> {
            // Toggle the vote locally before notifying the presenter
            if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted()
                    .contains("wow")) {
                picture.setVoted("");
            } else {
                picture.setVoted("wow");
            }

            // Checked again after the flip, so the presenter gets vote for a picture that is now
            // voted and unVote for one that no longer is.
            if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted()
                    .contains("wow")) {
                getPresenter().vote(picture);
            } else {
                getPresenter().unVote(picture);
            }
            Drawable toggleImage;
            boolean isOn = false;
            if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted()
                    .contains("wow")) {
                toggleImage = ContextCompat.getDrawable(view.getContext(), R.drawable
                        .syritec_heart_select);
                isOn = true;
            } else {
                toggleImage = ContextCompat.getDrawable(view.getContext(), R.drawable
                        .hear_post_inactive);
            }
            view.setImageDrawable(toggleImage);
            ViewPropertyAnimator animator1 = view.animate();
            animator1.setInterpolator(new AccelerateDecelerateInterpolator());
            animator1.alpha(1f);
            if (isOn) {
                animator1.scaleX(1.25f);
                animator1.scaleY(1.25f);
            }
            animator1.setListener(new AnimatorListenerAdapter() {


                // Runs as the animation begins, so the count changes at the moment the heart
                // changes; the direction comes from the voted text already flipped by the click.
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted()
                            .contains("wow")) {
                        post.setVotesCount(post.getVotesCount() + 1);
                    } else {
                        post.setVotesCount(post.getVotesCount() - 1);
                    }
                    tvSyritecCount.setText(String.valueOf(post.getVotesCount()));

                }

                // The listener is cleared before the scale back to 1 starts, so that second
                // animation neither changes the count again nor restarts itself on end.
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animator1.scaleX(1f);
                    animator1.scaleY(1f);
                    animator1.alpha(1f);
                    animator1.setListener(null);
                    animator1.start();
                }
            });
            animator1.start();

        });
    }

    /**
     * The transition name is the path of the large image URL, giving each picture its own name;
     * the click opens the gallery at this position, and Glide loads the same large image into the
     * slot.
     */
    private void loadImage(ImageView imageView, int position, Post post) {
        ViewCompat.setTransitionName(imageView, Uri.parse(post.getPictures().get(position).getAvatar()
                .getPresentAvatarFromType(Avatar.Type.LARGE)).getPath());
        imageView.setOnClickListener(view -> showGallery(view, position));
        Glide.with(llPicturesContainer.getContext())
                .load(post.getPictures().get(position).getAvatar()
                        .getPresentAvatarFromType(Avatar.Type.LARGE))
                .into(imageView);
    }

    /**
     * The gallery gets the whole post and the tapped index; makeBasic supplies options without a
     * shared-element transition.
     */
    private void showGallery(View currentView, int position) {
        Intent intent = new Intent(getContext(), PostGalleryActivity.class);
        intent.putExtra("photo_starting_position_key", position);
        intent.putExtra("POST_KEY", post);
        ActivityCompat.startActivity(getContext(), intent, ActivityOptionsCompat.makeBasic().toBundle());
    }

    @Override
    public void showPost(Post post) {
        setPost(post);
    }

    /**
     * An empty list leaves the adapter as it was. Otherwise at most the first five comments are
     * shown: 8 comments show indices 0 to 4, and 3 comments show all three.
     */
    @Override
    public void showComments(List<Comment> comments) {
        if (!comments.isEmpty()) {
            if (comments.size() > 5) {
                adapter.setData(comments.subList(0, 5));
            } else {
                adapter.setData(comments.subList(0, comments.size()));
            }
        }
    }

    /**
     * Sticky events let the user's posts and calendar screens refresh when they next register,
     * even if not active now; progress is hidden before leaving the screen.
     */
    @Override
    public void showPostDelete() {
        EventBus.getDefault().postSticky(new EventUpdateMePosts());
        EventBus.getDefault().postSticky(new EventUpdateCalendar());
        ((BaseActivity) getActivity()).hideProgress();
        getActivity().onBackPressed();
    }


    @Override
    public void showErrorMessage(String message) {
    }

    /**
     * The show flag is not read; every call stops the pull-to-refresh spinner.
     */
    @Override
    public void showProgress(boolean show) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Clears the host's toolbar items, sets the detail title and shows the back icon; the host
     * must be a BaseActivity.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.detail_post_title);
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
    }

    /**
     * Reads the arguments itself instead of using the post field, so it works even when called
     * before onViewCreated. The id is null for a fragment built from an id string, which then
     * loads through getPost.
     */
    @Override
    public PostDetailPresenter providePresenter() {
        this.post = getArguments().getParcelable(POST_KEY);
        Long postId = null;
        if (null != post) {
            postId = post.getId();
        }
        return new PostDetailPresenter(postId, (BasePresenterActivity) getActivity());
    }

    @Override
    public void onRefresh() {
        // Reloads by the current post's id, or by the id argument while no post is set yet.
        if (post == null) {
            getPresenter().getPost(Long.valueOf(getArguments().getString("post_id")));
            return;
        }
        // The current post's id is preferred over the argument, so a refresh reloads the post on
        // screen.
        getPresenter().getPost(post.getId());
    }

    /**
     * Rebuilds the screen from a Post returned in the data under "POST_KEY"; nothing happens
     * without data or once the fragment has no activity. The class loader must be set before
     * reading the parcelled Post.
     */
    @Override
    public void onReenter(Intent data) {
        if (data == null || getActivity() == null) {
            return;
        }
        data.setExtrasClassLoader(Post.class.getClassLoader());
        this.setPost(data.getParcelableExtra("POST_KEY"));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_post;
    }
}
