/*
 * Shows one picture full-screen in the inherited image viewer, with an overlay holding the
 * poster's name and avatar, vote and comment counts, date, category and title. The presenter is
 * built from the Picture passed under PICTURE_KEY and calls back into showPhotoInfo, updateVote,
 * showFacebookSharingDialog and showReportScreen. Overlay clicks either go to the presenter (votes
 * and menu actions) or open other screens with the current picture's user or id. initOverlay runs
 * in onCreate after super.onCreate and fills the view fields that showPhotoInfo and onClick read.
 * currentPhoto is set by showPhotoInfo and read by the click handlers.
 */
package com.syritec.syritec.view.activity.gallery;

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

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.presenter.gallery.OnePhotoGalleryPresenter;
import com.syritec.syritec.presenter.view.post.PostGalleryView;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.view.activity.FragmentActivity;
import com.syritec.syritec.view.activity.report.ReportActivity;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class OnePhotoGalleryActivity extends GalleryActivity<OnePhotoGalleryPresenter, PostGalleryView> implements PostGalleryView, View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private static final String TAG = "PostGalleryActivity";

    public static final String PICTURE_KEY = "PICTURE_KEY";

    private TextView mTitleTextView;
    private ImageView             mUserAvatarImageView;
    private TextView              mUserNameTextView;
    private TextView              mSyritecCountTextView;
    private TextView mCoolCountTextView;
    private TextView mCommentsCountTextView;
    private ImageView             mSyritecTextView;
    private TextView              mCoolTextView;
    private TextView              mCuisineTextView;
    private TextView              mDateTextView;
    private TextView              mPictureTitleTextView;
    private TextView mCommentsCountLabel;
    private TextView mCoolCountLabelTextView;
    private TextView mSyritecCountLabelTextView;
    private ImageView mVoteDoneImageView;

    private PopupMenu             mPopupMenu;
    private Picture  currentPhoto;
    /**
     * Reads the picture's voted string. If it contains "so_so", the cool icon is tinted with
     * edit_text_active; if it contains "wow", the filled heart replaces the white one. Both can
     * hold at once. A null or empty string resets both icons, so a picture that has lost a vote
     * shows neither mark.
     */
    private void updateVoteButtons(Picture picture) {
        Drawable coolDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cool);
        if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("so_so")) {
            coolDrawable.setColorFilter(ContextCompat.getColor(getApplication(), R.color.edit_text_active), PorterDuff.Mode.SRC_IN);
        } else {
            coolDrawable.clearColorFilter();
        }
        // The icon goes in the top slot, above the text, and the start, end and bottom slots are
        // cleared.
        mCoolTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, coolDrawable, null, null);
        Drawable syritecDrawable = !TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("wow")
                ? ContextCompat.getDrawable(getApplicationContext(), R.drawable.heart)
                : ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_heart_white);
        mSyritecTextView.setImageDrawable(syritecDrawable);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOverlay();
    }

    /**
     * Expects the picture to carry a user; the same holds for setUserAvatar and the profile click.
     */
    private void setUserName(Picture picture) {
        mUserNameTextView.setText(picture.getUser().getFullName());
    }

    /**
     * A user with an avatar gets the SMALL image through Glide. Otherwise a two-letter drawable is
     * drawn, using the user_avatar_notifications dimension for both width and height.
     */
    private void setUserAvatar(Picture picture) {
        if (picture.getUser().getAvatar() != null) {
            Glide.with(getApplicationContext()).load(picture.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL)).into(mUserAvatarImageView);
        } else {
            mUserAvatarImageView.setImageDrawable(UserUtils.getTwoLetterAvatar(picture.getUser(), getApplicationContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications), getApplicationContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
        }
    }

    /**
     * The pager callbacks are empty because setPhotos gives the viewer exactly one page.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * currentPhoto is stored first so the click handlers target this picture. The overlay is
     * filled only when the viewer reports at least one page.
     */
    @Override
    public void showPhotoInfo(Picture picture) {
        currentPhoto = picture;
        setPhotos(picture);
        if (mImageViewer.getCount() > 0) {
            // The position is zero-based and the counter is one-based: with position 0 and count
            // 1, pages_counter receives "1" and "1".
            mTitleTextView.setText(getString(R.string.pages_counter, String.valueOf(mImageViewer.getCurrentItemPosition() + 1), String.valueOf(mImageViewer.getCount())));
            setPhotoInfo(picture);
            setUserAvatar(picture);
            setUserName(picture);
        }
    }

    /**
     * A null publish date leaves whatever text the date view already had. Title and category fall
     * back to an empty string, so values from an earlier picture are cleared.
     */
    private void setPhotoInfo(Picture picture) {
        if (picture.getPublishedAt() != null) {
            mDateTextView.setText(DateUtils.convertDateToString(picture.getPublishedAt()));
        }


        // The heart count comes from getVotesCount and the cool count from getSoSoCount.
        mSyritecCountTextView.setText(String.valueOf(picture.getVotesCount()));
        mCoolCountTextView.setText(String.valueOf(picture.getSoSoCount()));
        mCommentsCountTextView.setText(String.valueOf(picture.getCommentCount()));
        // The vote icons are refreshed on every call, so their state follows the latest Picture
        // the presenter sends.
        updateVoteButtons(picture);
        mPictureTitleTextView.setText(picture.getTitle() != null ? picture.getTitle() : "");


        if (picture.getCategory() != null) {
            mCuisineTextView.setText(picture.getCategory().getName());
        }
        else {
            mCuisineTextView.setText("");
        }
    }

    /**
     * No progress indicator is shown for this screen.
     */
    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public OnePhotoGalleryPresenter providePresenter() {
        // The picture is read back as a Serializable extra; if PICTURE_KEY is absent, the
        // presenter receives null.
        return new OnePhotoGalleryPresenter(((Picture) getIntent().getSerializableExtra(PICTURE_KEY)), this);
    }

    @Override
    public void OnPageChanged(int position, int positionOffsetPixels) {

    }

    @Override
    public void showPostInfo(Post post) {

    }

    /**
     * Replaces the viewer's list with one Uri, the large size of the picture's image, starting at
     * index 0. This is why the page counter always reads out of 1 after a successful call.
     */
    private void setPhotos(Picture picture) {
        List<Uri> urls = new ArrayList<>();
        urls.add(Uri.parse(picture.getAvatar().getLarge()));
        mImageViewer.setUrls(urls, 0);
    }

    /**
     * "wow" picks the heart vector; any other value picks the thumb-up, and vote must not be null.
     * The icon is reset to full size and opacity before each run, so repeated votes restart from a
     * visible state. It then grows to 1.5x while fading to transparent, speeding up as it goes. It
     * stays VISIBLE but fully transparent afterwards.
     */
    @Override
    public void updateVote(String vote) {
        VectorDrawableCompat animDrawable;
        if (vote.equals("wow")){
            animDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_heart_vector, getTheme());
        } else {
            animDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_thumb_up_vector, getTheme());
        }
        mVoteDoneImageView.setImageDrawable(animDrawable);
        mVoteDoneImageView.setVisibility(View.VISIBLE);
        mVoteDoneImageView.setScaleX(1.0f);
        mVoteDoneImageView.setScaleY(1.0f );
        mVoteDoneImageView.setAlpha(1.0f);

        ViewPropertyAnimator animator = mVoteDoneImageView.animate();
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        animator.setInterpolator(accelerateInterpolator);
        animator.scaleX(1.5f);
        animator.scaleY(1.5f);
        animator.alpha(0.0f);
        animator.start();
    }

    @Override
    public void showFacebookSharingDialog(SharePhotoContent photoContent) {
        // ShareDialog is shown on top of this activity with content the presenter has built.
        ShareDialog.show(this, photoContent);

    }

    @Override
    public void showReportScreen(Picture picture) {
        Intent intent = new Intent(this, ReportActivity.class);
        // The report screen receives only the picture id, under this fully spelled key.
        intent.putExtra("com.syritec.syritec.view.activity.report.picture_id_key", picture.getId());
        startActivity(intent);
    }

    /**
     * Inflates view_post_gallery with no parent and hands it to the image viewer as its overlay.
     * The view lookups that follow use the activity's findViewById rather than the inflated view,
     * and they come after setOverlayView.
     */
    private void initOverlay() {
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
        // Every count, label, vote icon and user view shares this activity as its click listener,
        // and onClick sorts them by id.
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

        // This view gets no listener; only updateVote uses it, as the vote animation target.
        mVoteDoneImageView = (ImageView) findViewById(R.id.iv_vote);

    }

    /**
     * The toolbar is made transparent over the photo, and the back icon calls onBackPressed. The
     * more icon is made visible and anchors one PopupMenu built from menu_photo_action. That menu
     * is created once, reused by showMenuPopup, and sends item clicks to onMenuItemClick.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        View moreIcon = findViewById(R.id.iv_more);
        moreIcon.setVisibility(View.VISIBLE);
        moreIcon.setOnClickListener(this);
        mPopupMenu = new PopupMenu(this, moreIcon);
        mPopupMenu.inflate(R.menu.menu_photo_action);
        mPopupMenu.setOnMenuItemClickListener(this);

    }

    private void showMenuPopup() {
        mPopupMenu.show();
    }

    /**
     * Vote taps go to the presenter. The other cases start FragmentActivity with a screen name:
     * the user under PARAM_KEY for the profile, or the picture id under PARAM_3_KEY for the
     * comment and voter lists. These cases need showPhotoInfo to have set currentPhoto. Ids with
     * no case are ignored.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_more:
                showMenuPopup();
                break;
            case R.id.iv_user_avatar:
            case R.id.tv_user_name:
                // user profile screen
                intent = new Intent(this, FragmentActivity.class);
                intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.OTHER_PROFILE);
                intent.putExtra(FragmentActivity.PARAM_KEY, currentPhoto.getUser());
                startActivity(intent);
                break;
            case R.id.tv_syritec:
                getPresenter().onSyritecClick();
                break;
            case R.id.tv_cool:
                getPresenter().onCoolClick();
                break;

            case R.id.tv_comment_count:
            case R.id.tv_comment_count_label:
                // comments screen
                intent = new Intent(this, FragmentActivity.class);
                intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.PHOTO_COMMENTS);
                intent.putExtra(FragmentActivity.PARAM_3_KEY, currentPhoto.getId());
                startActivity(intent);
                break;
            case R.id.tv_syritec_count:
            case R.id.tv_syritec_count_label:
                // users who voted "wow"
                intent = new Intent(this, FragmentActivity.class);
                intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.PHOTO_SYRITEC_LIST);
                intent.putExtra(FragmentActivity.PARAM_3_KEY, currentPhoto.getId());
                startActivity(intent);
                break;
            case R.id.tv_cool_count:
            case R.id.tv_cool_count_label:
                // users who voted "so so"
                intent = new Intent(this, FragmentActivity.class);
                intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.PHOTO_COOL_LIST);
                intent.putExtra(FragmentActivity.PARAM_3_KEY, currentPhoto.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Each item forwards to the presenter. True is returned for every item, unknown ones included,
     * so the click always counts as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_report:
                getPresenter().onReportClick();
                break;
            case R.id.menu_share_facebook:
                getPresenter().onShareToFacebookClick();
                break;
            case R.id.menu_save_on_device:
                getPresenter().onSaveClick();
                break;
            default:
                break;
        }
        return true;
    }


}
