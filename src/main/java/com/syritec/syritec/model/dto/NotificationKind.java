/*
 * String constants naming notification kinds. Interface fields are implicitly public static final,
 * so each one is a compile-time constant that can serve as a case label in a switch on a String.
 */
package com.syritec.syritec.model.dto;

public interface NotificationKind {
    String FOLLOWER = "follower";
    String DIRECT_POST = "direct_post";
    String WOW = "wow";
    String SO_SO = "so_so";
    String COMMENTED_POST = "commented_post";
    String COMMENTED_PICTURE = "commented_picture";
    String MENTIONED_COMMENTED_PICTURE = "mentioned_commented_picture";
    String MENTIONED_COMMENTED_POST = "mentioned_commented_post";
    String MENTIONED_IN_POST_DESCRIPTION = "mentioned_in_post_description";
    String MENTIONED_COMMNETED_RESTAURANT = "mentioned_commented_restaurant";
    String NEW_POSSIBLE_FRIEND = "new_possible_friend";
    String LOGFOOD_INVINTATION = "logfood_invintation";

}
