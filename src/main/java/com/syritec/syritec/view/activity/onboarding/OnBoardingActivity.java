package com.syritec.syritec.view.activity.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.syritec.syritec.R;
import com.syritec.syritec.model.event.EventGetStartedClick;
import com.syritec.syritec.presenter.base.EmptyPresenter;
import com.syritec.syritec.presenter.view.base.EmptyView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.fragment.onboarding.MainOnboardingFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Welcome tour shown over the main screen. "Done" leads the user to create a first post, "Skip"
 * just closes the tour.
 */
public class OnBoardingActivity extends BasePresenterActivity<EmptyPresenter, EmptyView> implements EmptyView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.flFragmentContainer, new MainOnboardingFragment())
                    .commit();
        }
    }

    /**
     * Sticky, so MainActivity picks it up in onResume once this screen is gone and opens the
     * create-post tab.
     */
    public void onGetStartedClick() {
        EventBus.getDefault().postSticky(new EventGetStartedClick());
        finish();
    }

    public void onClose() {
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_onboarding;
    }

    @NonNull
    @Override
    public EmptyPresenter providePresenter() {
        return new EmptyPresenter();
    }
}
