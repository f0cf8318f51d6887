/*
 * Full-screen swipeable photo viewer for one favorite place, with an overlay showing the current
 * picture's author, vote counts, category and date, plus a popup menu for report, save and
 * Facebook share. The place comes from an intent extra into the presenter, and showPlaceInfo loads
 * the large image URLs into mImageViewer once. Each page change reaches the presenter through
 * onPageSelected, and the presenter calls showPhotoInfo to refresh the overlay. Vote taps and menu
 * picks also go to the presenter, which answers through updateVote, showReportScreen or
 * showFacebookSharingDialog. onSetDataForResult puts the presenter's current place into the intent
 * it is given.
 */
package com.syritec.syritec.view.activity.gallery.place;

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
import com.facebook.FacebookSdk;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.FavoritePlace;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.gallery.FavoritePlaceGalleryPresenter;
import com.syritec.syritec.presenter.view.gallery.FavoritePlaceGalleryView;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.PhoneUtils;
import com.syritec.syritec.view.activity.report.ReportActivity;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class FavoritePlaceGalleryActivity extends GalleryActivity<FavoritePlaceGalleryPresenter, FavoritePlaceGalleryView> implements FavoritePlaceGalleryView, View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private static final String TAG = FavoritePlaceGalleryActivity.class.getSimpleName();

    /**
     * Key for the serializable FavoritePlace extra; the grid screen uses it when opening this
     * activity.
     */
    public static final String FAVORITE_PLACE_KEY = "PLACE_KEY";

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

    /**
     * Created in initToolbar, anchored to the more icon, and shown by showMenuPopup.
     */
    private PopupMenu mPopupMenu;

    /**
     * Vote feedback icon that updateVote pops up and fades out.
     */
    private ImageView mVoteDoneImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initOverlay assigns every view field, so the callbacks that touch those fields depend on
        // it having run during creation.
        initOverlay();
    }

    @Override
    public void onPageSelected(int position) {
        // Page changes from the viewer, including those routed through OnPageChanged, reach the
        // presenter with the new page index.
        getPresenter().onPhotoSelected(position);
    }

    @Override
    public FavoritePlaceGalleryPresenter providePresenter() {
        return new FavoritePlaceGalleryPresenter((FavoritePlace) getIntent().getSerializableExtra(FAVORITE_PLACE_KEY), this);
    }

    @Override
    public void showPhotoInfo(Picture picture) {
        // The overlay is skipped while the viewer holds no images. The counter is 1-based: page
        // index 2 of 5 fills pages_counter with "3" and "5".
        if (mImageViewer.getCount() > 0) {
            mTitleTextView.setText(getString(R.string.pages_counter, String.valueOf(mImageViewer.getCurrentItemPosition() + 1), String.valueOf(mImageViewer.getCount())));
            setPhotoInfo(picture);
            setUserAvatar(picture);
            setUserName(picture);
        }
    }

    @Override
    public void updateVote(String action) {
        int voteIconResource;
        // action must be non-null; "wow" shows the heart, and any other value shows the thumb.
        if (action.equals("wow")) {
            voteIconResource = R.drawable.ic_heart_vector;
        } else {
            voteIconResource = R.drawable.ic_thumb_up_vector;
        }
        VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), voteIconResource, getTheme());
        mVoteDoneImageView.setImageDrawable(drawable);
        mVoteDoneImageView.setVisibility(View.VISIBLE);
        // Scale and alpha are reset first, so a repeated vote restarts the pop from full size and
        // opacity instead of from the faded end state.
        mVoteDoneImageView.setScaleX(1.0f);
        mVoteDoneImageView.setScaleY(1.0f);
        mVoteDoneImageView.setAlpha(1.0f);
        // The icon grows to 1.5 times while fading to transparent, and the accelerate curve speeds
        // the change toward the end; the view stays VISIBLE but invisible afterwards.
        ViewPropertyAnimator animator = mVoteDoneImageView.animate();
        animator.setInterpolator(new AccelerateInterpolator());
        animator.scaleX(1.5f);
        animator.scaleY(1.5f);
        animator.alpha(0.0f);
        animator.start();
    }

    @Override
    public void showFacebookSharingDialog(SharePhotoContent content) {
        // The Facebook SDK is initialized lazily, only when the client app is present and the SDK
        // is not yet initialized; otherwise an alert asks the user to install the client.
        if (PhoneUtils.isFacebookClientinstalled(getApplicationContext())) {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(getApplicationContext());
            }
            ShareDialog.show(this, content);
        } else {
            AlertDialogFragment.getAlertDialog("To share image to Facebook You should install Facebook client application first")
                    .show(getSupportFragmentManager(), AlertDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void showReportScreen(Picture picture) {
        Intent intent = new Intent(this, ReportActivity.class);
        // The picture id travels under this literal key, so the report screen must read the same
        // string.
        intent.putExtra("com.syritec.syritec.view.activity.report.picture_id_key", picture.getId());
        startActivity(intent);
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void showPlaceInfo(FavoritePlace place) {
        // Photos are set only on the first call, so later place updates keep the loaded pages and
        // the current position.
        if (mImageViewer.getCount() == 0) {
            setPhotos(place);
        }
    }

    @Override
    public void onClick(View v) {
        // The more icon opens the popup and the two vote views go to the presenter; any other id
        // is ignored.
        switch (v.getId()) {
            case R.id.iv_more: {
                showMenuPopup();
                break;
            }
            case R.id.tv_cool: {
                getPresenter().onCoolClick();
                break;
            }
            case R.id.tv_syritec: {
                getPresenter().onSyritecClick();
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_report: {
                getPresenter().onReportClick();
                break;
            }
            case R.id.menu_save_on_device: {
                getPresenter().onSaveClick();
                break;
            }
            case R.id.menu_share_facebook: {
                getPresenter().onShareToFacebookClick();
                break;
            }
        }
        // Returns true for every item, unknown ids included, so each click counts as handled.
        return true;
    }

    @Override
    protected void onSetDataForResult(Intent intent) {
        // Puts the presenter's current place into the intent under the same key it arrived with.
        intent.putExtra(FAVORITE_PLACE_KEY, getPresenter().getPlace());
    }

    private void setPhotoInfo(Picture picture) {
        mSyritecCountTextView.setText(String.valueOf(picture.getWowCount()));
        // "Cool" counters and icons track so-so votes, and "syritec" tracks wow votes.
        mCoolCountTextView.setText(String.valueOf(picture.getSoSoCount()));
        mCommentsCountTextView.setText(String.valueOf(picture.getCommentCount()));
        updateVoteButtons(picture);
        mPictureTitleTextView.setText(picture.getTitle());
        // Category and date are optional; a null value clears the text so the previous page's
        // value does not linger.
        if (picture.getCategory() != null) {
            mCuisineTextView.setText(picture.getCategory().getName());
        } else {
            mCuisineTextView.setText("");
        }
        if (picture.getPublishedAt() != null) {
            mDateTextView.setText(DateUtils.convertDateToString(picture.getPublishedAt()));
        } else {
            mDateTextView.setText("");
        }
    }

    private void updateVoteButtons(Picture picture) {
        Drawable coolIcon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cool);
        // getVoted is matched by substring: containing "so_so" tints the cool icon with
        // edit_text_active, and containing "wow" swaps in the filled heart. Null or empty leaves
        // both icons plain.
        if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("so_so")) {
            coolIcon.setColorFilter(ContextCompat.getColor(getApplication(), R.color.edit_text_active), PorterDuff.Mode.SRC_IN);
        } else {
            coolIcon.clearColorFilter();
        }
        mCoolTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, coolIcon, null, null);
        Drawable syritecIcon;
        if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("wow")) {
            syritecIcon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.heart);
        } else {
            syritecIcon = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_heart_white);
        }
        mSyritecTextView.setImageDrawable(syritecIcon);
    }

    private void setUserName(Picture picture) {
        // The picture's user must be non-null here and in setUserAvatar.
        mUserNameTextView.setText(picture.getUser().getFullName());
    }

    private void setUserAvatar(Picture picture) {
        // With an avatar, Glide loads its small variant; without one, a two-letter drawable is
        // drawn at the square user_avatar_notifications size.
        if (picture.getUser().getAvatar() != null) {
            Glide.with(getApplicationContext())
                    .load(picture.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
                    .into(mUserAvatarImageView);
        } else {
            mUserAvatarImageView.setImageDrawable(UserUtils.getTwoLetterAvatar(picture.getUser(),
                    getApplicationContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications),
                    getApplicationContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));

        }
    }

    private void setPhotos(FavoritePlace place) {
        List<Uri> pictures = new ArrayList<>();
        // Each picture adds its large avatar URL in the place's order, so a page index is also an
        // index into getPictures(); getPhotoStartingPosition picks the page shown first.
        for (Picture picture : place.getPictures()) {
            pictures.add(Uri.parse(picture.getAvatar().getLarge()));
        }
        mImageViewer.setUrls(pictures, getPhotoStartingPosition());
    }

    private void initOverlay() {
        // The lookups below run after the overlay is attached and the toolbar is set up, and they
        // assume these ids are in the activity's view tree by then.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_post_gallery, null);
        mImageViewer.setOverlayView(view);

        initToolbar();

        mTitleTextView = (TextView) findViewById(R.id.tvToolbarTitle);

        mUserAvatarImageView = (ImageView) findViewById(R.id.iv_user_avatar);
        mUserNameTextView = (TextView) findViewById(R.id.tv_user_name);

        mSyritecCountTextView = (TextView) findViewById(R.id.tv_syritec_count);
        ((TextView) findViewById(R.id.tv_syritec_count_label)).setText(R.string.label_wow); // filled with the wow count below
        mCoolCountTextView = (TextView) findViewById(R.id.tv_cool_count);
        mCommentsCountTextView = (TextView) findViewById(R.id.tv_comment_count);

        mSyritecTextView = (ImageView) findViewById(R.id.tv_syritec);
        mCoolTextView = (TextView) findViewById(R.id.tv_cool);

        mCuisineTextView = (TextView) findViewById(R.id.tv_cuisine);
        mDateTextView = (TextView) findViewById(R.id.tv_date);

        mPictureTitleTextView = (TextView) findViewById(R.id.tv_title);

        // Only the two vote views get click handlers here; the more icon gets its handler in
        // initToolbar.
        mSyritecTextView.setOnClickListener(this);
        mCoolTextView.setOnClickListener(this);

        mVoteDoneImageView = (ImageView) findViewById(R.id.iv_vote);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A transparent background lets the photo show beneath the toolbar.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        View view = findViewById(R.id.iv_more);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(this);
        // The popup is anchored to the more icon, filled from menu_photo_action, and routes picks
        // to onMenuItemClick.
        mPopupMenu = new PopupMenu(this, view);
        mPopupMenu.inflate(R.menu.menu_photo_action);
        mPopupMenu.setOnMenuItemClickListener(this);
    }

    private void showMenuPopup() {
        mPopupMenu.show();
    }

    @Override
    public void OnPageChanged(int lastPosition, int newPosition) {
        // Only the new position is used; the previous one is dropped.
        onPageSelected(newPosition);
    }

    /**
     * Scroll-state and scroll-offset callbacks do nothing, because page selection drives every
     * overlay update.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
