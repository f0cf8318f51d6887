/*
 * Same contract as FavoriteFeedView, declared as its own type with no additions.
 */
package com.syritec.syritec.presenter.view.favorite;

public interface FavoriteLogView extends FavoriteFeedView {
}
