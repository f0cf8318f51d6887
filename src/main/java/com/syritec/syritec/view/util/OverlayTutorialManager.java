/*
 * Shows each overlay tutorial dialog only while its boolean flag in the app's shared preferences
 * is unset: every show method reads the flag, marks it seen, then shows the dialog. The three flag
 * keys share one prefix, and resetOverlayTutorials sets them all back to false so each tutorial
 * can appear again.
 */
package com.syritec.syritec.view.util;

import com.syritec.syritec.R;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.dialog.tutorial.BaseTutorialDialog;
import com.syritec.syritec.view.dialog.tutorial.EditPhotoTutorialDialog;
import com.syritec.syritec.view.dialog.tutorial.GifTutorialOverlayDialog;
import com.syritec.syritec.view.dialog.tutorial.WishIconTutorialOverlayDialog;

public class OverlayTutorialManager
{

    /**
     * The keys below are built from this prefix once, when the class loads; changing it renames
     * every stored flag, so tutorials already seen would show again.
     */
    private static String OVERLAY_SHARED_KEY = "com.syritec.syritec.view.util.overlay_tutorial_manager_key";
    private static String EXPLORE_GIF_KEY = OVERLAY_SHARED_KEY.concat(".explore_gif_tutorial_key");
    private static String EXPLORE_KEY = OVERLAY_SHARED_KEY.concat(".explore_tutorial_key");
    private static String EDIT_PHOTO_KEY = OVERLAY_SHARED_KEY.concat(".edit_photo_tutorial_key");

    private static void showExploreSwipeTutorial(BaseActivity activity)
    {
        // A missing key reads as false, so the tutorial shows on first use; the flag is written
        // before showing, so even an interrupted showing counts as seen.
        if (!ApplicationState.getSharedPreferences().getBoolean(EXPLORE_GIF_KEY, false))
        {
            setExploreSwipeTutorialWasSeen();
            GifTutorialOverlayDialog.create().withResource(R.raw.swipe_tut_anim)
                    .show(activity.getSupportFragmentManager(), null);
        }
    }

    public static void showExploreScreenTutorial(BaseActivity activity)
    {
        showExploreSwipeTutorial(activity);
    }

    public static void showExploreWishTutorial(BaseActivity activity)
    {
        if(!ApplicationState.getSharedPreferences().getBoolean(EXPLORE_KEY, false))
        {
            setExploreWishTutorialWasSeen();
            WishIconTutorialOverlayDialog.create().show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * statusListener is called only when the dialog is shown, right after show() is requested; in
     * that case a null statusListener throws.
     */
    public static void showEditExplore(BaseActivity activity, BaseTutorialDialog.TutorialDismissListener listener, TutorialShowStatusListener statusListener)
    {
        if (!ApplicationState.getSharedPreferences().getBoolean(EDIT_PHOTO_KEY, false))
        {
            setEditPhotoTutorialWasSeen();
            EditPhotoTutorialDialog.create().withListener(listener).show(activity.getSupportFragmentManager(), null);
            statusListener.onTutorialShowNow();
        }
    }


    private static void setExploreSwipeTutorialWasSeen()
    {
        ApplicationState.getSharedPreferences().edit().putBoolean(EXPLORE_GIF_KEY, true).apply();
    }

    private static void setExploreWishTutorialWasSeen()
    {
        ApplicationState.getSharedPreferences().edit().putBoolean(EXPLORE_KEY, true).apply();
    }

    private static void setEditPhotoTutorialWasSeen()
    {
        ApplicationState.getSharedPreferences().edit().putBoolean(EDIT_PHOTO_KEY, true).apply();
    }

    /**
     * Writing false rather than removing the keys has the same effect as a first run, because
     * every read defaults to false; each flag is applied in its own edit.
     */
    public static void resetOverlayTutorials()
    {
        ApplicationState.getSharedPreferences().edit().putBoolean(EXPLORE_KEY, false).apply();
        ApplicationState.getSharedPreferences().edit().putBoolean(EXPLORE_GIF_KEY, false).apply();
        ApplicationState.getSharedPreferences().edit().putBoolean(EDIT_PHOTO_KEY, false).apply();
    }


    public static interface TutorialShowStatusListener
    {
        void onTutorialShowNow();
    }
}
