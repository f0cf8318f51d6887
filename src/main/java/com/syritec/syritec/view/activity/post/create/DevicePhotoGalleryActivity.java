/*
 * Keeps the picks in mSelectedPhotos and matches photos by file path, because the grid, the paged
 * gallery and the camera each supply their own DevicePhoto objects. The presenter feeds albums and
 * photos through showAlbums and showPhotos, and showPhotos re-marks each photo that is picked.
 * Picks arrive three ways: a checked grid cell in onItemChecked, a taken photo in takePhoto, and
 * the path list the paged gallery returns to onActivityResult. Each of these checks the limit and
 * ends in onSelectionChanged, which refreshes the Done counter and the GPS banner. Done passes the
 * list to the presenter, and sendResult puts the photos into the result.
 */
package com.syritec.syritec.view.activity.post.create;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.DeviceAlbum;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.presenter.BasePostCreationPresenter;
import com.syritec.syritec.presenter.gallery.DevicePhotoGalleryPresenter;
import com.syritec.syritec.presenter.view.gallery.DevicePhotoGalleryView;
import com.syritec.syritec.util.DataWrapper;
import com.syritec.syritec.util.FileUtils;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.album.SelectAlbumAdapter;
import com.syritec.syritec.view.adapter.gallery.DevicePhotoGalleryAdapter;
import com.syritec.syritec.view.decoration.GridCellDecoration;
import com.syritec.syritec.view.widget.gallery.GalleryActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo picker for a new post: a grid of the device photos of one album (all photos at first), an
 * album chooser, the camera, and up to MAX_PHOTOS_TO_UPLOAD picked photos. Done hands the picked
 * photos, scaled and with their exif copied, back to the caller under PHOTO_LIST_KEY; leaving
 * otherwise returns no data.
 */
