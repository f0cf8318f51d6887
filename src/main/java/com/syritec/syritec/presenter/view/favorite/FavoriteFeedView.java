/*
 * Receives favorite posts as FeedItem lists; FavoriteLogView extends it without adding methods.
 */
package com.syritec.syritec.presenter.view.favorite;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface FavoriteFeedView extends BaseView {

    void showFavoritePosts(List<FeedItem> posts);
}
