/*
 * Restaurant screen contract beyond BaseView: displays a restaurant together with lists of
 * visiting users, comments and pictures, plus an updateInfo callback that takes no arguments.
 */
package com.syritec.syritec.presenter.view.restaurant;

import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface RestaurantView extends BaseView {
    void showRestaurant(Restaurant restaurant);

    void showRestaurantVisitors(List<User> users);

    void showComments(List<Comment> objects);

    void showPicture(List<Picture> objects);

    void updateInfo();
}
