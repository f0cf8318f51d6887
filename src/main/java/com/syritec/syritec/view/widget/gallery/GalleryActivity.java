/*
 * A base class for full-screen image galleries shown in an ImageViewerView. Subclasses supply the
 * presenter and view types. This class configures the viewer in onCreate, runs an uptime event
 * while the screen is in the foreground, and returns the starting and final photo positions as the
 * activity result when the user leaves. Back first undoes any zoom, and only a back press on an
 * unscaled image finishes the activity. Dismissing the viewer goes through the same path.
 */
package com.syritec.syritec.view.widget.gallery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.syritec.syritec.R;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;

/**
 * Helper activity to view a gallery of images in full-screen mode with the ability to scroll horizontally
 * through the collection.
 */
public abstract class GalleryActivity<P extends TiPresenter<V>, V extends TiView> extends BasePresenterActivity<P, V>
        implements ViewPager.OnPageChangeListener, RecyclerViewPager.OnPageChangedListener {

    @BindView(R.id.image_viewer_view)
    protected ImageViewerView mImageViewer;
    protected boolean mIsReturning;

    public static final String PHOTO_STARTING_POSITION_KEY = "photo_starting_position_key";
    public static final String PHOTO_RESULTING_POSITION_KEY = "photo_resulting_position_key";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mImageViewer is used right after this call, so it must be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        /*
         * Set the builder to customize the <GenericDraweHierarchy>
         */
        mImageViewer.setCustomDraweeHierarchyBuilder(getHierarchyBuilder());

        // The activity itself receives page changes, since it implements both page-listener
        // interfaces.
        mImageViewer.setPageChangeListener(this);

        /*
         * Dismissing the viewer behaves like pressing back
         */
        mImageViewer.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                onBackPressed();
            }
        });

        /*
         * Black background behind the images
         */
        mImageViewer.setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started here and stopped in onPause, so the event covers only the time the gallery is in
        // the foreground.
        FlurryManager.TrackUptimeEvent.trackEvent("MainGalleryUptime");
    }

    @Override
    protected void onPause() {
        super.onPause();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("MainGalleryUptime");
    }

    @Override
    public void onBackPressed() {
        // On a zoomed image, back only resets the scale, so leaving takes two presses.
        if (mImageViewer.isScaled()) {
            mImageViewer.resetScale();
        } else {
            // Set before the result is built and the activity finishes. Nothing here resets it.
            mIsReturning = true;
            Intent resultData = new Intent();
            resultData.putExtra(PHOTO_STARTING_POSITION_KEY, getPhotoStartingPosition());
            resultData.putExtra(PHOTO_RESULTING_POSITION_KEY, mImageViewer.getCurrentItemPosition());
            // Runs before setResult so subclasses can add extras to the same intent. For example,
            // opened at 3 and swiped to 5, the result carries 3 and 5 plus whatever the hook adds.
            onSetDataForResult(resultData);
            setResult(RESULT_OK, resultData);
            super.onBackPressed();
        }
    }

    /**
     * A no-op hook for subclasses that need to return more data.
     */
    protected void onSetDataForResult(Intent data) {
        // Do nothing
    }

    protected int getPhotoStartingPosition() {
        // Falls back to 0 when the launching intent did not pass a starting position.
        return getIntent().getIntExtra(PHOTO_STARTING_POSITION_KEY, 0);
    }

    /**
     * Creates the hierarchy builder used for the viewer images.
     * The rounding params are created but not applied to the returned builder.
     */
    private GenericDraweeHierarchyBuilder getHierarchyBuilder() {

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);

        return GenericDraweeHierarchyBuilder.newInstance(getResources());
    }

    @Override
    public int getLayout() {
        // This layout must contain image_viewer_view for the binding to succeed.
        return R.layout.activity_paged_photo_gallery;
    }
}
