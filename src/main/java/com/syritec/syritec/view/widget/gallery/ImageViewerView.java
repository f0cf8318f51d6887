/*
 * Shows a list of picture URIs in a ViewPager, one zoomable Fresco drawee per page, with an
 * optional overlay view stacked above the pager. setUrls installs a fresh adapter, and each page
 * is tagged with its position so getCurrentPicture can find the visible drawee for the zoom
 * checks. Touch handling is split in two: onInterceptTouchEvent watches each gesture from its down
 * event and claims it once it turns into a vertical drag. After that, onTouchEvent moves the pager
 * with the finger and on release either calls the dismiss listener or animates the pager back.
 */
package com.syritec.syritec.view.widget.gallery;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.syritec.syritec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager of zoomable pictures with an optional overlay on top. A tap on a picture
 * shows or hides the overlay; a vertical swipe on an unzoomed picture past a quarter of the
 * height dismisses the viewer.
 */
public class ImageViewerView extends FrameLayout {

    private final ViewPager pager;
    /**
     * Distance in pixels a finger may move before it counts as a drag, scaled for the screen;
     * vertical travel must exceed it to start a dismiss swipe.
     */
    private final int touchSlop;
    private List<Uri> urls = new ArrayList<>();
    private View overlayView;
    private GenericDraweeHierarchyBuilder hierarchyBuilder;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnDismissListener onDismissListener;

    /**
     * Where the current gesture started, in this view's coordinates; both touch handlers measure
     * from here.
     */
    private float downX, downY;
    /**
     * Set once a gesture is claimed for dismissing, and cleared on the next down, up or cancel.
     */
    private boolean isSwipingToDismiss;

    public ImageViewerView(Context context) {
        this(context, null);
    }

    public ImageViewerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pictures and shows the one at startPosition.
     */
    public void setUrls(List<Uri> urls, int startPosition) {
        // The list is kept as given, and the adapter reads the count and the URIs from it
        // directly.
        this.urls = urls;
        pager.setAdapter(new ImagesPagerAdapter());
        pager.setCurrentItem(startPosition, false);
        // A ViewPager reports only a change, and a new adapter starts on page 0, so that page is
        // reported here.
        if (pager.getCurrentItem() == 0 && !urls.isEmpty() && pageChangeListener != null) {
            pageChangeListener.onPageSelected(0);
        }
    }

    public int getCount() {
        return urls.size();
    }

    public int getCurrentItemPosition() {
        return pager.getCurrentItem();
    }

    /**
     * Laid over the pictures, filling the view. It replaces an earlier overlay.
     */
    public void setOverlayView(View view) {
        if (overlayView != null) {
            removeView(overlayView);
        }
        overlayView = view;
        // Added after the pager, so it is drawn above it; toggleOverlay hands this view to
        // AnimationUtils.animateVisibility.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Used for the pictures set from now on. The pictures are always fitted whole into the
     * screen.
     */
    public void setCustomDraweeHierarchyBuilder(GenericDraweeHierarchyBuilder hierarchyBuilder) {
        this.hierarchyBuilder = hierarchyBuilder;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        // The old listener is removed first, so a replaced one stops receiving page events.
        if (this.pageChangeListener != null) {
            pager.removeOnPageChangeListener(this.pageChangeListener);
        }
        this.pageChangeListener = pageChangeListener;
        pager.addOnPageChangeListener(pageChangeListener);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public boolean isScaled() {
        // Only the page on screen counts; the result is false while no page with the current
        // position is attached.
        ZoomableDraweeView currentPicture = getCurrentPicture();
        return currentPicture != null && currentPicture.isScaled();
    }

    public void resetScale() {
        ZoomableDraweeView currentPicture = getCurrentPicture();
        if (currentPicture != null) {
            currentPicture.resetScale();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Sees every event before the children do; returning true takes the rest of the gesture
        // away from the pager and the pictures.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isSwipingToDismiss = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Mostly vertical one-finger drags on an unzoomed picture are taken for dismissing;
                // horizontal ones stay with the pager.
                if (!isScaled() && event.getPointerCount() == 1 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Example: with a slop of 16 px, a move of dx 5, dy 20 gets here, while dx 30,
                    // dy 20 does not.
                    isSwipingToDismiss = true;
                }
                break;
        }
        // Stays false for taps and sideways drags, so those reach the pager and the drawees
        // unchanged.
        return isSwipingToDismiss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a claimed swipe, the default FrameLayout handling applies.
        if (!isSwipingToDismiss) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The pager follows the finger's vertical offset from the down point; the overlay
                // stays in place.
                pager.setTranslationY(event.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSwipingToDismiss = false;
                // Example: in a view 2000 px high, the pager must have moved more than 500 px up
                // or down to dismiss; otherwise, or with no listener, it slides back to 0.
                if (Math.abs(pager.getTranslationY()) > getHeight() / 4f && onDismissListener != null) {
                    onDismissListener.onDismiss();
                } else {
                    pager.animate().translationY(0).start();
                }
                break;
        }
        return true;
    }

    private ZoomableDraweeView getCurrentPicture() {
        // Pages carry their position as a tag; findViewWithTag compares with equals, so the boxed
        // Integer from getCurrentItem matches.
        View page = pager.findViewWithTag(pager.getCurrentItem());
        return page == null ? null : (ZoomableDraweeView) page.findViewById(R.id.zmDraweeView);
    }

    private void toggleOverlay() {
        if (overlayView != null) {
            AnimationUtils.animateVisibility(overlayView);
        }
    }

    private class ImagesPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.view_item_gallery, container, false);
            // The tag lets the current page be found again by its position.
            page.setTag(position);
            final ProgressBar progressBar = page.findViewById(R.id.progress_bar);
            ZoomableDraweeView picture = page.findViewById(R.id.zmDraweeView);
            if (hierarchyBuilder != null) {
                // The builder is shared by all pages and its scale type is overwritten here, so a
                // scale type set by the caller gives way to FIT_CENTER.
                picture.setHierarchy(hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).build());
            }
            // Decoded no larger than the screen, which is all a page can show unzoomed.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Passing the drawee's old controller lets Fresco reuse it instead of building a fresh
            // one.
            picture.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(urls.get(position))
                            .setResizeOptions(new ResizeOptions(displayMetrics.widthPixels, displayMetrics.heightPixels))
                            .build())
                    .setOldController(picture.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // The spinner is hidden whether the picture loads or fails;
                            // intermediate images leave it showing.
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            progressBar.setVisibility(View.GONE);
                        }
                    })
                    .build());
            // Only a tap on the picture itself toggles the overlay.
            picture.setOnClickListener(v -> toggleOverlay());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // ViewPager hands back the page view that instantiateItem returned, which
            // isViewFromObject also relies on.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
