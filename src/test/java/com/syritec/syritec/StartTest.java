/*
 * Launches the app with no stored session, checks that it ends on the intro screen, and moves the
 * intro's pager to its last page. It then taps the "Get started" text and checks that the sign-in
 * activity was started.
 */
package com.syritec.syritec;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.syritec.syritec.view.activity.authorization.MainSignInActivity;
import com.syritec.syritec.view.activity.authorization.SyritecIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class StartTest {

    @Test
    public void withNoSessionTheLauncherEndsOnTheIntroWhoseGetStartedOpensSignIn() {
        Activity intro = AppStart.launch();
        assertTrue(intro instanceof SyritecIntroActivity);

        ViewPager pager = Jobs.find(intro.getWindow().getDecorView(), ViewPager.class, null);
        // Jumps to the last page. Idling the main looper lets the pager lay that page out, so find
        // can see its text as shown.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Jobs.find(intro.getWindow().getDecorView(), TextView.class, "Get started").performClick();

        // performClick runs synchronously, so the start is already on the activity's shadow.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainSignInActivity.class.getName(), next.getComponent().getClassName());
    }
}
