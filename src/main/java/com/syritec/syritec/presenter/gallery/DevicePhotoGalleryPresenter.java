/*
 * Lists images from the MediaStore's external and internal image tables, groups them into albums
 * headed by an "All Photos" entry, shows the photos of the chosen album or of both tables when
 * none is chosen, and prepares picked photos for upload. onWakeUp checks the media read permission
 * and only then starts getPhotos and getAlbums. currentAlbum is the shared state: it sets the
 * bucket filter of every photo query and decides which table's cursor is read. Queries run on the
 * calling thread, while cursors are read inside Rx observables on worker threads, and results
 * reach the view on the main thread only while the presenter is awake.
 */
package com.syritec.syritec.presenter.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.DeviceAlbum;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.gallery.DevicePhotoGalleryView;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.Observable.OnSubscribe;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Gallery presenter
 * Show all device photos, and photos from selected album
 * In onPhotosSelected method we do all necessary operations with selected photo,
 * it means - scale photo and copy exif to new image
 */
public class DevicePhotoGalleryPresenter extends BasePresenter<DevicePhotoGalleryView> {

  private static final String TAG = "DevicePhotoGalleryPresenter";

  /**
   * Null means no bucket filter, so photos from both tables are shown together; otherwise its id
   * filters by BUCKET_ID and isInternalStorage picks which table's cursor is read.
   */
  private DeviceAlbum currentAlbum;

  private final ContentResolver mContentResolver;

  private final RxPermissions mRxPermissions;


  public DevicePhotoGalleryPresenter(BasePresenterActivity activity, DeviceAlbum albumDeviceAlbum) {
    super(activity);
    // The given album may be null, which starts the screen on all photos.
    this.currentAlbum = albumDeviceAlbum;
    mContentResolver = activity.getContentResolver();
    mRxPermissions = new RxPermissions(activity);
  }


