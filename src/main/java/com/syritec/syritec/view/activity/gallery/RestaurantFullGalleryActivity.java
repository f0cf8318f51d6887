/*
 * Shows a restaurant's pictures as a paged grid, backed by a presenter seeded with the ModelList
 * passed under REST_PICS_KEY. Scrolling near the end asks the presenter for more pictures for the
 * REST_ID_KEY restaurant. Tapping a cell opens RestaurantGalleryActivity at that position with the
 * current list. When the user comes back, reenter swaps the presenter's list for the one the pager
 * returns.
 */
package com.syritec.syritec.view.activity.gallery;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.restaurant.RestaurantPicturePresenter;
import com.syritec.syritec.presenter.view.gallery.PostFullGalleryView;
import com.syritec.syritec.view.listener.grid.EndlessRecyclerViewGridScrollListener;

public class RestaurantFullGalleryActivity extends BaseFullGalleryActivity<RestaurantPicturePresenter, PostFullGalleryView> implements PostFullGalleryView {

    public static String REST_PICS_KEY = "com.syritec.syritec.view.activity.gallery.restaurant_gallery_activity.rest_pics_key";
    public static String REST_ID_KEY = "com.syritec.syritec.view.activity.gallery.restaurant_gallery_activity.rest_id_key";
    public static String REST_KEY = "com.syritec.syritec.view.activity.gallery.restaurant_gallery_activity.rest_key";

    @Override
    public void onItemClick(int position, Picture picture, View view) {
        // The pager receives the restaurant taken from this activity's own intent, the presenter's
        // whole current list, and the tapped position.
        Intent intent = new Intent(getApplicationContext(), RestaurantGalleryActivity.class);
        intent.putExtra("RESTAURANT_KEY", getIntent().getSerializableExtra(REST_KEY));
        intent.putExtra("RESTAURANT_PICTURES_KEY", getPresenter().getModelList());
        intent.putExtra("photo_starting_position_key", position);

        // A scene transition, so the return runs onActivityReenter.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        ActivityCompat.startActivity(this, intent, activityOptionsCompat.toBundle());
    }

    @Override
    public RestaurantPicturePresenter providePresenter() {
        return new RestaurantPicturePresenter(((ModelList<Picture>) getIntent().getSerializableExtra(REST_PICS_KEY)), this);
    }

    @Override
    protected void setPagination() {
        // The cast expects the base class to have given mRecyclerView a GridLayoutManager.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewGridScrollListener(((GridLayoutManager) mRecyclerView.getLayoutManager())) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The page and count arguments are not used. A missing REST_ID_KEY sends -1 as the
                // restaurant id.
                getPresenter().getRestaurantPictures(getIntent().getLongExtra(REST_ID_KEY, -1), false);
            }
        });
    }

    @Override
    protected void reenter(Intent data) {
        // Reads the list under "RESTAURANT_PICTURES_KEY", the same key used when starting the
        // pager in onItemClick.
        getPresenter().setModelList(((ModelList<Picture>) data.getSerializableExtra("RESTAURANT_PICTURES_KEY")));
    }
}
