/*
 * Shows sticker drawables as tappable cells in a FlexboxLayout. On a tap it reports the sticker's
 * resource id, its scaled rectangle relative to this fragment's root view, and its scale to the
 * host activity. The presenter supplies the ids through showStickers. Each ImageView keeps its id
 * as a tag, which onClick reads back. The host must implement StickersListFragmentListener; it is
 * held from onAttach to onDetach.
 */
package com.syritec.syritec.view.fragment.edit.image;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.presenter.edit.image.StickersListPresenter;
import com.syritec.syritec.presenter.view.edit.image.StickerListView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.fragment.base.BaseFragment;

public class StickersListFragment extends BaseFragment<StickersListPresenter, StickerListView> implements StickerListView, View.OnClickListener {

    private static final String TAG = StickersListFragment.class.getSimpleName();

    @BindView(R.id.flex_box_stickers)
    protected FlexboxLayout mStickersFlexboxLayout;

    /**
     * Set in onAttach and nulled in onDetach; while it is null, onClick skips the callback.
     */
    private StickersListFragmentListener mStickersListFragmentListener;

    public interface StickersListFragmentListener {
        void onStickerSelected(int resId, RectF imageBounds, float rate);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof StickersListFragmentListener) {
            mStickersListFragmentListener = (StickersListFragmentListener) activity;
        } else {
            throw new IllegalStateException("Caller activity should implement " + StickersListFragmentListener.class.getSimpleName() + " interface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mStickersListFragmentListener = null;
    }

    @Override
    public StickersListPresenter providePresenter() {
        // The host is also cast to BasePresenterActivity, so it has to extend that class as well
        // as implement the listener.
        return new StickersListPresenter(getContext().getResources(), ((BasePresenterActivity) getActivity()));
    }

    @Override
    public void updateToolbar() {
        //Do nothing
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stickers_list;
    }

    @Override
    public void showProgress(boolean isShow) {
    }

    @Override
    public void showStickers(int[] resIds) {
        // A null array leaves the current stickers in place; an empty array clears them all.
        if (resIds != null) {
            mStickersFlexboxLayout.removeAllViews();
            for (int resId : resIds) {
                ImageView imageView = createImageView();
                imageView.setImageResource(resId);
                // The tag is boxed to an Integer, which matches the cast in onClick.
                imageView.setTag(resId);
                mStickersFlexboxLayout.addView(imageView);
            }
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
    }

    @Override
    public void onClick(View view) {
        ImageView imageView = (ImageView) view;
        // The rectangle starts as the drawable's bounds, before the image matrix scales it.
        RectF layoutRect = new RectF(imageView.getDrawable().getBounds());
        float[] f = new float[9];
        int[] p = new int[2];
        //gets view coordinates to fix drag interval ("stickerView" - sticker container view)
        getView().getLocationOnScreen(p);
        // Extract the scale values using the constants (if aspect ratio maintained, scaleX == scaleY)
        // get sticker matrix
        int[] stickerLocation = new int[2];
        imageView.getLocationOnScreen(stickerLocation);
        // With CENTER_INSIDE the matrix holds one uniform scale that is never above 1, plus a
        // translation that centers the drawable.
        imageView.getImageMatrix().getValues(f);
        // get current scaledWidth and scaledHeight
        float scaledWidth = f[Matrix.MSCALE_X] * layoutRect.width();
        float scaledHeight = f[Matrix.MSCALE_Y] * layoutRect.height();
        // set new coordinates
        // set drag border.
        layoutRect.left = f[Matrix.MTRANS_X] * f[Matrix.MSCALE_X] + stickerLocation[0] - p[0];
        layoutRect.right = layoutRect.right + layoutRect.left;
        layoutRect.top = f[Matrix.MTRANS_Y] * f[Matrix.MSCALE_Y] + stickerLocation[1] - p[1];
        // Shifting bottom by the new top keeps height() equal to the drawable's original bottom,
        // which the bottom formula below relies on.
        layoutRect.bottom = layoutRect.bottom + layoutRect.top;

        // Right is replaced, so the width becomes the scaled width.
        layoutRect.right = layoutRect.left + scaledWidth;
        // Example: height() 200 and scaledHeight 100 (scaleY 0.5) give bottom = top + 100 + 50, that is,
        // top + 150.
        layoutRect.bottom = layoutRect.top + scaledHeight + (layoutRect.height() - scaledHeight) / 2;
        if (mStickersListFragmentListener != null) {
            // The rate is the x scale, which equals the y scale under CENTER_INSIDE.
            mStickersListFragmentListener.onStickerSelected((Integer) imageView.getTag(), layoutRect, f[Matrix.MSCALE_X]);
        }
    }

    private ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        // Each cell is a third of the screen width wide and 80% of that tall; a 1080 px screen
        // gives 360 by 288.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels / 3, (int) (getResources().getDisplayMetrics().widthPixels / 3 * 0.8));
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // All cells share this fragment as their click listener, which is why onClick casts the
        // clicked view to ImageView.
        imageView.setOnClickListener(this);
        return imageView;
    }
}
