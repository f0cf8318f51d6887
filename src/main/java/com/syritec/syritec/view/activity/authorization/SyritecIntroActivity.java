/*
 * Shows a four-slide intro built with IntroActivity and leads to MainSignInActivity. onCreate sets
 * the window options before super.onCreate, then sets the buttons, adds the slides, sets the
 * get-started action and a navigation policy. onResume and onPause start and stop a Flurry uptime
 * event under one name, so each visible period is timed.
 */
package com.syritec.syritec.view.activity.authorization;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.olafstaf.introlib.app.IntroActivity;
import com.olafstaf.introlib.app.NavigationPolicy;
import com.olafstaf.introlib.slide.FragmentSlide;
import com.syritec.syritec.R;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.fragment.intro.IntroFragment;
import com.syritec.syritec.view.util.TypefaceManager;

public class SyritecIntroActivity extends IntroActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transition and the fullscreen setting are applied before super.onCreate so the base
        // intro picks them up when it builds its window.
        overridePendingTransition(R.anim.splash_in_anim, R.anim.splash_out_anim);
        setFullscreen(false);
        super.onCreate(savedInstanceState);

        setGetStartedTypeface(TypefaceManager.obtainTypeface(this, 6));

        // Back and next buttons are hidden and only the call-to-action button is shown, so moving
        // between slides relies on swiping and the final action.
        setButtonBackVisible(false);
        setButtonNextVisible(false);

        setButtonCtaVisible(true);
        setButtonCtaTintMode(2);


        // Slides keep the order in which they are added. Only this first slide passes the extra
        // true argument to IntroFragment.
        addSlide(new FragmentSlide.Builder()
                .background(R.color.intro_background_dark)
                .fragment(IntroFragment.newInstance(getString(R.string.intro_1_title),
                        getString(R.string.intro_1_content),
                        R.raw.first_capture,
                        true)).build());

        addSlide(new FragmentSlide.Builder()
                .background(R.color.intro_background_dark)
                .fragment(IntroFragment.newInstance(getString(R.string.intro_3_title),
                        getString(R.string.intro_3_content),
                        R.raw.third_explore)).build());

        addSlide(new FragmentSlide.Builder()
                .background(R.color.intro_background_dark)
                .fragment(IntroFragment.newInstance(getString(R.string.intro_2_title),
                        getString(R.string.intro_2_content),
                        R.raw.second_share)).build());

        addSlide(new FragmentSlide.Builder()
                .background(R.color.intro_background_dark)
                .fragment(IntroFragment.newInstance(getString(R.string.intro_4_title),
                        getString(R.string.intro_4_content),
                        R.raw.four_control)).build());

        setOnGetStartedCLickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts sign-in without finishing this activity, so pressing back returns to the
                // intro.
                startActivity(new Intent(SyritecIntroActivity.this, MainSignInActivity.class));
            }
        });

        setNavigationPolicy(new NavigationPolicy() {
            @Override
            public boolean canGoForward(int position) {
                // Index 3 is the last of the four slides, so swiping forward stops there and the
                // get-started button is the way on. Going backward is always allowed.
                return position != 3;
            }

            @Override
            public boolean canGoBackward(int position) {
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started here and stopped in onPause with the same "IntroUptime" name so the two calls
        // pair up.
        FlurryManager.TrackUptimeEvent.trackNoAuthEvent("IntroUptime");
    }

    @Override
    protected void onPause() {
        super.onPause();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("IntroUptime");
    }
}
