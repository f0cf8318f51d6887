/*
 * Hosts the four onboarding pages in a swipeable pager with an icon indicator and next, skip and
 * done buttons. onViewCreated builds the page adapter, adds the selection listener that swaps
 * which buttons show, and then attaches the indicator. onClick either advances one page or hands
 * control to the host OnBoardingActivity through onGetStartedClick or onClose.
 */
package com.syritec.syritec.view.fragment.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.viewpagerindicator.IconPageIndicator;
import com.syritec.syritec.R;
import com.syritec.syritec.presenter.base.EmptyPresenter;
import com.syritec.syritec.presenter.view.base.EmptyView;
import com.syritec.syritec.view.activity.onboarding.OnBoardingActivity;
import com.syritec.syritec.view.adapter.onboarding.OnboardingViewPageAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;

public class MainOnboardingFragment extends BaseFragment<EmptyPresenter, EmptyView> implements EmptyView {

    @BindView(R.id.vpOnboarding)
    ViewPager vpOnboarding;

    @BindView(R.id.mi_pager_indicator)
    IconPageIndicator pageIndicator;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @BindView(R.id.tv_done)
    TextView tvDone;

    private OnboardingViewPageAdapter adapter;

    @Override
    public EmptyPresenter providePresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        adapter = new OnboardingViewPageAdapter(getChildFragmentManager());
        // The order of these calls sets the page indexes the listener relies on: first is 0 and
        // fourth is 3.
        adapter.addFragment(new FragmentFirstOnboarding(), "first");
        adapter.addFragment(new FragmentSecondOnboarding(), "second");
        adapter.addFragment(new FragmentThirdOnboarding(), "third");
        adapter.addFragment(new FragmentFourthOnboarding(), "fourth");
        vpOnboarding.setAdapter(adapter);
        vpOnboarding.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // This runs only on selection changes, so button visibility before any swipe comes
            // from the layout. The 3 below equals the page count minus one; with a fifth page
            // added, done would show on the fourth page.
            @Override
            public void onPageSelected(int position) {
                // the last page shows only the "done" button
                if (position == 3) {
                    tvDone.setVisibility(View.VISIBLE);
                    tvSkip.setVisibility(View.GONE);
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvDone.setVisibility(View.GONE);
                    tvSkip.setVisibility(View.VISIBLE);
                    tvNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This comes after setAdapter because the indicator needs the pager's adapter already set.
        pageIndicator.setViewPager(vpOnboarding);
    }

    @OnClick({R.id.tv_next, R.id.tv_skip, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Moves one page forward with a smooth scroll; on the last page this button is
                // hidden.
                vpOnboarding.setCurrentItem(vpOnboarding.getCurrentItem() + 1, true);
                break;
            // Both activity calls cast the host, so this fragment works only inside
            // OnBoardingActivity; any other host throws ClassCastException.
            case R.id.tv_done:
                ((OnBoardingActivity) getActivity()).onGetStartedClick();
                break;
            case R.id.tv_skip:
                ((OnBoardingActivity) getActivity()).onClose();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_onboarding;
    }

    @Override
    public void updateToolbar() {

    }
}