  /**
   * Уменьшает выбранные фотографии и копирует в них exif
   */
  public void onPhotosSelected(List<DevicePhoto> photoList) {
    getView().showProgress(true);
    List<DevicePhoto> newPhotoList = new ArrayList<>();
    // Each photo is decoded asynchronously, and completion is found by counting finished photos in
    // newPhotoList, so sendResult fires only once all of them succeed; if any load fails, the
    // count never reaches photoList.size() and sendResult is not reached for that batch.
    for (DevicePhoto photo: photoList) {
      final Activity activity = activityWeakReference.get();
      // The same resource value is passed as both width and height of the resize request.
      final int imageSize = activity.getResources().getInteger(R.integer.upload_image_size);
      ImageUtils.loadImage(photo.getUri(), new ResizeOptions(imageSize, imageSize), new BaseBitmapDataSubscriber() {
        @Override
        protected void onNewResultImpl(Bitmap bitmap) {
          // Read before setUri below replaces the photo's URI, because both EXIF copies need the
          // original file as their source.
          String oldPath = photo.getUri().getPath();
          String newFilename = ImageUtils.getFileName(photo.getUri());
          // The copy keeps the source's file name but lives in the app cache directory, so two
          // picks with the same file name write to the same cache file.
          File newFile = new File(activity.getCacheDir(), newFilename);
          // Mutates the DevicePhoto itself, which is the same object held in photoList, so the
          // list later sent to the view carries the cache-file URIs.
          photo.setUri(Uri.fromFile(newFile));
          ImageUtils.saveBitmapToFileSystem(bitmap, newFile.toString());
          try {
            // A failed EXIF copy is only printed; the photo still counts as done.
            LocationUtils.copyExif(oldPath, photo.getUri().getPath());
          }
          catch (IOException e) {
            e.printStackTrace();
          }
          // Runs between the two EXIF copies: the first gives the new file the source's tags
          // before this step reads it, and the second copies them again without orientation
          // afterwards.
          ImageUtils.getRightAngleImage(photo.getUri().getPath());
          try {
            LocationUtils.copyExifWithoutOrientation(oldPath, photo.getUri().getPath());
          }
          catch (IOException e) {
            e.printStackTrace();
          }
          newPhotoList.add(photo);
          // Photos may finish in any order; the sizes match only after the last successful one has
          // been added.
          if (newPhotoList.size() == photoList.size()) {
            // The loader callback is not assumed to be on the UI thread, so the view updates are
            // posted to it.
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                getView().showProgress(false);
                getView().sendResult(photoList);
              }
            });
          }
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
          // Unlike the success path, this calls the view directly on the callback's thread.
          getView().showProgress(false);
          getView().showErrorMessage("Can't open file");
        }
      });
    }
  }

  @Override
  protected void onWakeUp() {
    super.onWakeUp();
    // Runs on every wake-up, so returning to the screen reloads photos and albums.
    checkPermissions();
  }

  /**
   * Проверяет разрешения на доступ к данным пользователях
   */
  private void checkPermissions() {
    // READ_EXTERNAL_STORAGE is checked first; only when it is missing does API 33 and above
    // request READ_MEDIA_IMAGES instead.
    String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
    if (mRxPermissions.isGranted(permission)) {
      getPhotos();
      getAlbums();
    }
    else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permission = Manifest.permission.READ_MEDIA_IMAGES;
      }

      mRxPermissions
          .request(permission)
          .subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
              e.printStackTrace();
            }

            @Override
            public void onNext(Boolean isGranted) {
              // A refusal loads nothing and shows the settings prompt only while the view is
              // attached.
              if (isGranted) {
                getPhotos();
                getAlbums();
              }
              else {
                if (isAwake()) {
                  getView().showPermissionSettings();
                }
              }
            }
          });
    }
  }


  private void getAlbums() {
    // Both cursors are opened here but read and closed inside the observable, so they stay open
    // until it runs.
    Cursor externalPhotoCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[] { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
            null,
            null,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " ASC");

    Cursor internalPhotoCursor = mContentResolver.query(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
            new String[]{ MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
            null,
            null,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " ASC");

    Observable<List<DeviceAlbum>> albumsObservable = Observable.create(subscriber -> {
      // Each source list is passed through a HashSet, which drops entries equal under
      // DeviceAlbum's equals and hashCode and loses their order, so sorting happens later.
      List<DeviceAlbum> deviceAlbumList = getAlbumsFromExternalGallery(externalPhotoCursor);
      closeCursor(externalPhotoCursor);

      Set<DeviceAlbum> externalDeviceAlbumSet = new HashSet<>();
      externalDeviceAlbumSet.addAll(deviceAlbumList);
      deviceAlbumList.clear();
      deviceAlbumList.addAll(externalDeviceAlbumSet);

      List<DeviceAlbum> internalAlbumList = getAlbumsFromInternalGallery(internalPhotoCursor);
      closeCursor(internalPhotoCursor);

      Set<DeviceAlbum> internalDeviceAlbumSet = new HashSet<>();
      internalDeviceAlbumSet.addAll(internalAlbumList);
      internalAlbumList.clear();
      internalAlbumList.addAll(internalDeviceAlbumSet);

      // Internal albums are appended after external ones; an album equal in both lists stays
      // twice, since each list was deduplicated only on its own.
      deviceAlbumList.addAll(internalAlbumList);

      subscriber.onNext(deviceAlbumList);
    });

    rxSubscriptionHelper.manageViewSubscription(
        albumsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(e -> Observable.from(e)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .sorted((lhs, rhs) -> {
                  // Any album reaching the comparator with a null name is renamed in the album
                  // object itself, not just for this comparison, so the view later shows it as
                  // Pictures.
                  if (lhs.getAlbumName()==null) {
                    lhs.setAlbumName("Pictures");
                  }
                  if (rhs.getAlbumName()==null) {
                    rhs.setAlbumName("Pictures");
                  }
                  // Case-insensitive, so "camera" and "Camera" sort next to each other.
                  return lhs.getAlbumName().compareToIgnoreCase(rhs.getAlbumName());
                })
                .toList()
                .subscribe(e1 -> {
                  if (isAwake()) {
                    // The head entry is added after sorting, so "All Photos" always sits at index
                    // 0; addFirstItem queries the MediaStore again from this callback.
                    List<DeviceAlbum> albumDevicePhotoList = addFirstItem(e1);
                    getView().showAlbums(albumDevicePhotoList);
                  }
                }))
    );
  }

  private List<DeviceAlbum> addFirstItem(List<DeviceAlbum> albums) {

    // Id 0 and the fixed name mark the entry covering every image; its cover is the newest
    // external image by DATE_TAKEN.
    DeviceAlbum albumDevicePhoto = new DeviceAlbum(0, "All Photos");

    Cursor pictureCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
    int photoCount = 0;
    // A null or empty external cursor leaves the count at 0 and no cover path, yet internal images
    // are still added to the count.
    if (pictureCursor != null && pictureCursor.moveToFirst()) {
      String photoPath = pictureCursor.getString(pictureCursor.getColumnIndex(MediaStore.Images.Media.DATA));
      photoCount = photoCountInAlbum(pictureCursor);
      albumDevicePhoto.setPhotoPath(photoPath);
    }
    closeCursor(pictureCursor);

    Cursor pictureCursor2 = mContentResolver.query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
    // Example: 10 JPEG files and 2 PNG files externally plus 3 internal JPEGs give a count of 13,
    // since only JPEG paths are counted.
    photoCount += photoCountInAlbum(pictureCursor2);
    pictureCursor2.close();

    albumDevicePhoto.setPhotoCount(photoCount);

    // Inserted at the head of the given list, which is changed in place and also returned.
    albums.add(0, albumDevicePhoto);
    return albums;
  }

  /**
   * Показывает альбом с фотографиями из телефона
   *
   * @param albumDeviceAlbum Выбраный пользователем альбом
   */
  public void setCurrentAlbum(DeviceAlbum albumDeviceAlbum) {
    // Only photos are reloaded; the album list stays as it is.
    currentAlbum = albumDeviceAlbum;
    getPhotos();
  }

  private void getPhotos() {
    // Both tables are queried with the same bucket filter, the album id passed as a string
    // argument, even though the first two branches below read only one cursor; every branch closes
    // both.
    Cursor internalPhotoCursor = mContentResolver.query(MediaStore.Images.Media.INTERNAL_CONTENT_URI, null,
        (currentAlbum==null) ? null :  MediaStore.Images.Media.BUCKET_ID + " = ?",
        (currentAlbum==null) ? null : new String[]{String.valueOf(currentAlbum.getId())}, MediaStore.Images.Media.DATE_TAKEN + " DESC");

    Cursor externalPhotoCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
        (currentAlbum==null) ? null : MediaStore.Images.Media.BUCKET_ID + " = ?",
        (currentAlbum==null) ? null : new String[]{String.valueOf(currentAlbum.getId())}, MediaStore.Images.Media.DATE_TAKEN + " DESC");

    // An album from external storage reads only the external cursor.
    if (currentAlbum!=null && !currentAlbum.isInternalStorage()) {
      if (isAwake()) {
        getView().showProgress(true);
      }

      rxSubscriptionHelper.manageViewSubscription(
          Observable.create((OnSubscribe<List<DevicePhoto>>) subscriber -> {

                List<DevicePhoto> photos = getPhotosFromGallery(externalPhotoCursor);
                closeCursor(internalPhotoCursor);
                closeCursor(externalPhotoCursor);
                subscriber.onNext(photos);
              }
          )
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.newThread())
              .subscribe(devicePhotoList -> {

                    if (isAwake()) {
                      getView().showProgress(false);
                      getView().showPhotos(devicePhotoList);
                    }
                  }
              )
      );
    }
    else if (currentAlbum!=null && currentAlbum.isInternalStorage()){
      if (isAwake()) {
        getView().showProgress(true);
      }

      rxSubscriptionHelper.manageViewSubscription(
          Observable.create((OnSubscribe<List<DevicePhoto>>) subscriber -> {

                List<DevicePhoto> photos = getPhotosFromGallery(internalPhotoCursor);
                closeCursor(internalPhotoCursor);
                closeCursor(externalPhotoCursor);
                subscriber.onNext(photos);
              }
          )
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.newThread())
              .subscribe(devicePhotoList -> {

                    if (isAwake()) {
                      getView().showProgress(false);
                      getView().showPhotos(devicePhotoList);
                    }
                  }
              )
      );
    }
    else if (currentAlbum == null) {
      if (isAwake()) {
        getView().showProgress(true);
      }
      // With no album chosen, both tables are read, external photos first, and errors are logged
      // rather than passed to the view.
      Observable.create((OnSubscribe<List<DevicePhoto>>) subscriber -> {

            List<DevicePhoto> photos = getPhotosFromGalleries(internalPhotoCursor, externalPhotoCursor);
            closeCursor(internalPhotoCursor);
            closeCursor(externalPhotoCursor);
            subscriber.onNext(photos);
          }
      )
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Observer<List<DevicePhoto>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              Log.e("PhotoError", "error", e);
            }

            @Override
            public void onNext(List<DevicePhoto> devicePhotoList) {
              if (isAwake()) {
                getView().showProgress(false);
                getView().showPhotos(devicePhotoList);
              }
            }
          });
    }
  }

  private List<DeviceAlbum> getAlbumsFromExternalGallery(Cursor pictureCursor) {
    // The album query returns one row per image, so each bucket appears once per image until
    // distinct keeps the first of each equal entry, in order.
    List<DeviceAlbum> deviceAlbumList = new ArrayList<>();
    // A null or empty cursor yields an empty list.
    if (pictureCursor != null && pictureCursor.getCount() > 0 && pictureCursor.moveToFirst()) {
      for(int i = 0; i < pictureCursor.getCount(); i++) {
        if (pictureCursor.moveToPosition(i)) {
          deviceAlbumList.add(new DeviceAlbum(pictureCursor.getInt(pictureCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)),
              pictureCursor.getString(pictureCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))));
        }
      }
      deviceAlbumList = CollectionsKt.toMutableList(CollectionsKt.distinct(deviceAlbumList));
      for (DeviceAlbum albumPhoto : deviceAlbumList) {
        // For each album a second query fetches its images newest first; the value at column index
        // 1 of the newest row is stored as its photo path and the JPEG-filtered row count as its
        // size.
        Cursor currentAlbumCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            MediaStore.Images.Media.BUCKET_ID + " = ?",
            new String[]{String.valueOf(albumPhoto.getId())},
            MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (currentAlbumCursor != null && !currentAlbumCursor.isClosed() && currentAlbumCursor.moveToFirst()) {
          albumPhoto.setPhotoPath(currentAlbumCursor.getString(1));
          albumPhoto.setPhotoCount(photoCountInAlbum(currentAlbumCursor));
          albumPhoto.setInternalStorage(false);
          currentAlbumCursor.close();
        }
      }

      Iterator<DeviceAlbum> iterator = deviceAlbumList.iterator();
      while (iterator.hasNext()) {
        DeviceAlbum album = iterator.next();
        // Albums with no JPEG images are removed, so buckets holding only other formats never
        // appear.
        if (album.getPhotoCount() <= 0) {
          iterator.remove();
        }
      }
    }

    return deviceAlbumList;
  }

  private List<DeviceAlbum> getAlbumsFromInternalGallery(Cursor pictureCursor) {
    // Same steps as the external version against the internal table, marking albums as internal;
    // it has no empty-cursor check because the loop does not run on zero rows.
    List<DeviceAlbum> deviceAlbumList = new ArrayList<>();
    if (pictureCursor != null) {
      for(int i = 0; i < pictureCursor.getCount(); i++) {
        if (pictureCursor.moveToPosition(i)) {
          deviceAlbumList.add(new DeviceAlbum(pictureCursor.getInt(pictureCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)),
              pictureCursor.getString(pictureCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))));
        }
      }
      deviceAlbumList = CollectionsKt.toMutableList(CollectionsKt.distinct(deviceAlbumList));
      for (DeviceAlbum albumPhoto : deviceAlbumList) {
        Cursor currentAlbumCursor = mContentResolver.query(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
            null,
            MediaStore.Images.Media.BUCKET_ID + " = ?",
            new String[]{String.valueOf(albumPhoto.getId())},
            MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (currentAlbumCursor != null && !currentAlbumCursor.isClosed() && currentAlbumCursor.moveToFirst()) {
          albumPhoto.setPhotoPath(currentAlbumCursor.getString(1));
          albumPhoto.setPhotoCount(photoCountInAlbum(currentAlbumCursor));
          albumPhoto.setInternalStorage(true);
          currentAlbumCursor.close();
        }
      }

      Iterator<DeviceAlbum> iterator = deviceAlbumList.iterator();
      while (iterator.hasNext()) {
        DeviceAlbum album = iterator.next();
        if (album.getPhotoCount() <= 0) {
          iterator.remove();
        }
      }
    }

    return deviceAlbumList;
  }

  private int photoCountInAlbum(Cursor imageCursor) {
    // Counts rows whose DATA value is non-null and whose path contains .jpeg, .jpg, .JPG or .JPEG
    // anywhere, e.g. "a.jpg.png" counts while "b.Jpg" does not; a null or closed cursor gives 0,
    // and the cursor is moved through every row.
    int count = 0;
    if (imageCursor != null && !imageCursor.isClosed()) {
      count = imageCursor.getCount();
      int filterCount = 0;
      for(int i = 0; i < count; i++) {
        imageCursor.moveToPosition(i);
        if (imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA))!=null) {
          DevicePhoto devicePhoto = new DevicePhoto(Uri.fromFile(new File(imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA)))));
          if (devicePhoto.getFilePath().contains(".jpeg") || devicePhoto.getFilePath().contains(".jpg") || devicePhoto.getFilePath().contains(".JPG") || devicePhoto.getFilePath().contains(".JPEG")) {
            filterCount ++;
          }
        }
      }
      return filterCount;
    }
    return 0;
  }

  private List<DevicePhoto> getPhotosFromGallery(Cursor imageCursor) {
    // Applies the same JPEG path filter as photoCountInAlbum and returns file URIs in cursor
    // order, which is newest first for the queries in getPhotos.
    List<DevicePhoto> devicePhotoList = new ArrayList<>();
    if (imageCursor != null && !imageCursor.isClosed()) {
      for(int i = 0; i < imageCursor.getCount(); i++) {
        imageCursor.moveToPosition(i);

        if (imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA))!=null) {
          DevicePhoto devicePhoto = new DevicePhoto(Uri.fromFile(new File(imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA)))));
          if (devicePhoto.getFilePath().contains(".jpeg") || devicePhoto.getFilePath().contains(".jpg") || devicePhoto.getFilePath().contains(".JPG") || devicePhoto.getFilePath().contains(".JPEG")) {
            devicePhotoList.add(devicePhoto);
          }
        }
      }
    }
    return devicePhotoList;
  }

  /**
   * @param internalImageCursor internal memory image list
   * @param externalImageCursor external memory image list
   * @return both lists combined, external images first
   */
  private List<DevicePhoto> getPhotosFromGalleries(Cursor internalImageCursor, Cursor externalImageCursor) {
    List<DevicePhoto> devicePhotoList = new ArrayList<>();
    // External photos are added only when both cursors are open; internal photos are read
    // regardless, and getPhotosFromGallery returns nothing for a closed cursor.
    if (!externalImageCursor.isClosed() && !internalImageCursor.isClosed()) {
      devicePhotoList.addAll(getPhotosFromGallery(externalImageCursor));
    }
    devicePhotoList.addAll(getPhotosFromGallery(internalImageCursor));

    return devicePhotoList;
  }

  private static void closeCursor(Cursor cursor) {
    // The null check is needed because ContentResolver.query can return null.
    if (cursor != null) {
      cursor.close();
    }
  }

}
