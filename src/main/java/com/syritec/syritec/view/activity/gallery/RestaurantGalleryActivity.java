/*
 * Full-screen gallery of one restaurant's photos. The restaurant and a first page of its pictures
 * come in as intent extras and are handed to a presenter. Pager callbacks and overlay clicks go to
 * the presenter, which calls back through the view methods (showPhotos, showPhotoInfo, updateVote,
 * the sharing and report screens). Changing page also asks for the next page once fewer than five
 * loaded pictures remain. onCreate stores the restaurant before super.onCreate and binds the
 * overlay after it, and the presenter's current list goes back to the caller as result data.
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
import com.facebook.FacebookSdk;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.presenter.gallery.RestaurantGalleryPresenter;
import com.syritec.syritec.presenter.view.gallery.RestaurantGalleryView;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.PhoneUtils;
import com.syritec.syritec.view.activity.FragmentActivity;
import com.syritec.syritec.view.activity.report.ReportActivity;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class RestaurantGalleryActivity extends GalleryActivity<RestaurantGalleryPresenter, RestaurantGalleryView>
    implements RestaurantGalleryView, View.OnClickListener, PopupMenu.OnMenuItemClickListener {

  /**
   * Intent extra key for the serialized ModelList of pictures; providePresenter reads it and
   * onSetDataForResult writes the presenter's current list back under it.
   */
  public static final String RESTAURANT__PICTURES_KEY = "RESTAURANT_PICTURES_KEY";
  /**
   * Intent extra key for the serialized Restaurant, read both in onCreate and in providePresenter.
   */
  public static final String RESTAURANT_KEY = "RESTAURANT_KEY";
  private PopupMenu mPopupMenu;
  private TextView mTitleTextView;
  private ImageView mUserAvatarImageView;
  private TextView mUserNameTextView;
  private TextView mSyritecCountTextView;
  private TextView mCoolCountTextView;
  private TextView mCommentsCountTextView;
  /**
   * Despite its name this is an ImageView: the heart vote button, whose drawable updateVoteButtons
   * swaps.
   */
  private ImageView mSyritecTextView;
  private TextView mCoolTextView;


  private TextView mDateTextView;
  private TextView mCuisineTextView;
  private TextView mPictureTitleTextView;
  /**
   * Last photo passed to showPhotoInfo; onClick reads its user and id, so it stays null until the
   * first showPhotoInfo call.
   */
  private Picture currentPhoto;
  private TextView mCommentsCountLabel;
  private TextView mCoolCountLabelTextView;
  /**
   * Overlay icon that plays a short grow-and-fade animation after a vote.
   */
  private ImageView mVoteDoneImageView;
  private TextView mSyritecCountLabelTextView;
  private Restaurant restaurant;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The restaurant field is set before super.onCreate runs; onPageSelected and showPhotoInfo
    // read it through getId and getPictureCount.
    restaurant = (Restaurant) getIntent().getSerializableExtra(RESTAURANT_KEY);
    super.onCreate(savedInstanceState);
    initOverlay();
  }

  /**
   * Reports the selection, then loads more pictures when close to the end. With 20 loaded,
   * position 16 gives 20 - 16 = 4 < 5 and loads the next page if one exists; position 15 gives 5
   * and does not.
   */
  @Override public void onPageSelected(int position) {
    getPresenter().onPhotoSelected(position);
    if (getPresenter().getCurrentModelList() != null
        && getPresenter().getCurrentModelList().getData().size() - position < 5
        && getPresenter().getCurrentModelList().hasNextPage()) {
      getPresenter().getRestaurantPictures(restaurant.getId(), false);
    }
  }

  /**
   * Builds the presenter from both intent extras; the ModelList cast is unchecked, so the extra
   * must hold a ModelList of Picture.
   */
  @Override public RestaurantGalleryPresenter providePresenter() {
    return new RestaurantGalleryPresenter(
        (ModelList<Picture>) getIntent().getSerializableExtra(RESTAURANT__PICTURES_KEY),
        (Restaurant) getIntent().getSerializableExtra(RESTAURANT_KEY), this);
  }

  /**
   * The photo is stored even when the viewer is empty, but the overlay text is only updated once
   * it holds items.
   */
  @Override public void showPhotoInfo(Picture photo) {
    this.currentPhoto = photo;
    if (mImageViewer.getCount() > 0) {
      // The counter is one-based and its total is the restaurant's picture count, not the loaded
      // list size: item 0 of a restaurant with 42 pictures passes "1" and "42" to pages_counter.
      mTitleTextView.setText(
          getString(R.string.pages_counter, String.valueOf(mImageViewer.getCurrentItemPosition() + 1),
              String.valueOf(restaurant.getPictureCount())));
      setPhotoInfo(photo);
      setUserAvatar(photo);
      setUserName(photo);
    }
  }

  /**
   * Progress is not shown on this screen; the call has no effect.
   */
  @Override public void showProgress(boolean isShowed) {

  }

  /**
   * "wow" picks the heart icon and any other value the thumb icon; voteType must not be null.
   */
  @Override public void updateVote(String voteType) {
    int vectorId = voteType.equals("wow") ? R.drawable.ic_heart_vector : R.drawable.ic_thumb_up_vector;
    VectorDrawableCompat vec = VectorDrawableCompat.create(getResources(), vectorId, getTheme());
    mVoteDoneImageView.setImageDrawable(vec);
    mVoteDoneImageView.setVisibility(View.VISIBLE);
    // Scale and alpha are reset first because the previous animation ends at 1.5x and alpha 0,
    // which would leave a repeat vote invisible.
    mVoteDoneImageView.setScaleX(1f);
    mVoteDoneImageView.setScaleY(1f);
    mVoteDoneImageView.setAlpha(1f);
    // Grows the icon to 1.5x while fading it to alpha 0; the view stays VISIBLE but fully
    // transparent afterwards.
    ViewPropertyAnimator animator = mVoteDoneImageView.animate();
    animator.setInterpolator(new AccelerateInterpolator());
    animator.scaleX(1.5f);
    animator.scaleY(1.5f);
    animator.alpha(0f);
    animator.start();
  }

  @Override public void showFacebookSharingDialog(SharePhotoContent content) {
    // Sharing needs the Facebook client app; without it an alert is shown instead of the share
    // dialog.
    if (PhoneUtils.isFacebookClientinstalled(getApplicationContext())) {
      // Initializes the Facebook SDK on first use before ShareDialog.show.
      if (!FacebookSdk.isInitialized()) {
        FacebookSdk.sdkInitialize(getApplicationContext());
      }
      ShareDialog.show(RestaurantGalleryActivity.this, content);
    } else {
      AlertDialogFragment.getAlertDialog(
          "To share image to Facebook You should " + "install Facebook client application first")
          .show(getSupportFragmentManager(), "AlertDialogFragment");
    }
  }

  @Override public void showReportScreen(Picture photo) {
    Intent intent = new Intent(this, ReportActivity.class);
    // The report screen receives the picture id under a literal extra key rather than a shared
    // constant.
    intent.putExtra("com.syritec.syritec.view.activity.report.picture_id_key", photo.getId());
    startActivity(intent);
  }

  @Override public void showPhotos(List<Picture> pictures) {
    setPhotos(pictures);
  }

  /**
   * Vote buttons go to the presenter; avatar and name open the uploader's profile; each count and
   * its label open the matching list for currentPhoto's id under PARAM_3_KEY.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_more:
        showMenuPopup();
        break;
      case R.id.iv_user_avatar:
      case R.id.tv_user_name:
        Intent intent = new Intent(RestaurantGalleryActivity.this, FragmentActivity.class);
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
      case R.id.tv_syritec_count:
      case R.id.tv_syritec_count_label:
        intent = new Intent(this, FragmentActivity.class);
        intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.PHOTO_SYRITEC_LIST);
        intent.putExtra(FragmentActivity.PARAM_3_KEY, currentPhoto.getId());
        startActivity(intent);
        break;
      case R.id.tv_cool_count:
      case R.id.tv_cool_count_label:
        intent = new Intent(this, FragmentActivity.class);
        intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.PHOTO_COOL_LIST);
        intent.putExtra(FragmentActivity.PARAM_3_KEY, currentPhoto.getId());
        startActivity(intent);
        break;
      case R.id.tv_comment_count:
      case R.id.tv_comment_count_label:
        intent = new Intent(this, FragmentActivity.class);
        intent.putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.PHOTO_COMMENTS);
        intent.putExtra(FragmentActivity.PARAM_3_KEY, currentPhoto.getId());
        startActivity(intent);
        break;
    }
  }

  /**
   * Returns true for every item, including ids not handled here, so the popup treats each click as
   * consumed.
   */
  @Override public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.menu_save_on_device:
        getPresenter().onSaveClick();
        break;
      case R.id.menu_share_facebook:
        getPresenter().onShareToFacebookClick();
        break;
      case R.id.menu_report:
        getPresenter().onReportClick();
        break;
    }
    return true;
  }

  /**
   * Returns the presenter's list, including pages loaded on this screen, so the caller can update
   * its own copy.
   */
  @Override protected void onSetDataForResult(Intent data) {
    data.putExtra(RESTAURANT__PICTURES_KEY, getPresenter().getCurrentModelList());
  }

  /**
   * Missing values are replaced with empty strings so text from the previously shown photo is not
   * left behind.
   */
  private void setPhotoInfo(Picture photo) {
    if (photo.getPublishedAt() != null) {
      mDateTextView.setText(DateUtils.convertDateToString(photo.getPublishedAt()));
    } else {
      mDateTextView.setText("");
    }
    mSyritecCountTextView.setText(String.valueOf(photo.getVotesCount()));
    mCoolCountTextView.setText(String.valueOf(photo.getSoSoCount()));
    mCommentsCountTextView.setText(String.valueOf(photo.getCommentCount()));
    updateVoteButtons(photo);
    mPictureTitleTextView.setText(photo.getTitle() != null ? photo.getTitle() : "");
    if (photo.getCategory() != null) {
      mCuisineTextView.setText(photo.getCategory().getName());
    } else {
      mCuisineTextView.setText("");
    }
  }

  /**
   * getVoted is matched by substring: containing "so_so" tints the cool icon with
   * edit_text_active, and containing "wow" picks the filled heart; an empty or null value shows
   * both unvoted.
   */
  private void updateVoteButtons(Picture photo) {
    Drawable coolOnTopDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_cool);
    if (!TextUtils.isEmpty(photo.getVoted()) && photo.getVoted().contains("so_so")) {
      coolOnTopDrawable.setColorFilter(
          ContextCompat.getColor(getApplication(), R.color.edit_text_active), PorterDuff.Mode.SRC_IN);
    } else {
      coolOnTopDrawable.clearColorFilter();
    }
    mCoolTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
        coolOnTopDrawable, null, null);

    Drawable syritecDrawable;
    if (!TextUtils.isEmpty(photo.getVoted()) && photo.getVoted().contains("wow")) {
      syritecDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.heart);
    } else {
      syritecDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_heart_white);
    }
    mSyritecTextView.setImageDrawable(syritecDrawable);
  }

  private void setUserName(Picture photo) {
    mUserNameTextView.setText(photo.getUser().getFullName());
  }

  /**
   * Loads the small avatar with Glide when one exists; otherwise a two-letter avatar is drawn,
   * using the user_avatar_notifications dimension for both width and height.
   */
  private void setUserAvatar(Picture photo) {
    if (photo.getUser().getAvatar() != null) {
      Glide.with(getApplicationContext()).load(photo.getUser().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL))
          .into(mUserAvatarImageView);
    } else {
      mUserAvatarImageView.setImageDrawable(
          UserUtils.getTwoLetterAvatar(photo.getUser(), getApplicationContext().getResources()
                  .getDimensionPixelSize(R.dimen.user_avatar_notifications),
              getApplicationContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_notifications)));
    }
  }

  /**
   * Builds one Uri per picture from its large avatar URL; a picture without an avatar would throw
   * here.
   */
  private void setPhotos(List<Picture> photos) {
    List<Uri> uris = new ArrayList<>();
    for (Picture photo : photos) {
      uris.add(Uri.parse(photo.getAvatar().getLarge()));
    }
    // Keeps the user on the current item when the list is replaced, e.g. a new page arriving while
    // at item 12 keeps item 12; at position 0 the base class's starting position is used, so a
    // first load and a reload at item 0 are treated alike.
    if (mImageViewer.getCurrentItemPosition() > 0) {
      mImageViewer.setUrls(uris, mImageViewer.getCurrentItemPosition());
    } else {
      mImageViewer.setUrls(uris, getPhotoStartingPosition());
    }
  }

  private void initOverlay() {
    // Inflated with no parent; the viewer receives it through setOverlayView, and the findViewById
    // calls below locate its widgets.
    View overlayView =
        LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_post_gallery, null);
    mImageViewer.setOverlayView(overlayView);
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
    // Bound last but needed by updateVote; it has no click listener.
    mVoteDoneImageView = (ImageView) findViewById(R.id.iv_vote);
  }

  /**
   * Transparent toolbar whose back arrow calls onBackPressed and whose "more" button opens the
   * photo action menu anchored to it.
   */
  private void initToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setBackgroundColor(Color.TRANSPARENT);
    findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
    View more = findViewById(R.id.iv_more);
    more.setVisibility(View.VISIBLE);
    more.setOnClickListener(this);
    mPopupMenu = new PopupMenu(this, more);
    mPopupMenu.inflate(R.menu.menu_photo_action);
    mPopupMenu.setOnMenuItemClickListener(this);
  }

  private void showMenuPopup() {
    mPopupMenu.show();
  }

  /**
   * Forwards to onPageSelected so both page-change callbacks share the selection and prefetch
   * logic.
   */
  @Override public void OnPageChanged(int pastPosition, int currentPosition) {
    onPageSelected(currentPosition);
  }

  /**
   * Scroll progress is not used by this screen.
   */
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Scroll state changes are not used by this screen.
   */
  @Override public void onPageScrollStateChanged(int state) {

  }
}
