/*
 * Base screen that shows pictures in a three-column grid and scrolls back to the right cell when
 * returning from a detail screen. onCreate sets the toolbar, layout manager, adapter and spacing,
 * then calls the subclass's setPagination. showPictures hands new data to the adapter. Subclasses
 * supply paging and the handling of returning data through the two abstract hooks.
 */
package com.syritec.syritec.view.activity.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.view.gallery.PostFullGalleryView;
import com.syritec.syritec.util.DataWrapper;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.gallery.PostFullGalleryAdapter;
import com.syritec.syritec.view.decoration.GridCellDecoration;

import java.util.List;

import net.grandcentrix.thirtyinch.TiPresenter;

public abstract class BaseFullGalleryActivity<P extends TiPresenter<V>, V extends PostFullGalleryView>
        extends BasePresenterActivity<P, V> implements PostFullGalleryView, BaseAdapter.OnItemClickListener<Picture> {
    private static final int SPAN_COUNT = 3;

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.gallery);
        setBackIconVisibility(true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), SPAN_COUNT));

        // showPictures casts the adapter back, so it must stay a PostFullGalleryAdapter.
        PostFullGalleryAdapter postFullGalleryAdapter = new PostFullGalleryAdapter();
        postFullGalleryAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(postFullGalleryAdapter);

        mRecyclerView.addItemDecoration(new GridCellDecoration(getResources()
                .getDimensionPixelSize(R.dimen.gallery_divider_width)));

        // Called last, once the grid, adapter and decoration exist.
        setPagination();
    }

    @Override
    public void showPictures(List<Picture> pictures) {
        ((PostFullGalleryAdapter) mRecyclerView.getAdapter()).setData(pictures);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);

        reenter(data);

        // The class loader is set so that extras holding DataWrapper objects can be unparcelled
        // when the bundle is copied.
        data.setExtrasClassLoader(DataWrapper.class.getClassLoader());
        Bundle tmpReenterState = new Bundle(data.getExtras());

        // A missing key reads as 0. The grid scrolls only when the user ended on a different
        // picture; for example, start 2 and result 5 scrolls to 5.
        int startingPosition = tmpReenterState.getInt("photo_starting_position_key");
        int currentPosition = tmpReenterState.getInt("photo_resulting_position_key");

        if (startingPosition != currentPosition) {
            mRecyclerView.scrollToPosition(currentPosition);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.axtivity_post_full_gallery;
    }

    @Override
    public void showProgress(boolean active) {

    }

    /**
     * Called once from onCreate, after the adapter is attached.
     */
    protected abstract void setPagination();

    /**
     * Receives the reenter intent before the scroll positions are read from it.
     */
    protected abstract void reenter(Intent data);
}