public class DevicePhotoGalleryActivity extends BasePresenterActivity<DevicePhotoGalleryPresenter, DevicePhotoGalleryView>
        implements DevicePhotoGalleryView, DevicePhotoGalleryAdapter.OnItemSelectedListener {

    /**
     * The photos go out as a DataWrapper around an ArrayList.
     */
    public static final String PHOTO_LIST_KEY = "PHOTO_LIST";
    /**
     * Tells the paged gallery's answer apart in onActivityResult.
     */
    private static final int PAGED_GALLERY_REQUEST_CODE = 1;
    /**
     * Tells the camera permission answer apart in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 2;

    /**
     * Shown when the user tries to pick more photos than a post can hold.
     */
    @BindView(R.id.photoPickLimitBanner)
    View photoLimitBanner;
    /**
     * Shown while a picked photo carries a GPS position, which the post screen then offers.
     */
    @BindView(R.id.photoPickGeoBanner)
    View photoGpsBanner;
    @BindView(R.id.fl_camera_container)
    FrameLayout flCameraContainer;

    private RecyclerView mRecyclerView;
    private TextView mAlbumTextView;
    private TextView mDoneTextView;
    /**
     * Album list shown under the album title; its rows come from mAlbumAdapter, which showAlbums
     * fills.
     */
    private ListPopupWindow mAlbumPopup;
    private SelectAlbumAdapter mAlbumAdapter;
    /**
     * Holds the photos now in the grid; applySelectedPaths also searches them for picks by path.
     */
    private DevicePhotoGalleryAdapter mAdapter;
    /**
     * Picked photos in the order they were picked; they may come from several albums.
     */
    private ArrayList<DevicePhoto> mSelectedPhotos = new ArrayList<>();
    /**
     * Null stands for all photos, as in DevicePhotoGalleryPresenter.
     */
    private DeviceAlbum mCurrentAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.gallery);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onBackPressed());
        mDoneTextView = findViewById(R.id.tv_done);
        // Passes the live pick list, in pick order, to the presenter.
        mDoneTextView.setOnClickListener(v -> getPresenter().onPhotosSelected(mSelectedPhotos));
        // Starts disabled with a count of 0, since nothing is picked yet.
        updateDoneTextView();

        mAlbumAdapter = new SelectAlbumAdapter();
        mAlbumTextView = findViewById(R.id.tv_album_select);
        mAlbumPopup = new ListPopupWindow(this);
        mAlbumPopup.setAnchorView(mAlbumTextView);
        mAlbumPopup.setAdapter(mAlbumAdapter);
        // Modal, so a touch outside closes the popup instead of reaching the screen below.
        mAlbumPopup.setModal(true);
        mAlbumPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item of the tapped row is the album; onAlbumSelected updates the
                // title and the presenter.
                onAlbumSelected(mAlbumAdapter.getItem(position));
                mAlbumPopup.dismiss();
            }
        });
        mAlbumTextView.setOnClickListener(v -> mAlbumPopup.show());

        mAdapter = new DevicePhotoGalleryAdapter();
        mAdapter.setOnItemSelectedListener(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        // Three photos per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The gap between cells is the gallery_divider_width dimension, in pixels.
        mRecyclerView.addItemDecoration(new GridCellDecoration(getResources().getDimensionPixelSize(R.dimen.gallery_divider_width)));
        mRecyclerView.setAdapter(mAdapter);

        flCameraContainer.setOnClickListener(v -> onTakePhotoClicked());
        // Both banners start hidden; the pick handlers below show or hide them as the picks
        // change.
        photoLimitBanner.setVisibility(View.GONE);
        photoGpsBanner.setVisibility(View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_device_photo_gallery;
    }

    @NonNull
    @Override
    public DevicePhotoGalleryPresenter providePresenter() {
        return new DevicePhotoGalleryPresenter(this, null);
    }

    @Override
    public void showAlbums(List<DeviceAlbum> albums) {
        mAlbumAdapter.addData(albums);
        // The first album is "All Photos", which is what the grid shows until another is chosen.
        if (mCurrentAlbum == null && !albums.isEmpty()) {
            mAlbumTextView.setText(albums.get(0).getAlbumName());
        }
    }

    @Override
    public void showPhotos(List<DevicePhoto> photos) {
        // The presenter delivers new objects on every load, so the picks are matched by file path.
        for (DevicePhoto photo : photos) {
            // Example: a photo that was picked, then the album switched away and back, arrives as
            // a new object with the same path and is shown checked again.
            photo.setSelected(indexOfSelected(photo) != -1);
        }
        // The marks are set before setData, so the adapter binds the check boxes already right.
        mAdapter.setData(photos);
    }

    @Override
    public void showPermissionSettings() {
        // Not cancelable, so the user must either open the app settings or leave the screen.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage("You need to enable permissions to use this feature")
                .setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system details page of this app, named by the package: URI,
                        // where the permissions can be granted.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Leaves the screen the same way as Cancel.
                        onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void showProgress(boolean visible) {
        if (visible) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void sendResult(List<DevicePhoto> photos) {
        Intent intent = new Intent();
        // Copied into an ArrayList, so the result holds its own list whatever list type was
        // passed.
        intent.putExtra(PHOTO_LIST_KEY, new DataWrapper<>(new ArrayList<>(photos)));
        // With RESULT_OK the caller gets the picks; any other way out leaves the default canceled
        // result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onTakePhotoClicked() {
        // The camera needs the runtime permission first.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            // The camera opens from onRequestPermissionsResult once the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onItemSelected(View view, int position, DevicePhoto devicePhoto) {
        // The paged gallery loads the same album through the same presenter, so the grid position
        // is also its page index.
        Intent intent = new Intent(this, PagedPhotoGalleryActivity.class);
        // Null for All Photos, passed on as is.
        intent.putExtra(PagedPhotoGalleryActivity.ALBUM_LIST_KEY, mCurrentAlbum);
        // The picks travel as file paths, the same key this screen uses to match photos.
        intent.putExtra(PagedPhotoGalleryActivity.PHOTO_LIST_KEY, getSelectedPaths());
        intent.putExtra(GalleryActivity.PHOTO_STARTING_POSITION_KEY, position);
        startActivityForResult(intent, PAGED_GALLERY_REQUEST_CODE);
    }

    @Override
    public void onItemChecked(View v, int position, DevicePhoto devicePhoto, boolean isChecked) {
        // Matched by path, since the grid photo may be another object than the one in the list.
        int index = indexOfSelected(devicePhoto);
        // Checking a photo that is already picked, or unchecking one that is not, adds or removes
        // nothing, so a re-bound cell never doubles a pick.
        if (isChecked && index == -1) {
            // Tested before adding, so the list never grows past MAX_PHOTOS_TO_UPLOAD through this
            // method.
            if (mSelectedPhotos.size() >= BasePostCreationPresenter.MAX_PHOTOS_TO_UPLOAD) {
                // Over the limit the pick is undone. Posted, because binding also checks boxes and
                // the grid cannot be changed while it lays out.
                devicePhoto.setSelected(false);
                mRecyclerView.post(() -> mAdapter.notifyItemChanged(position));
                photoLimitBanner.setVisibility(View.VISIBLE);
            } else {
                mSelectedPhotos.add(devicePhoto);
            }
        } else if (!isChecked && index != -1) {
            // Removed by index, so the other picks keep their order.
            mSelectedPhotos.remove(index);
            // Back under the limit, so the limit banner is hidden.
            photoLimitBanner.setVisibility(View.GONE);
        }
        // Runs on every call, even when the picks did not change.
        onSelectionChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceling the paged gallery keeps the current picks.
        if (requestCode == PAGED_GALLERY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra(PagedPhotoGalleryActivity.PHOTO_LIST_KEY);
            if (selectedPaths != null) {
                applySelectedPaths(selectedPaths);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result when the request was interrupted, leaves the camera closed.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    /**
     * A taken photo is picked at once, as long as the limit allows it.
     */
    private void takePhoto() {
        // Camera errors are only printed; the picks stay as they were.
        RxImagePicker.with(this).requestImage(Sources.CAMERA).subscribe(uri -> {
            File file = FileUtils.getFile(DevicePhotoGalleryActivity.this, uri);
            // A uri that cannot be turned into a file is dropped without notice.
            if (file == null) {
                return;
            }
            // Checked after the photo was taken, so over the limit the new photo is not picked and
            // only the banner shows.
            if (mSelectedPhotos.size() >= BasePostCreationPresenter.MAX_PHOTOS_TO_UPLOAD) {
                photoLimitBanner.setVisibility(View.VISIBLE);
                return;
            }
            // The taken photo is not added to the grid; it lives only in the pick list, and the
            // Done counter shows it.
            DevicePhoto photo = new DevicePhoto(Uri.fromFile(file));
            photo.setSelected(true);
            mSelectedPhotos.add(photo);
            onSelectionChanged();
        }, Throwable::printStackTrace);
    }

    private void onAlbumSelected(DeviceAlbum album) {
        // Id 0 is the "All Photos" entry, which the presenter loads as a null album.
        mCurrentAlbum = album.getId() == 0 ? null : album;
        // The title shows the chosen entry's name, All Photos included.
        mAlbumTextView.setText(album.getAlbumName());
        // Tells the presenter which album the grid should show.
        getPresenter().setCurrentAlbum(mCurrentAlbum);
    }

    /**
     * Takes over the picks made in the paged gallery, which returns the file paths of all picks.
     * Picks past the limit are dropped.
     */
    private void applySelectedPaths(List<String> selectedPaths) {
        // Built anew, so picks the paged gallery dropped disappear and the order follows the
        // returned paths.
        ArrayList<DevicePhoto> selectedPhotos = new ArrayList<>();
        List<DevicePhoto> shownPhotos = mAdapter.getData();
        for (String path : selectedPaths) {
            // Example: with the limit already filled by earlier paths, the next path stops the
            // loop and the banner shows.
            if (selectedPhotos.size() >= BasePostCreationPresenter.MAX_PHOTOS_TO_UPLOAD) {
                photoLimitBanner.setVisibility(View.VISIBLE);
                break;
            }
            // Earlier picks are searched first, so picks from other albums or from the camera,
            // which the grid may not hold, are kept.
            DevicePhoto photo = findByPath(mSelectedPhotos, path);
            // getData may be null before the presenter has delivered any photos.
            if (photo == null && shownPhotos != null) {
                photo = findByPath(shownPhotos, path);
            }
            // A path found in neither list is skipped.
            if (photo != null) {
                selectedPhotos.add(photo);
            }
        }
        mSelectedPhotos = selectedPhotos;
        if (shownPhotos != null) {
            // Re-marks the grid so its check boxes match the new picks.
            showPhotos(shownPhotos);
        }
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        updateDoneTextView();
        // Read from each picked file's exif on every change; a file whose exif cannot be read
        // counts as having no location.
        photoGpsBanner.setVisibility(hasSelectedPhotoWithLocation() ? View.VISIBLE : View.GONE);
    }

    private void updateDoneTextView() {
        // Done is disabled with no picks, so it never hands an empty list to the presenter.
        mDoneTextView.setEnabled(mSelectedPhotos.size() > 0);
        // Example: three picks fill the done_with_counter text with "3".
        mDoneTextView.setText(getString(R.string.done_with_counter, String.valueOf(mSelectedPhotos.size())));
    }

    private boolean hasSelectedPhotoWithLocation() {
        for (DevicePhoto photo : mSelectedPhotos) {
            try {
                // Opens the file at the photo's path anew on each call; the first photo with a
                // location ends the loop.
                if (LocationUtils.getLocationFromExif(new ExifInterface(photo.getFilePath())) != null) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // In pick order, which the paged gallery receives as is.
        for (DevicePhoto photo : mSelectedPhotos) {
            paths.add(photo.getFilePath());
        }
        return paths;
    }

    /**
     * Linear scan by path; returns the list index for removal, or -1 when the photo is not picked.
     */
    private int indexOfSelected(DevicePhoto devicePhoto) {
        for (int i = 0; i < mSelectedPhotos.size(); i++) {
            if (mSelectedPhotos.get(i).getFilePath().equals(devicePhoto.getFilePath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first photo whose path equals the given one, or null when none does.
     */
    private static DevicePhoto findByPath(List<DevicePhoto> photos, String path) {
        for (DevicePhoto photo : photos) {
            if (photo.getFilePath().equals(path)) {
                return photo;
            }
        }
        return null;
    }
}
