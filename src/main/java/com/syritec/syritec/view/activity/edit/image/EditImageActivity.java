/*
 * Lets the user decorate one image before returning it. The image URI and an optional caption
 * arrive as intent extras, Fresco shows the image, and a StickersView over it holds movable
 * stickers. The bottom buttons toggle either a stickers list or a caption editor in one shared
 * container, tracked by mCurrentState, or open a filters screen whose result URI replaces the
 * image. Done reloads the image at upload size, paints the sticker layer onto a copy, writes it as
 * a JPEG in the cache directory, copies EXIF data over and returns the new file URI, caption and
 * original position as the result.
 */
package com.syritec.syritec.view.activity.edit.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.syritec.syritec.R;
import com.syritec.syritec.stickers.motionviews.viewmodel.Layer;
import com.syritec.syritec.stickers.motionviews.widget.StickersView;
import com.syritec.syritec.stickers.motionviews.widget.entity.ImageEntity;
import com.syritec.syritec.stickers.motionviews.widget.entity.MotionEntity;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.TutorialManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.dialog.tutorial.BaseTutorialDialog;
import com.syritec.syritec.view.fragment.edit.image.AddImageCaptionFragment;
import com.syritec.syritec.view.fragment.edit.image.StickersListFragment;
import com.syritec.syritec.view.util.OverlayTutorialManager;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import jp.wasabeef.blurry.Blurry;

public class EditImageActivity extends BaseActivity implements StickersListFragment.StickersListFragmentListener, AddImageCaptionFragment.AddCaptionFragmentListener {

    /**
     * Intent extra keys: the image URI and caption are read on start and written back in the
     * result, RESULT_IMAGE_URI_KEY is read from the filters result, and the position is passed
     * back unchanged to the caller.
     */
    public static final String IMAGE_URI_KEY = "IMAGE_URI_KEY";
    public static final String RESULT_IMAGE_URI_KEY = "RESULT_IMAGE_URI_KEY";
    public static final String IMAGE_CAPTION_KEY = "IMAGE_CAPTION_KEY";
    public static final String IMAGE_POSITION_KEY = "IMAGE_POSITION_KEY";
    /**
     * Matched in onActivityResult to pick up the filtered image.
     */
    private static final int IMAGE_FILTERS_REQUEST_CODE = 1;
    private static final String TAG = EditImageActivity.class.getSimpleName();


    @BindView(R.id.rlEditImageContainer)
    RelativeLayout rlParentContainer;

    @BindView(R.id.sdv_image)
    protected SimpleDraweeView mImageSimpleDraweeView;

    @BindView(R.id.main_motion_view)
    protected StickersView mStickersView;

    @BindView(R.id.tv_post_caption)
    protected TextView mPhotoCaptionTextView;

    @BindView(R.id.iv_garbage)
    protected ImageView mGarbageImageView;

    @BindView(R.id.tv_stickers)
    protected TextView mStickersTextView;

    @BindView(R.id.tv_caption)
    protected TextView mCaptionTextView;

    @BindView(R.id.tv_filters)
    protected TextView mFiltersTextView;

    private StickersListFragment mStickersListFragment;
    private AddImageCaptionFragment mAddImageCaptionFragment;
    private Uri mImageUri;
    /**
     * Which panel is open in layers_container. Each toggle handler compares against it to choose
     * between hiding and showing, so it must be updated whenever a fragment is removed or
     * replaced.
     */
    private state mCurrentState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null, in which case initImage loads nothing.
        mImageUri = getIntent().getParcelableExtra(IMAGE_URI_KEY);
        String caption = getIntent().getStringExtra(IMAGE_CAPTION_KEY);
        // An empty or missing caption leaves the label's layout text in place.
        if (!TextUtils.isEmpty(caption)) {
            mPhotoCaptionTextView.setText(caption);
        }

        getRightToolbarActionText().setText(R.string.done);
        getRightToolbarActionText().setVisibility(View.VISIBLE);

