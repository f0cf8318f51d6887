/*
 * Shared base for the onboarding pages: it binds the image, title and text views that each page
 * layout must contain, uses an EmptyPresenter and leaves the toolbar unchanged, so subclasses only
 * choose the layout through getLayoutId.
 */
package com.syritec.syritec.view.fragment.onboarding;

import android.widget.ImageView;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.presenter.base.EmptyPresenter;
import com.syritec.syritec.presenter.view.base.EmptyView;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.widget.WorkSansTextView;

public abstract class BaseOnBoardFragment extends BaseFragment<EmptyPresenter, EmptyView> implements EmptyView {

    @BindView(R.id.ivOnboarding)
    ImageView ivOnboarding;

    @BindView(R.id.tvOnboardingText)
    WorkSansTextView tvText;

    @BindView(R.id.tvOnboardingTitle)
    WorkSansTextView tvTitle;

    @Override
    public EmptyPresenter providePresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void updateToolbar() {

    }
}
