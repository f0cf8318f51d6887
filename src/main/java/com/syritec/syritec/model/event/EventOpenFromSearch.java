/*
 * Event that describes what to open from a search screen. The constructor fixes only the tab
 * position. The caller then sets whichever of section, user, restaurant, post or photo id applies.
 * Unset object fields stay null, and photoId stays 0.
 */
package com.syritec.syritec.model.event;

import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.User;

public class EventOpenFromSearch {

    private long photoId;
    private OpenSection navigatedSection;
    private User user;
    private Restaurant restaurant;
    private Post post;
    private int tabPosition;

    /**
     * tabPosition has no setter, so it is fixed for the life of the event.
     */
    public EventOpenFromSearch(int position){
        tabPosition = position;
    }

    public OpenSection getNavigatedSection() {
        return navigatedSection;
    }

    public void setNavigatedSection(OpenSection navigatedSection) {
        this.navigatedSection = navigatedSection;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    /**
     * Kinds of target this event can name. navigatedSection stays null until setNavigatedSection
     * is called.
     */
    public enum OpenSection{
        People,
        Place,
        Cuisine,
        Tag,
        PostSyritec,
        PostComments,
        RestComments,
        PhotoSyritec,
        PhotoComments
    }
}
