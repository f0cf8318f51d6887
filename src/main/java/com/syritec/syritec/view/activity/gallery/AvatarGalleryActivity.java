/*
 * Full-screen viewer for a single avatar, with a popup menu for saving it to the device or sharing
 * it to Facebook. The Avatar arrives as a serializable intent extra and goes to the presenter. The
 * presenter calls back showPhotoInfo to display the large image and showFacebookSharingDialog to
 * open sharing. onCreate attaches a custom overlay, makes the toolbar transparent and builds the
 * menu; tapping the more button opens it, and menu choices go to the presenter.
 */
package com.syritec.syritec.view.activity.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.presenter.gallery.AvatarGalleryPresenter;
import com.syritec.syritec.presenter.view.gallery.AvatarGalleryView;
import com.syritec.syritec.view.widget.gallery.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class AvatarGalleryActivity extends GalleryActivity<AvatarGalleryPresenter, AvatarGalleryView> implements
        AvatarGalleryView, View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public static final String PICTURE_KEY = "PICTURE_KEY";
    private static final String TAG = "PostGalleryActivity";

    private TextView mTitleTextView;
    private PopupMenu mPopupMenu;
    /**
     * Holds the avatar most recently passed to showPhotoInfo.
     */
    private Avatar currentPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initOverlay();
    }

    @Override
    public AvatarGalleryPresenter providePresenter() {
        // Callers must supply the Avatar under PICTURE_KEY, or the presenter gets null.
        return new AvatarGalleryPresenter((Avatar) getIntent().getSerializableExtra(PICTURE_KEY), this);
    }

    @Override
    public void showPhotoInfo(Avatar avatar) {
        currentPhoto = avatar;

        setPhotos(currentPhoto);

        // Leaves the title unchanged when the viewer is empty; otherwise it shows a 1-based
        // position, so position 0 of 1 fills pages_counter with "1" and "1".
        if (mImageViewer.getCount() > 0) {
            mTitleTextView.setText(getString(R.string.pages_counter,
                    String.valueOf(mImageViewer.getCurrentItemPosition() + 1),
                    String.valueOf(mImageViewer.getCount())));
        }
    }

    @Override
    public void showFacebookSharingDialog(SharePhotoContent facePhotoContent) {
        // Opens Facebook's share dialog over this activity with content built by the presenter.
        ShareDialog.show(this, facePhotoContent);
    }

    @Override
    public void showProgress(boolean active) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_more) {
            showMenuPopup();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Known items forward to the presenter, and the method returns true for every item,
        // including unknown ids.
        switch (menuItem.getItemId()) {
            case R.id.menu_save_on_device: {
                getPresenter().onSaveClick();

                break;
            }
            case R.id.menu_share_facebook: {
                getPresenter().onShareToFacebookClick();

                break;
            }
            default:
                break;
        }

        return true;
    }

    @Override
    public void OnPageChanged(int selectedPosition, int totalCount) {

    }

    private void setPhotos(Avatar avatar) {

        List<Uri> urlsList = new ArrayList<>();

        // Only the LARGE variant is shown, as a one-item list opened at index 0.
        urlsList.add(Uri.parse(avatar.getPresentAvatarFromType(Avatar.Type.LARGE)));

        mImageViewer.setUrls(urlsList, 0);

    }

    private void initOverlay() {
        // Inflated with a null parent, so the overlay gets no layout params from a container at
        // this point.
        View overlayView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_avatar_gallery_overlay,
                null);

        mImageViewer.setOverlayView(overlayView);

        initToolbar();

        // Looked up only after the overlay has been set and the toolbar prepared.
        mTitleTextView = (TextView) findViewById(R.id.tvToolbarTitle);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Colour 0 is fully transparent, so the image shows through behind the toolbar.
        toolbar.setBackgroundColor(0);

        View menuImageView = findViewById(R.id.iv_more);
        menuImageView.setVisibility(View.VISIBLE);
        menuImageView.setOnClickListener(this);

        // The popup is built once, anchored to the more button, and reused each time showMenuPopup
        // runs.
        mPopupMenu = new PopupMenu(this, menuImageView);
        mPopupMenu.inflate(R.menu.menu_photo_avatar_action);
        mPopupMenu.setOnMenuItemClickListener(this);
    }

    private void showMenuPopup() {
        mPopupMenu.show();
    }
}