        // initViews must run before any click arrives, so that both fragments and mCurrentState
        // exist. The image and sticker setup only register listeners that fire later, after
        // layout.
        initImage(mImageUri);
        initViews();
        initStickersView();
        initActionButtons();
    }

    /**
     * Shows the edit tutorial overlay, blurs the whole container while it is visible and removes
     * the blur when it is dismissed. initImage calls this each time a final image is set.
     */
    private void initOverlayTutorial() {
        OverlayTutorialManager.showEditExplore(this, new BaseTutorialDialog.TutorialDismissListener() {
            @Override
            public void onTutorialDismiss() {
                Blurry.delete(rlParentContainer);
                Blurry.delete(rlParentContainer);
            }
        }, new OverlayTutorialManager.TutorialShowStatusListener() {
            @Override
            public void onTutorialShowNow() {
                // Deferred through the container's message queue rather than run directly inside
                // the show callback.
                rlParentContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        Blurry.with(EditImageActivity.this).radius(1).sampling(5).onto(rlParentContainer);
                        Blurry.with(EditImageActivity.this).radius(10).sampling(5).onto(rlParentContainer);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IMAGE_FILTERS_REQUEST_CODE:
                // A cancelled filters screen, or one that returns no URI, keeps the current image.
                // Otherwise the new URI replaces mImageUri, so Done later saves the filtered
                // version.
                if (data != null && data.getParcelableExtra(RESULT_IMAGE_URI_KEY) != null) {
                    mImageUri = data.getParcelableExtra(RESULT_IMAGE_URI_KEY);
                    initImage(mImageUri);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started here and stopped in onStop under the same event name, so both strings must stay
        // equal.
        FlurryManager.TrackUptimeEvent.trackEvent("EditPhotoUptime");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("EditPhotoUptime");
    }

    @Override
    public void onStickerSelected(final int stickerResourceId, final RectF rect, final float scale) {
        mCurrentState = state.none;
        hideCurrentFragment(mStickersListFragment);
        addSticker(stickerResourceId, rect, scale);
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void onCaptionAdded(String caption) {
        mPhotoCaptionTextView.setText(caption);
    }

    @Override
    public void onActionDone() {
        mCurrentState = state.none;
        hideCurrentFragment(mAddImageCaptionFragment);
    }

    @OnClick(R.id.tv_stickers)
    public void onStickersClick(View v) {
        if (mCurrentState == state.stickers) {
            hideCurrentFragment(mStickersListFragment);
            mCurrentState = state.none;
        } else {
            switchFragments(mStickersListFragment);
            mCurrentState = state.stickers;
        }
    }

    @OnClick(R.id.tvRightActionText)
    public void onDoneClickListener() {
        if (!mStickersView.getEntities().isEmpty() && !TutorialManager.isStickersAlertShown()) {
            AlertDialogFragment.getAlertDialog(getString(R.string.stickers_alert_title), getString(R.string.stickers_alert_message))
                    .show(getSupportFragmentManager(), null);
            TutorialManager.setStickersAlertShown(true);
            return;
        }
        // Both sides use the same upload_image_size limit that initImage uses.
        final ResizeOptions resizeOptions = new ResizeOptions(getResources().getInteger(R.integer.upload_image_size), getResources().getInteger(R.integer.upload_image_size));
        ImageUtils.loadImage(mImageUri, resizeOptions, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // A Canvas can only draw into a mutable bitmap, so the stickers go onto a mutable
                // ARGB_8888 copy.
                final Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Runs before draw, so the view is rendered with no entity selected.
                mStickersView.unselectEntity();

                // draw the stickers over the image, scaled from view size to bitmap size
                Canvas canvas = new Canvas(mutableBitmap);
                float widthRatio = (float) mutableBitmap.getWidth() / mStickersView.getMeasuredWidth();
                float heightRatio = (float) mutableBitmap.getHeight() / mStickersView.getMeasuredHeight();
                // The larger ratio scales both axes equally, so stickers keep their proportions. A
                // 1080x1440 bitmap under a 720x960 view gives 1.5 on both axes; a 1080x1080 bitmap
                // gives max(1.5, 1.125) = 1.5.
                float ratio = Math.max(widthRatio, heightRatio);
                // Moves the view so its centre lands on the bitmap centre. For 1080x1440 and
                // 720x960 this is (180, 240); the scale below is then applied around the view's
                // own centre (360, 480).
                float dx = (canvas.getWidth() - mStickersView.getMeasuredWidth()) / 2.0F;
                float dy = (canvas.getHeight() - mStickersView.getMeasuredHeight()) / 2.0F;
                canvas.translate(dx, dy);
                canvas.scale(ratio, ratio, mStickersView.getMeasuredWidth() / 2.0F, mStickersView.getMeasuredHeight() / 2.0F);
                mStickersView.draw(canvas);

                // The timestamp gives each save its own file name in the cache directory.
                String filePath = new File(getCacheDir(), "image" + new Date().getTime() + ".jpg").getAbsolutePath();
                Log.d(TAG, "filePath = " + filePath);
                ImageUtils.saveBitmapToFileSystem(mutableBitmap, filePath);

                try {
                    // Treats the URI's path as a file path. An IOException is only printed, and
                    // the save still completes.
                    LocationUtils.copyExif(mImageUri.getPath(), filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The result and finish are posted to the UI thread, because ImageUtils.loadImage
                // decides which thread this callback runs on.
                EditImageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Intent intent = new Intent();
                        intent.putExtra(IMAGE_URI_KEY, Uri.fromFile(new File(filePath)));
                        intent.putExtra(IMAGE_CAPTION_KEY, mPhotoCaptionTextView.getText());
                        // Passes back the position from the starting intent, or 0 when it was
                        // absent.
                        intent.putExtra(IMAGE_POSITION_KEY, getIntent().getIntExtra(IMAGE_POSITION_KEY, 0));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        });
    }

    @OnClick(R.id.tv_caption)
    public void onCaptionClick(View v) {
        if (mCurrentState == state.caption) {
            hideCurrentFragment(mAddImageCaptionFragment);
            mCurrentState = state.none;
        } else {
            // Arguments are set only for a non-empty caption. setCaption below passes the text in
            // either case.
            if (!TextUtils.isEmpty(mPhotoCaptionTextView.getText().toString())) {
                Bundle args = new Bundle();
                args.putString("caption_title_key", mPhotoCaptionTextView.getText().toString());
                mAddImageCaptionFragment.setArguments(args);
            }
            mAddImageCaptionFragment.setCaption(mPhotoCaptionTextView.getText().toString());
            mPhotoCaptionTextView.setText("");
            switchFragments(mAddImageCaptionFragment);
            mCurrentState = state.caption;
        }
    }

    @OnClick(R.id.tv_filters)
    public void onFiltersClick(View v) {
        // Opens filters on the current image. The filtered URI comes back through onActivityResult
        // under IMAGE_FILTERS_REQUEST_CODE.
        Intent filtersIntent = new Intent(getApplicationContext(), ImageFiltersActivity.class);
        filtersIntent.putExtra(IMAGE_URI_KEY, mImageUri);
        startActivityForResult(filtersIntent, IMAGE_FILTERS_REQUEST_CODE);
    }

    /**
     * Gives the three button icons one shared bounds rect, sized to the largest width and height
     * among them, so the labels sit under equally sized icons. The casts require each drawable
     * resource to be a bitmap.
     */
    private void initActionButtons() {
        BitmapDrawable stickersDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_stickers);
        BitmapDrawable captionDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_caption);
        BitmapDrawable filtersDrawable = (BitmapDrawable) ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_layers);

        int maxHeight = max(stickersDrawable.getBitmap().getHeight(), captionDrawable.getBitmap().getHeight(), filtersDrawable.getBitmap().getHeight());
        int maxWidth = max(stickersDrawable.getBitmap().getWidth(), captionDrawable.getBitmap().getWidth(), filtersDrawable.getBitmap().getWidth());

        Rect bounds = new Rect(0, 0, maxWidth, maxHeight);

        stickersDrawable.setBounds(bounds);
        captionDrawable.setBounds(bounds);
        filtersDrawable.setBounds(bounds);

        // setCompoundDrawables uses the bounds set above rather than each drawable's intrinsic
        // size.
        mStickersTextView.setCompoundDrawables(null, stickersDrawable, null, null);
        mCaptionTextView.setCompoundDrawables(null, captionDrawable, null, null);
        mFiltersTextView.setCompoundDrawables(null, filtersDrawable, null, null);

    }

    /**
     * Returns the largest argument, e.g. max(48, 64, 56) = 64. Zero arguments throw
     * IllegalArgumentException.
     */
    private int max(int... nums) {
        if (nums == null || nums.length == 0) {
            throw new IllegalArgumentException("argument must be a non empty array");
        } else if (nums.length == 1) {
            return nums[0];
        }
        int max = nums[0];
        for (int i = 1; i < nums.length; i++) {
            if (max < nums[i]) {
                max = nums[i];
            }
        }
        return max;
    }

    /**
     * The garbage area and the callbacks need measured positions, so they are set on the first
     * global layout pass. The listener then removes itself so it runs only once.
     */
    private void initStickersView() {
        //чтобы получить размеры у только что созданного Views
        mGarbageImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mGarbageImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mStickersView.setGarbageAreaRect(getGarbageAreaRect());
                mStickersView.setStickersViewCallback(new StickersViewListener());
            }
        });
    }

    /**
     * Builds the drop zone in StickersView coordinates. The garbage icon's visible rect is shifted
     * up by the StickersView's top, then grown by half the icon width on every side. For example,
     * an icon at 1800..1896, 96 px wide, with the StickersView at y 200, gives 1552..1744
     * vertically.
     */
    private Rect getGarbageAreaRect() {
        final int location[] = new int[2];
        mStickersView.getLocationOnScreen(location);
        final Rect tempBounds = new Rect();
        mGarbageImageView.getGlobalVisibleRect(tempBounds);
        tempBounds.top -= location[1];
        tempBounds.bottom -= location[1];
        int offset = mGarbageImageView.getMeasuredWidth() / 2;
        tempBounds.top -= offset;
        tempBounds.bottom += offset;
        tempBounds.left -= offset;
        tempBounds.right += offset;
        return tempBounds;
    }

    /**
     * Posted to the StickersView so its width and height are known when the entity is created. The
     * bitmap is decoded at full resource size on each add.
     */
    private void addSticker(final int stickerResourceId, final RectF rect, final float scale) {
        mStickersView.post(new Runnable() {
            @Override
            public void run() {
                Layer layer = new Layer();
                Bitmap bitmap = BitmapFactory.decodeResource(
                        getResources(),
                        stickerResourceId
                );
                ImageEntity entity = new ImageEntity(layer, bitmap, mStickersView.getWidth(), mStickersView.getHeight());
                mStickersView.addEntityToPosition(entity, rect, scale);
            }
        });
    }

    /**
     * replace swaps out whichever fragment is in layers_container, so only one panel shows at a
     * time.
     */
    private void switchFragments(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.layers_container, fragment).commit();
    }

    private void hideCurrentFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    /**
     * Null URIs are ignored. The clip rect is refreshed both after the next layout and when the
     * final image arrives, since the drawn image bounds depend on both.
     */
    private void initImage(Uri imageUri) {
        if (imageUri != null) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri)
                    .setResizeOptions(new
                            ResizeOptions(getResources().getInteger(R.integer.upload_image_size), getResources().getInteger(R.integer.upload_image_size)))
                    .build();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            updateMotionViewClipRect();
                            // Runs for every final image, including after a filter is applied.
                            initOverlayTutorial();
                        }
                    })
                    .setImageRequest(request);
            AbstractDraweeController controller = controllerBuilder.build();
            mImageSimpleDraweeView.setController(controller);
            mImageSimpleDraweeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mImageSimpleDraweeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    updateMotionViewClipRect();

                }
            });
        }
    }

    /**
     * Passes the drawn image's bounds inside the drawee to the StickersView as its clip rect, so
     * empty margins around a fitted image are left out.
     */
    private void updateMotionViewClipRect() {
        RectF clipRect = new RectF();
        mImageSimpleDraweeView.getHierarchy().getActualImageBounds(clipRect);
        mStickersView.setClipRect(clipRect);
    }

    /**
     * The same two fragment instances are added and removed on every toggle.
     */
    private void initViews() {
        mCurrentState = state.none;
        mAddImageCaptionFragment = new AddImageCaptionFragment();
        mStickersListFragment = new StickersListFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_image;
    }

    /**
     * none means no panel is in layers_container.
     */
    private enum state {none, stickers, caption}

    /**
     * While a sticker is dragged, the garbage icon replaces the three buttons. The icon is tinted
     * with the error colour while the sticker hovers over the drop zone.
     */
    private class StickersViewListener implements StickersView.StickersViewCallback {

        @Override
        public void onEntityDraggingStart(MotionEntity entity) {
            mGarbageImageView.setVisibility(View.VISIBLE);
            mStickersTextView.setVisibility(View.INVISIBLE);
            mCaptionTextView.setVisibility(View.INVISIBLE);
            mFiltersTextView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onEntityDraggingStop(MotionEntity entity) {
            mGarbageImageView.setVisibility(View.INVISIBLE);
            mStickersTextView.setVisibility(View.VISIBLE);
            mCaptionTextView.setVisibility(View.VISIBLE);
            mFiltersTextView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEntityDoubleTap(MotionEntity entity) {
            //ничего не делаем
        }

        @Override
        public void onEntitySelected(MotionEntity entity) {
            //ничего не делаем
        }

        @Override
        public void onStartHoveringGarbageArea() {
            mGarbageImageView.getDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.edit_text_error), PorterDuff.Mode.SRC_IN);
        }

        @Override
        public void onStopHoveringGarbageArea() {
            mGarbageImageView.getDrawable().clearColorFilter();
        }

        @Override
        public void onEntityDeleted(MotionEntity entity) {
            // Clears the hover tint once a sticker has been deleted.
            mGarbageImageView.getDrawable().clearColorFilter();
        }

    }
}
