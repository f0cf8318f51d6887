package com.syritec.syritec.view.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.amulyakhare.textdrawable.TextDrawable;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.util.ApplicationState;

import java.util.Random;

/**
 * Helpers for initials avatars, rating titles and a one-time popup flag kept in shared
 * preferences.
 */
public class UserUtils {

    private static final String FIRST_POST_CREATE_KEY = "user_first_create_post_key";

    /**
     * Get first letter of user first and last name as drawable
     *
     * @param user   user for adding first letter
     * @param height height of drawable
     * @param width  width of drawable
     * @return drawable with first letter
     */
    public static Drawable getTwoLetterAvatar(User user, int height, int width) {
        // A new Random on each call, so the same user gets a different background colour every
        // time the drawable is built.
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        String firstName = "";
        String lastName = "";
        // TextUtils.isEmpty covers null as well. A missing name adds nothing, and if both are
        // missing the avatar is plain colour with no text.
        if (!TextUtils.isEmpty(user.getFirstName())) {
            firstName = user.getFirstName().substring(0, 1);
        }
        if (!TextUtils.isEmpty(user.getLastName())) {
            lastName = user.getLastName().substring(0, 1);
        }
        // Letter case is kept as stored, e.g. "anna" / "Smith" gives "aS". Only
        // getTwoLetterAvatarFromFullName upper-cases.
        String userCharacter = firstName + lastName;
        return TextDrawable.builder().beginConfig()
                .width(width)
                .height(height)
                .useFont(TypefaceManager.obtainTypeface(ApplicationState.getContext(), TypefaceManager.SemiBold))
                .endConfig()
                .buildRect(userCharacter, color);
    }

    /**
     * Get first letter of user first and last name as drawable
     *
     * @param profile profile for adding first letter
     * @param height  height of drawable
     * @param width   width of drawable
     * @return drawable with first letter
     */
    public static Drawable getTwoLetterAvatar(Profile profile, int height, int width) {
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        String firstName = "";
        String lastName = "";
        if (!TextUtils.isEmpty(profile.getFirstName())) {
            firstName = profile.getFirstName().substring(0, 1);
        }
        if (!TextUtils.isEmpty(profile.getLastName())) {
            lastName = profile.getLastName().substring(0, 1);
        }
        String userCharacter = firstName + lastName;
        return TextDrawable.builder().beginConfig()
                .width(width)
                .height(height)
                .useFont(TypefaceManager.obtainTypeface(ApplicationState.getContext(), TypefaceManager.SemiBold))
                .endConfig()
                .buildRect(userCharacter, color);
    }

    /**
     * Get first letter of user first and last name as drawable
     *
     * @param profile profile for adding first letter
     * @param height  height of drawable
     * @param width   width of drawable
     * @return drawable with first letter
     */
    public static Drawable getTwoLetterAvatarNavBar(Profile profile, int height, int width, int color) {
        Random rnd = new Random();
        String firstName = "";
        String lastName = "";
        if (!TextUtils.isEmpty(profile.getFirstName())) {
            firstName = profile.getFirstName().substring(0, 1);
        }
        if (!TextUtils.isEmpty(profile.getLastName())) {
            lastName = profile.getLastName().substring(0, 1);
        }
        // Unlike the other overloads, the background colour comes from the caller rather than
        // being random.
        String userCharacter = firstName + lastName;
        return TextDrawable.builder().beginConfig()
                .width(width)
                .height(height)
                .useFont(TypefaceManager.obtainTypeface(ApplicationState.getContext(), TypefaceManager.SemiBold))
                .endConfig()
                .buildRect(userCharacter, color);
    }

    public static TextDrawable getTwoLetterAvatarFromFullName(String fullName, int height, int width) {
        String firstLetter;
        String lastLetter;
        // Trims, splits on runs of spaces and uses only the first two tokens, e.g. "jane doe smith"
        // gives "JD". An empty name gives no letters.
        String[] stringArray =  fullName.trim().split(" +");
        if(stringArray.length>1){
            firstLetter = stringArray[0].substring(0,1);
            lastLetter = stringArray[1].substring(0,1);
        }else {
            firstLetter = stringArray[0].isEmpty() ? "" : stringArray[0].substring(0,1);
            lastLetter = "";
        }
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        String userCharacter = (firstLetter + lastLetter).toUpperCase();
        return TextDrawable.builder().beginConfig()
                .width(width)
                .height(height)
                .useFont(TypefaceManager.obtainTypeface(ApplicationState.getContext(), TypefaceManager.SemiBold))
                .endConfig()
                .buildRect(userCharacter, color);

    }

    /**
     * Check if user seen take-photo-dialog
     *
     * @return true if seen takePhoto dialog, false otherwise
     */
    public static boolean isSeenPickPhotoPopup() {
        // Reads false until setUserSeenPickPhotoPopup has run. Nothing here sets it back to false.
        return ApplicationState.getSharedPreferences().getBoolean(FIRST_POST_CREATE_KEY, false);
    }

    /**
     * Set user seen the take-first-photo popup
     */
    public static void setUserSeenPickPhotoPopup() {
        // apply() writes to disk in the background, but the in-memory value, and so
        // isSeenPickPhotoPopup, changes at once.
        ApplicationState.getSharedPreferences().
                edit().
                putBoolean(FIRST_POST_CREATE_KEY, true).
                apply();
    }

    /**
     * Get rate title for rate message
     *
     * @param context context of resources
     * @param rating  rating value
     * @return rating name
     */
    public static String getRateTitle(Context context, int rating) {
        // Ratings run from -1 to 3, with 0 meaning not rated yet. Any other value returns null,
        // which callers must handle.
        switch (rating) {
            case 0:
                return context.getString(R.string.how_was_this_meal);
            case -1:
                return context.getString(R.string.bad);
            case 1:
                return context.getString(R.string.its_ok);
            case 2:
                return context.getString(R.string.great);
            case 3:
                return context.getString(R.string.syritec_rate);
            default:
                return null;
        }
    }

    /**
     * Fixed English copies of the string resources above. Keep both in step when a title changes.
     */
    public static String getRateTitle(int rating) {
        switch (rating) {
            case 0:
                return "How was this meal? (Optional)";
            case -1:
                return "Bad";
            case 1:
                return "It's ok";
            case 2:
                return "Great";
            case 3:
                return "Syritec!!!";
            default:
                return null;
        }
    }
}
