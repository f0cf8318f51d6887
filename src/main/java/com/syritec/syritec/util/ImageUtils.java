package com.syritec.syritec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.syritec.syritec.model.dto.Avatar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image loading through the Fresco pipeline and image file work. Loaded images are delivered to
 * the subscriber on the main thread. Images are decoded as stored: the EXIF orientation is not
 * applied while loading, getRightAngleImage applies it to a file.
 */
public class ImageUtils {

    private static final int JPEG_QUALITY = 90;

    public static void loadImage(Uri uri, DataSubscriber<CloseableReference<CloseableImage>> subscriber) {
        fetch(ImageRequestBuilder.newBuilderWithSource(uri)
                .setRotationOptions(RotationOptions.disableRotation()), subscriber);
    }

    /**
     * Decodes the image scaled down to about the given size.
     */
    public static void loadImage(Uri uri, ResizeOptions resizeOptions, DataSubscriber<CloseableReference<CloseableImage>> subscriber) {
        fetch(ImageRequestBuilder.newBuilderWithSource(uri)
                .setRotationOptions(RotationOptions.disableRotation())
                .setResizeOptions(resizeOptions), subscriber);
    }

    public static void loadImage(String url, DataSubscriber<CloseableReference<CloseableImage>> subscriber) {
        loadImage(Uri.parse(url), subscriber);
    }

    /**
     * The image from Fresco's caches, or loaded when it is not there yet.
     */
    public static void getImageBitmapFromCache(String url, BaseBitmapDataSubscriber subscriber) {
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(url), null)
                .subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }

    private static void fetch(ImageRequestBuilder builder, DataSubscriber<CloseableReference<CloseableImage>> subscriber) {
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(builder.build(), null);
        dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Loads the image and adds it to the device's pictures (MediaStore), named after the last
     * segment of the uri.
     */
    public static void saveImageToFileSystem(final Uri uri) {
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(uri), null)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        // The bitmap is only valid during this call, so it is stored here.
                        MediaStore.Images.Media.insertImage(ApplicationState.getContext().getContentResolver(),
                                bitmap, getFileName(uri), null);
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (dataSource.getFailureCause() != null) {
                            dataSource.getFailureCause().printStackTrace();
                        }
                    }
                }, CallerThreadExecutor.getInstance());
    }

    /**
     * Writes the bitmap as a JPEG to the path, replacing what is there.
     */
    public static void saveBitmapToFileSystem(Bitmap bitmap, String filePath) {
        try (FileOutputStream output = new FileOutputStream(filePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * File name of the image the uri points to, e.g. IMG_0001.jpg.
     */
    public static String getFileName(Uri uri) {
        return uri.getLastPathSegment();
    }

    /**
     * Turns the image file upright as its EXIF orientation asks and writes it back. The written
     * file has no EXIF data left; a file already upright is not touched.
     */
    public static void getRightAngleImage(String filePath) {
        int degrees;
        try {
            int orientation = new ExifInterface(filePath)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = getRotationDegrees(orientation);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (degrees == 0) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        saveBitmapToFileSystem(rotated, filePath);
    }

    private static int getRotationDegrees(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Deletes the image files the app put in its cache directory (scaled and edited photos). Folders
     * there, such as Fresco's disk cache, are kept.
     */
    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * The avatar size that fits the view's width: small up to a third of the screen width, medium
     * up to two thirds, large above.
     */
    public static String getPictureForViewSize(View view, Avatar avatar) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int width = view.getWidth();
        if (width <= screenWidth / 3) {
            return avatar.getPresentAvatarFromType(Avatar.Type.SMALL);
        } else if (width <= screenWidth * 2 / 3) {
            return avatar.getPresentAvatarFromType(Avatar.Type.MEDIUM);
        }
        return avatar.getPresentAvatarFromType(Avatar.Type.LARGE);
    }
}
