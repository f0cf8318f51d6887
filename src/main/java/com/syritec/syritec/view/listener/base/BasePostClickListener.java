/*
 * Shared callbacks for a post card; most pass the Post, while user, heart and photo taps pass the
 * User, a Picture, or the tapped View with a photo position.
 */
package com.syritec.syritec.view.listener.base;

import android.view.View;

import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.User;

public interface BasePostClickListener {
    void onPostClick(Post post);
    void onCommentsClick(Post post);
    void onFBShareClick(Post post);
    void onUserClick(User user);
    void onRestaurantClick(Post post);
    void onPhotoClick(View v, Post post, int position);
    void onPhotosCounterClick(Post post);
    void onSyritecClick(Post post);
    void onSyritecHeartClick(Picture picture);
    void onEditPostClick(Post post, int position);
    void onTagClicked(Post post, String tag);
}
