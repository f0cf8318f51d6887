/*
 * Shows every picture of a favorite place in a three-column grid, and tapping a cell opens the
 * swipeable single-picture gallery at that cell. The place arrives as a serializable intent extra
 * and is handed to the presenter, which pushes pictures back through showPictures into the adapter
 * created in onCreate. The same extra and the tapped position go on to the single-picture screen.
 * When that screen's shared-element transition returns, the grid scrolls to the page the user
 * ended on.
 */
package com.syritec.syritec.view.activity.gallery.place;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FavoritePlace;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.gallery.FavoritePlaceFullGalleryPresenter;
import com.syritec.syritec.presenter.view.gallery.PostFullGalleryView;
import com.syritec.syritec.util.DataWrapper;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.gallery.PostFullGalleryAdapter;
import com.syritec.syritec.view.decoration.GridCellDecoration;

import java.util.List;

public class FavoritePlaceFullGalleryActivity extends BasePresenterActivity<FavoritePlaceFullGalleryPresenter, PostFullGalleryView>
        implements PostFullGalleryView, BaseAdapter.OnItemClickListener<Picture> {
    private static final String TAG = FavoritePlaceFullGalleryActivity.class.getSimpleName();

    /**
     * Intent extra key under which callers put a serializable FavoritePlace; both providePresenter
     * and onItemClick read it back.
     */
    public static final String FAVORITE_PLACE = "FAVORITE_PLACE_KEY";
    private static final int SPAN_COUNT = 3;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.gallery);
        setBackIconVisibility(true);

        // Three cells per row. The adapter is attached once here and cast back in showPictures, so
        // it must stay a PostFullGalleryAdapter.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), SPAN_COUNT));
        PostFullGalleryAdapter adapter = new PostFullGalleryAdapter( );
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new GridCellDecoration(getResources().getDimensionPixelSize(R.dimen.gallery_divider_width)));
    }

    @Override
    public FavoritePlaceFullGalleryPresenter providePresenter() {
        // A missing extra yields a null place for the presenter.
        return new FavoritePlaceFullGalleryPresenter((FavoritePlace) getIntent().getSerializableExtra(FAVORITE_PLACE), this);
    }

    @Override
    public void showPictures(List<Picture> pictures) {
        ((PostFullGalleryAdapter) mRecyclerView.getAdapter()).setData(pictures);
    }

    @Override
    public void onItemClick(int position, Picture item, View itemView) {
        // The place goes on under the gallery's own key, and the tapped grid position becomes its
        // starting page, e.g. the fifth cell gives position 4.
        Intent intent = new Intent(getApplicationContext(), FavoritePlaceGalleryActivity.class);
        intent.putExtra(FavoritePlaceGalleryActivity.FAVORITE_PLACE_KEY, getIntent().getSerializableExtra(FAVORITE_PLACE));
        intent.putExtra("photo_starting_position_key", position);
        // Scene-transition options let shared views animate between the grid and the gallery.
        ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // DataWrapper's class loader is set before any key is read, so the extras can be unpacked
        // into app classes; the bundle copy then supplies both positions.
        data.setExtrasClassLoader(DataWrapper.class.getClassLoader());
        Bundle bundle = new Bundle(data.getExtras());
        // A missing key reads as 0. The grid scrolls only when the user paged away, e.g. opened at
        // 2 and returned at 7 scrolls to 7.
        int startingPosition = bundle.getInt("photo_starting_position_key");
        int currentPosition = bundle.getInt("photo_resulting_position_key");
        if (startingPosition != currentPosition) {
            mRecyclerView.scrollToPosition(currentPosition);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.axtivity_post_full_gallery;
    }

    @Override
    public void showProgress(boolean show) {

    }
}
