/*
 * Lets the user apply one of nine colour filters to a single image, crop it, and return the
 * filtered result to the caller. The source image Uri comes in through the intent extra and is
 * held by the presenter, which passes a decoded bitmap back through showImage. That call rebuilds
 * the large GPU view and the strip of small filter previews. The chosen filter index lives in
 * mCurrentFilterIndex and is shared by the large view, the preview strip and tap handling. Done
 * renders the filtered view to a JPEG in the cache, copies EXIF from the source and finishes with
 * that file's Uri.
 */
package com.syritec.syritec.view.activity.edit.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;
import com.syritec.syritec.R;
import com.syritec.syritec.presenter.edit.image.ImageFiltersPresenter;
import com.syritec.syritec.presenter.view.edit.image.ImageFiltersView;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.widget.FilterPreviewView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

public class ImageFiltersActivity extends BasePresenterActivity<ImageFiltersPresenter, ImageFiltersView>
        implements ImageFiltersView, View.OnClickListener {
    public static final String IMAGE_URI_KEY = "IMAGE_URI_KEY";
    private static final String TAG = "ImageFiltersActivity";
    /**
     * Each row is {lookup-table drawable, display name}, and a row's position is the filter index
     * used as a preview's tag and in mCurrentFilterIndex. Row 0 holds 0 instead of a drawable, and
     * that 0 is never decoded because index 0 maps to an unfiltered GPUImageFilter.
     */
    private final int[][] filtersData = new int[][]{{0, R.string.none_filter},//default
            {R.drawable.syritec_photofilters_lookup_bq1, R.string.sweet_filter},
            {R.drawable.syritec_photofilters_lookup_cr2, R.string.tasty_filter},
            {R.drawable.syritec_photofilters_lookup_fr1, R.string.crispy_filter},
            {R.drawable.syritec_photofilters_lookup_fr3, R.string.juicy_filter},
            {R.drawable.syritec_photofilters_lookup_sw1, R.string.hearty_filter},
            {R.drawable.syritec_photofilters_lookup_tr3, R.string.spicy_filter},
            {R.drawable.syritec_photofilters_lookup_yu2, R.string.salty_filter},
            {R.drawable.syritec_photofilters_lookup_yu5, R.string.fresh_filter}};

    @BindView(R.id.fl_image_container)
    protected FrameLayout mImageContainer;
    @BindView(R.id.tvToolbarTitle)
    protected TextView mToolbarTitleTextView;
    @BindView(R.id.tvRightActionText)
    protected TextView mToolbarRightActionTextView;
    @BindView(R.id.ivActionLeftIcon)
    protected ImageView mBackButton;
    @BindView(R.id.ll_filters_container)
    protected LinearLayout mFiltersContainerLinearLayout;
    /**
     * Created in initImage rather than bound from the layout, so it stays null until the first
     * showImage call; onClick and onDoneClick rely on an image having been shown.
     */
    private GPUImageView mImageView;
    /**
     * Starts at 0, the no-filter row, and is not reset by showImage, so a new bitmap keeps the
     * filter the user chose earlier.
     */
    private int mCurrentFilterIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop started by onCropClick is handled here; a cancelled crop or any
        // other request leaves the current image as it is.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {
                // Runs before the presenter switches Uri, because the old source path is read from
                // the presenter; a failed EXIF copy is only logged and the cropped image is still
                // used.
                LocationUtils.copyExif(getPresenter().getImageUri().getPath(), UCrop.getOutput(data).getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }

            // From here on the presenter points at the cropped file, so a later crop and the EXIF
            // copy on Done both start from it.
            getPresenter().setImageUri(UCrop.getOutput(data));
        }
    }

    @Override
    public void showProgress(boolean active) {

    }

    @Override
    public void showImage(@NonNull Bitmap imageBitmap) {
        initImage(imageBitmap);
        initFiltersPreview(imageBitmap);
    }

    private void initImage(Bitmap imageBitmap) {
        // Drops the previous GPU view so that repeated calls, such as after a crop, leave exactly
        // one image view in the container.
        mImageContainer.removeAllViews();

        mImageView = new GPUImageView(getApplicationContext());
        initImageViewSize(imageBitmap);
        mImageContainer.addView(mImageView);

        mImageView.setImage(imageBitmap);
        // Reapplies the current selection, so the new bitmap shows the filter chosen before it
        // arrived.
        mImageView.setFilter(getImageFilterByIndex(mCurrentFilterIndex));
    }

    /**
     * Fits the bitmap inside the container while keeping its aspect ratio. The bitmap fills
     * whichever container dimension limits it first. For example, a 1080x1200
     * container and a 4000x3000 bitmap give 1080x810. The container must already be measured, or
     * both sizes are 0.
     */
    private void initImageViewSize(Bitmap imageBitmap) {
        float mImageContainerWidth = mImageContainer.getMeasuredWidth();
        float mImageContainerHeight = mImageContainer.getMeasuredHeight();

        float width = imageBitmap.getWidth();
        float height = imageBitmap.getHeight();

        float containerInRatio = mImageContainerWidth / width;
        float containerOutRatio = mImageContainerHeight / height;
        float imageRatio = width / height;

        if (containerInRatio < containerOutRatio) {
            width = (int) (width * containerInRatio);
            height = (int) (width / imageRatio);
        } else {
            height = (int) (height * containerOutRatio);
            width = (int) (height * imageRatio);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height);
        params.gravity = Gravity.CENTER;

        mImageView.setLayoutParams(params);
    }

    private void initFiltersPreview(Bitmap imageBitmap) {
        // Cleared first so every showImage call leaves exactly one preview per filtersData row.
        mFiltersContainerLinearLayout.removeAllViews();

        for (int i = 0; i < filtersData.length; i++) {
            FilterPreviewView filterPreviewView = new FilterPreviewView(getApplicationContext());
            int width = getResources().getDimensionPixelSize(R.dimen.filter_item_width);
            int height = getResources().getDimensionPixelSize(R.dimen.filter_item_height);
            GPUImageFilter imageFilterByIndex = getImageFilterByIndex(i);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            filterPreviewView.setLayoutParams(layoutParams);
            filterPreviewView.setImageBitmap(imageBitmap);
            filterPreviewView.setFilterName(getString(filtersData[i][1]));
            filterPreviewView.setOnClickListener(this);
            // The tag is the row index; onClick reads it back to choose the filter.
            filterPreviewView.setTag(i);
            // Each preview gets its own filter instance, because getImageFilterByIndex decodes the
            // lookup drawable again on every call.
            filterPreviewView.setFilter(imageFilterByIndex);

            // Only the preview matching the current index starts selected; for example, with index
            // 3 chosen before a crop, the fourth preview is marked after the rebuild.
            if (mCurrentFilterIndex == i) {
                filterPreviewView.setSelected(true);
            }

            mFiltersContainerLinearLayout.addView(filterPreviewView);
        }
    }

    @Override
    public ImageFiltersPresenter providePresenter() {
        // Callers must put the source image Uri under IMAGE_URI_KEY, since the presenter is built
        // from that extra.
        return new ImageFiltersPresenter((Uri) getIntent().getParcelableExtra(IMAGE_URI_KEY), this);
    }

    @OnClick(R.id.ivActionLeftIcon)
    public void onActionBackClick(View actionButton) {
        onBackPressed();
    }

    @OnClick(R.id.tvRightActionText)
    public void onDoneClick(View actionButton) {
        String outputDirPath = getCacheDir().getAbsolutePath();
        // Named from the current time in milliseconds, so successive saves get separate files.
        String cropImageFileName = String.valueOf(new Date().getTime()) + ".jpg";

        // saveToPictures would put the file under the shared Pictures folder, so the filtered
        // picture is written to the cache here.
        File outputFile = new File(outputDirPath, cropImageFileName);
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            // capture renders the GPU view with its current filter into a bitmap, which is written
            // as a JPEG at the highest quality setting.
            mImageView.capture().compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.fromFile(outputFile);
        try {
            // The JPEG written by Bitmap.compress carries no EXIF, so metadata is copied from the
            // presenter's current source, which is the cropped file if a crop was done.
            LocationUtils.copyExif(getPresenter().getImageUri().getPath(), uri.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent resultIntent = new Intent();
        // Callers read the result under this literal key, which is not IMAGE_URI_KEY.
        resultIntent.putExtra("RESULT_IMAGE_URI_KEY", uri);

        setResult(RESULT_OK, resultIntent);

        finish();
    }

    @OnClick(R.id.crop)
    public void onCropClick(View actionButton) {
        String cropImageFileName = String.valueOf(new Date().getTime()) + ".jpg";
        // The crop is written to a new time-named file in the cache, and the result comes back to
        // onActivityResult with UCrop.REQUEST_CROP.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), cropImageFileName));

        UCrop uCrop = UCrop.of(getPresenter().getImageUri(), outputUri);

        UCrop.Options options = new UCrop.Options();

        // Free-style mode lets the user drag the crop frame to any aspect ratio.
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setToolbarTitle(getString(R.string.crop));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorAccent));

        uCrop.withOptions(options).start(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_image_filters;
    }

    @Override
    public void onClick(View view) {
        // Tapping the already selected preview does nothing, so the filter isn't rebuilt
        // needlessly.
        if (!view.isSelected()) {
            // Every child is cleared before the tapped one is marked, so exactly one preview stays
            // selected.
            for (int i = 0; i < mFiltersContainerLinearLayout.getChildCount(); i++) {
                mFiltersContainerLinearLayout.getChildAt(i).setSelected(false);
            }
            view.setSelected(true);

            // Unboxes the Integer row index set in initFiltersPreview.
            int filterIndex = (int) view.getTag();
            mCurrentFilterIndex = filterIndex;
            mImageView.setFilter(getImageFilterByIndex(filterIndex));
        }
    }

    /**
     * Returns a new filter on each call. Index 0 gives the pass-through GPUImageFilter, and any
     * other index gives a lookup filter fed with that row's drawable decoded from resources. The
     * index must lie within filtersData.
     */
    private GPUImageFilter getImageFilterByIndex(int filterIndex) {
        if (filterIndex == 0) {
            return new GPUImageFilter();
        } else {
            GPUImageLookupFilter imageLookupFilter = new GPUImageLookupFilter();
            imageLookupFilter.setBitmap(BitmapFactory.decodeResource(getResources(), filtersData[filterIndex][0]));

            return imageLookupFilter;
        }
    }

    private void initToolbar() {
        // Called from onCreate after super.onCreate, so the toolbar views must already be bound by
        // then.
        mToolbarTitleTextView.setText(R.string.edit);

        mToolbarRightActionTextView.setText(R.string.done);
        mToolbarRightActionTextView.setVisibility(View.VISIBLE);

        mBackButton.setImageResource(R.drawable.arr_back_white);
        mBackButton.setVisibility(View.VISIBLE);
    }
}
