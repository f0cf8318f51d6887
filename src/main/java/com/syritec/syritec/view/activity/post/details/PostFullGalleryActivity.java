/*
 * Shows a post's pictures in a three-column grid and opens the full-screen pager on whichever
 * picture is tapped. The Post arrives in the launching intent under POST_KEY and is handed to the
 * presenter, whose showPictures callback fills the grid adapter. A tap forwards the same post and
 * the tapped position to PostGalleryActivity with a scene transition. On return, onActivityReenter
 * compares the starting and resulting positions in the returned extras and scrolls the grid when
 * they differ.
 */
package com.syritec.syritec.view.activity.post.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.presenter.gallery.PostFullGalleryPresenter;
import com.syritec.syritec.presenter.view.gallery.PostFullGalleryView;
import com.syritec.syritec.util.DataWrapper;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.gallery.PostFullGalleryAdapter;
import com.syritec.syritec.view.decoration.GridCellDecoration;

import java.util.List;

/**
 * Serves as both the presenter's view and the adapter's item-click listener, so data updates and
 * taps both land here.
 */
public class PostFullGalleryActivity extends BasePresenterActivity<PostFullGalleryPresenter, PostFullGalleryView> implements PostFullGalleryView, BaseAdapter.OnItemClickListener<Picture> {

    public static final String POST_KEY = "POST_KEY";
    private static final String TAG = PostFullGalleryActivity.class.getSimpleName();
    private static final int SPAN_COUNT = 3;

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.gallery);
        setBackIconVisibility(true);

        // With SPAN_COUNT 3, the picture at position 4 sits in row 1, column 1 (zero-based).
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), SPAN_COUNT));
        // The adapter starts empty, and showPictures later fetches it back through getAdapter and
        // casts it, so the adapter set here must stay a PostFullGalleryAdapter.
        PostFullGalleryAdapter adapter = new PostFullGalleryAdapter();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addItemDecoration(new GridCellDecoration(getResources().getDimensionPixelSize(R.dimen.gallery_divider_width)));
    }

    @Override
    public PostFullGalleryPresenter providePresenter() {
        // The presenter is built from the intent's Post with this activity as its view.
        Post post = getIntent().getParcelableExtra(POST_KEY);
        return new PostFullGalleryPresenter(post, this);
    }

    @Override
    public int getLayout() {
        return R.layout.axtivity_post_full_gallery;
    }

    @Override
    public void showPictures(List<Picture> photos) {
        PostFullGalleryAdapter adapter = (PostFullGalleryAdapter) mRecyclerView.getAdapter();
        adapter.setData(photos);

    }

    @Override
    public void onItemClick(int position, Picture picture, View view) {

        // The post is read again from the launching intent instead of being kept in a field, and
        // it is forwarded whole so the pager can rebuild its list of pictures.
        Post post = getIntent().getParcelableExtra(POST_KEY);
        Intent intent = new Intent(getApplicationContext(), PostGalleryActivity.class);
        intent.putExtra(PostGalleryActivity.POST_KEY, post);
        // onActivityReenter reads this same key back as the starting position.
        intent.putExtra("photo_starting_position_key", position);

        ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);


        // Sets the class loader before copying the extras so that Parcelable values in them can be
        // unparceled.
        data.setExtrasClassLoader(DataWrapper.class.getClassLoader());
        Bundle reenterState = new Bundle(data.getExtras());
        int startingPosition = reenterState.getInt("photo_starting_position_key");
        int currentPosition = reenterState.getInt("photo_resulting_position_key");
        // If the grid opened at 2 and the pager was left at 5, the grid scrolls to 5. A key that
        // is absent reads as 0.
        if (startingPosition != currentPosition) {
            mRecyclerView.scrollToPosition(currentPosition);
        }
    }

    @Override
    public void showProgress(boolean isProgress) {

    }
}
