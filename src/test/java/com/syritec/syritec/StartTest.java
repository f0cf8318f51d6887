package com.syritec.syritec;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

        ViewPager pager = find(intro.getWindow().getDecorView(), ViewPager.class, null);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        find(intro.getWindow().getDecorView(), TextView.class, "Get started").performClick();

        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainSignInActivity.class.getName(), next.getComponent().getClassName());
    }

    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.isShown()
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
