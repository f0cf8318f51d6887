/*
 * Full-screen pager over a post's pictures, with an overlay showing a page counter, the author,
 * date, category, title, vote counts and vote buttons. The Post comes from the intent under
 * POST_KEY and goes to the presenter. Page changes reach presenter.onPhotoSelected, and
 * showPhotoInfo refreshes the overlay for the picture it receives. showPostInfo loads image URLs
 * into the viewer only while it is empty; after that it only replaces currentPost. Overlay clicks
 * and popup menu items either call the presenter or open screens keyed by the current picture's id
 * or the post's user. On finish, the presenter's post is put into the result.
 */
package com.syritec.syritec.view.activity.post.details;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.presenter.gallery.PostGalleryPresenter;
import com.syritec.syritec.presenter.view.post.PostGalleryView;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.PhoneUtils;
import com.syritec.syritec.view.activity.FragmentActivity;
import com.syritec.syritec.view.activity.report.ReportActivity;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class PostGalleryActivity extends GalleryActivity<PostGalleryPresenter, PostGalleryView> implements PostGalleryView, View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    public static final String POST_KEY = "POST_KEY";
    private static final String TAG = PostGalleryActivity.class.getSimpleName();
    private PopupMenu mPopupMenu;
    /**
     * Hold the last values passed to showPhotoInfo and showPostInfo. onClick reads picture ids and
     * the author from them.
     */
    private Picture currentPhoto;
    private Post currentPost;

    private TextView mTitleTextView;
    private ImageView mUserAvatarImageView;
    private TextView mUserNameTextView;
    private TextView mSyritecCountTextView;
    private TextView mCoolCountTextView;
    private TextView mCommentsCountTextView;

    private ImageView mSyritecTextView;
    private TextView mCoolTextView;

    private TextView mCuisineTextView;
    private TextView mDateTextView;
    private TextView mPictureTitleTextView;


    private TextView mCommentsCountLabel;
    private TextView mCoolCountLabelTextView;
    private TextView mSyritecCountLabelTextView;
    /**
     * The overlay image that updateVote animates. It has no click listener.
     */
    private ImageView mVoteDoneImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initOverlay uses mImageViewer and findViewById, so it runs only after super.onCreate.
        initOverlay();

    }

    @Override
    public void onPageSelected(int position) {
        getPresenter().onPhotoSelected(position);
    }

    @Override
    public PostGalleryPresenter providePresenter() {
        Post post = getIntent().getParcelableExtra(POST_KEY);
        return new PostGalleryPresenter(post, this);
    }

    @Override
    public void showPhotoInfo(Picture photo) {
        currentPhoto = photo;
        // The counter is one-based: index 2 of 7 pages is shown through pages_counter as "3" and
        // "7".
        if (mImageViewer.getCount() > 0) {
            mTitleTextView.setText(getString(R.string.pages_counter, String.valueOf(mImageViewer.getCurrentItemPosition() + 1), String.valueOf((mImageViewer.getCount()))));
            setPhotoInfo(photo);
        }
    }

    @Override
    public void updateVote(String vote) {
        @DrawableRes int res;
        // Any vote other than "wow" gets the thumb icon.
        if (vote.equals("wow")) {
            res = R.drawable.ic_heart_vector;
        } else {
            res = R.drawable.ic_thumb_up_vector;
        }
        VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), res, getTheme());
        mVoteDoneImageView.setImageDrawable(drawable);
        mVoteDoneImageView.setVisibility(View.VISIBLE);
        // Scale and alpha are reset because the previous run leaves the view at 1.5x and alpha 0;
        // without the reset, a second vote would animate an invisible view.
        mVoteDoneImageView.setScaleX(1f);
        mVoteDoneImageView.setScaleY(1f);
        mVoteDoneImageView.setAlpha(1f);
        ViewPropertyAnimator animator = mVoteDoneImageView.animate();
        animator.setInterpolator(new AccelerateInterpolator());
        animator.scaleX(1.5f);
        animator.scaleY(1.5f);
        // Afterwards the view stays VISIBLE but fully transparent.
        animator.alpha(0);
        animator.start();
    }

    @Override
    public void showFacebookSharingDialog(SharePhotoContent sharePhotoContent) {
        // The SDK is initialized only on first use. Without the Facebook client, an alert is shown
        // instead of the share dialog.
        if (PhoneUtils.isFacebookClientinstalled(getApplicationContext())) {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(getApplicationContext());
            }
            ShareDialog.show(this, sharePhotoContent);
        } else {
            AlertDialogFragment.getAlertDialog("To share image to Facebook " +
                    "You should install Facebook client application first").show(this.getSupportFragmentManager(), "AlertDialogFragment");
        }
    }

    @Override
    public void showReportScreen(Picture photo) {
        Intent i = new Intent(this, ReportActivity.class);
        // Only the picture id is passed, under a fully qualified literal key.
        i.putExtra("com.syritec.syritec.view.activity.report.picture_id_key", photo.getId());
        startActivity(i);
    }

    @Override
    public void showPostInfo(Post post) {
        currentPost = post;
        // An empty viewer means this is the first post delivery. Later calls keep the viewer's
        // pages and position and only update currentPost.
        if (mImageViewer.getCount() == 0) {
            setPhotos(post);
            setUserAvatar(post);
            setUserName(post);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_syritec:
                getPresenter().onSyritecClick();
                break;
            case R.id.tv_cool:
                getPresenter().onCoolClick();
                break;
            case R.id.iv_more:
                showMenuPopup();
                break;
            // The label and the count open the same list. The three lists differ only in
            // SCREEN_NAME_KEY, and each is keyed by currentPhoto's id under PARAM_3_KEY.
            case R.id.tv_syritec_count_label:
            case R.id.tv_syritec_count:
                intent = new Intent(this, FragmentActivity.class);
                intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.PHOTO_SYRITEC_LIST);
                intent.putExtra(FragmentActivity.PARAM_3_KEY, currentPhoto.getId());
                startActivity(intent);
                break;
            case R.id.tv_cool_count_label:
            case R.id.tv_cool_count:
                intent = new Intent(this, FragmentActivity.class);
                intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.PHOTO_COOL_LIST);
                intent.putExtra(FragmentActivity.PARAM_3_KEY, currentPhoto.getId());
                startActivity(intent);
                break;
            case R.id.tv_comment_count_label:
            case R.id.tv_comment_count:
                intent = new Intent(this, FragmentActivity.class);
                intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.PHOTO_COMMENTS);
                intent.putExtra(FragmentActivity.PARAM_3_KEY, currentPhoto.getId());
                startActivity(intent);
                break;
            case R.id.iv_user_avatar:
            case R.id.tv_user_name:
                intent = new Intent(this, FragmentActivity.class);
                intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.OTHER_PROFILE);
                // The avatar and the name both open the author's profile, passing currentPost's
                // user under PARAM_KEY.
                intent.putExtra(FragmentActivity.PARAM_KEY, currentPost.getUser());
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share_facebook:
                getPresenter().onShareToFacebookClick();
                break;
            case R.id.menu_report:
                getPresenter().onReportClick();
                break;
            case R.id.menu_save_on_device:
                getPresenter().onSaveClick();
                break;
        }
        // Returns true for every item, unmatched ones included, so the click always counts as
        // handled.
        return true;
    }

    @Override
    public void showProgress(boolean isProgress) {

    }

    @Override
    protected void onSetDataForResult(Intent result) {
        // Sets the class loader, then puts the presenter's copy of the post under POST_KEY for the
        // caller.
        result.setExtrasClassLoader(Post.class.getClassLoader());
        result.putExtra(POST_KEY, getPresenter().getPost());
    }

    /**
     * Fills the overlay for one picture. A null title or category also becomes empty text, so
     * stale values never remain.
     */
    private void setPhotoInfo(Picture photo) {
        // When publishedAt is null, the date text is cleared so the previously shown photo's
        // date does not stay.
        if (photo.getPublishedAt()!=null){
            mDateTextView.setText(DateUtils.convertDateToString(photo.getPublishedAt()));
        } else {
            mDateTextView.setText("");
        }
        mSyritecCountTextView.setText(String.valueOf(photo.getVotesCount()));
        // The cool count is fed from the picture's so-so count, matching the "so_so" vote mark
        // checked in updateVoteButtons.
        mCoolCountTextView.setText(String.valueOf(photo.getSoSoCount()));
        mCommentsCountTextView.setText(String.valueOf(photo.getCommentCount()));
        mPictureTitleTextView.setText((photo.getTitle()!=null)? photo.getTitle():"");
        updateVoteButtons(photo);
        if (photo.getCategory() != null) {
            mCuisineTextView.setText(photo.getCategory().getName());
        } else {
            mCuisineTextView.setText("");
        }

    }

    private void updateVoteButtons(Picture photo) {
        Drawable d;
        d = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cool);
        // getVoted is matched by substring, so a value containing both "so_so" and "wow" marks
        // both buttons. With no match, the tint is cleared so the previous picture's state does
        // not carry over.
        if (!TextUtils.isEmpty(photo.getVoted()) && photo.getVoted().contains("so_so")) {
            d.setColorFilter(ContextCompat.getColor(getApplication(), R.color.edit_text_active), PorterDuff.Mode.SRC_IN);
        } else {
            d.clearColorFilter();
        }

        mCoolTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, d, null, null);
        // A "wow" vote shows the filled heart; otherwise the white heart is shown.
        d = !TextUtils.isEmpty(photo.getVoted()) && photo.getVoted().contains("wow") ? (ContextCompat.getDrawable(getApplicationContext(), R.drawable.heart)) : (ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_heart_white));
        mSyritecTextView.setImageDrawable(d);
    }

    private void setUserName(Post post) {
        mUserNameTextView.setText(post.getUser().getFullName());
    }

    private void setUserAvatar(Post post) {
        // Three cases: with an avatar, Glide loads its small image; with a user but no avatar, a
        // two-letter avatar sized square from user_avatar_notifications is used; with no user, the
        // view is left unchanged.
        if (post!=null && post.getUser() != null && post.getUser().getAvatar() != null) {
            Glide.with(getApplicationContext())
                    .load(post.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                    .into(mUserAvatarImageView);
        } else if (post!= null && post.getUser() != null) {
            mUserAvatarImageView.setImageDrawable(UserUtils.getTwoLetterAvatar(post.getUser(), getApplicationContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications), getApplicationContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
        }
    }

    /**
     * Builds one URI per picture from its large avatar URL, in post order, and opens the viewer at
     * getPhotoStartingPosition.
     */
    private void setPhotos(Post post) {
        if (post != null) {
            List<Uri> uris = new ArrayList<>();
            List<Picture> photos = post.getPictures();
            for (Picture photo : photos) {
                uris.add(Uri.parse(photo.getAvatar().getLarge()));
            }
            mImageViewer.setUrls(uris, getPhotoStartingPosition());
        }
    }

    private void initOverlay() {
        // The overlay is inflated without a parent and handed to the viewer. The lookups below use
        // the activity's findViewById, so they depend on setOverlayView having put the overlay
        // into the activity's hierarchy.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_post_gallery, null);
        mImageViewer.setOverlayView(view);

        initToolbar();

        mTitleTextView = (TextView) findViewById(R.id.tvToolbarTitle);
        mUserAvatarImageView = (ImageView) findViewById(R.id.iv_user_avatar);
        mUserNameTextView = (TextView) findViewById(R.id.tv_user_name);
        mSyritecCountTextView = (TextView) findViewById(R.id.tv_syritec_count);
        mCoolCountTextView = (TextView) findViewById(R.id.tv_cool_count);
        mCommentsCountTextView = (TextView) findViewById(R.id.tv_comment_count);

        mSyritecTextView = (ImageView) findViewById(R.id.tv_syritec);
        mCoolTextView = (TextView) findViewById(R.id.tv_cool);

        mCuisineTextView = (TextView) findViewById(R.id.tv_cuisine);
        mDateTextView = (TextView) findViewById(R.id.tv_date);
        mPictureTitleTextView = (TextView) findViewById(R.id.tv_title);

        mCommentsCountLabel = (TextView) findViewById(R.id.tv_comment_count_label);
        mCoolCountLabelTextView = (TextView) findViewById(R.id.tv_cool_count_label);
        mSyritecCountLabelTextView = (TextView) findViewById(R.id.tv_syritec_count_label);

        // Every count, label, vote, avatar and name view sends its clicks to onClick, which
        // dispatches by view id.
        mSyritecTextView.setOnClickListener(this);
        mCoolTextView.setOnClickListener(this);
        mCommentsCountTextView.setOnClickListener(this);
        mSyritecCountTextView.setOnClickListener(this);
        mCoolCountTextView.setOnClickListener(this);

        mCommentsCountLabel.setOnClickListener(this);
        mCoolCountLabelTextView.setOnClickListener(this);
        mSyritecCountLabelTextView.setOnClickListener(this);

        mUserAvatarImageView.setOnClickListener(this);
        mUserNameTextView.setOnClickListener(this);
        mVoteDoneImageView = (ImageView) findViewById(R.id.iv_vote);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A transparent toolbar lets the picture show behind it.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        View menuMore = findViewById(R.id.iv_more);
        menuMore.setVisibility(View.VISIBLE);
        menuMore.setOnClickListener(this);
        // The popup is anchored to the more button, inflated once, and reused by showMenuPopup.
        mPopupMenu = new PopupMenu(this, menuMore);
        mPopupMenu.inflate(R.menu.menu_photo_action);
        mPopupMenu.setOnMenuItemClickListener(this);
    }

    private void showMenuPopup() {
        mPopupMenu.show();
    }

    @Override
    public void OnPageChanged(int previousPage, int newPage) {
        // Only newPage is used, so both page-change callbacks take the same path to the presenter.
        onPageSelected(newPage);
    }

    /**
     * Scroll callbacks are left as no-ops; only page selection drives the overlay.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
