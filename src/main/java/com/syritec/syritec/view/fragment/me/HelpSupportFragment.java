/*
 * Shows the help and support menu, where each row is wired through ButterKnife @OnClick. Most rows
 * record a named event through FlurryManager, then open a page, compose a feedback e-mail or reset
 * stored tutorial state. The welcome-screen row only starts the onboarding activity. The presenter
 * is empty, so all work happens in the click handlers.
 */
package com.syritec.syritec.view.fragment.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.syritec.syritec.R;
import com.syritec.syritec.presenter.base.EmptyPresenter;
import com.syritec.syritec.presenter.view.base.EmptyView;
import com.syritec.syritec.util.ContactUploaderUtil;
import com.syritec.syritec.util.manager.CreatePostManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.TutorialManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.onboarding.OnBoardingActivity;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.OverlayTutorialManager;

public class HelpSupportFragment extends BaseFragment<EmptyPresenter, EmptyView> implements EmptyView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_support;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).getRightToolbarActionIcon().setVisibility(View.GONE);
        ((BaseActivity) getActivity()).getRightToolbarActionText().setVisibility(View.GONE);
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.help_support_title);
    }

    @Override
    public EmptyPresenter providePresenter() {
        return new EmptyPresenter();
    }

    @OnClick(R.id.llTerms)
    public void onTermsClick() {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("TermsOfUseSelected");

        // The URL comes from a string resource and is opened with ACTION_VIEW, so the device
        // chooses a viewer. The privacy row follows the same pattern.
        String url = getString(R.string.terms_conditions_link);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.llPrivacy)
    public void onPrivacyClick() {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PrivacyPolicySelected");

        String url = getString(R.string.privacy_police_link);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.llFeedback)
    public void onFeedbackClick() {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("FeedbackSelected");

        // Need to pre-fill in the email address and the subject line
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(R.string.feedback_email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
        // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept mailto links.
        startActivity(intent);
    }

    @OnClick(R.id.llResetTutorial)
    public void onResetTutorialClick() {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("ResetTutorialSelected");

        // Resets four helpers in turn: the tutorials, the overlay tutorials, the contact-upload
        // state that FindFriendsMainFragment checks before its contact dialog, and the post
        // congratulation popup. The screen shows no confirmation.
        TutorialManager.reset();
        OverlayTutorialManager.resetOverlayTutorials();
        ContactUploaderUtil.reset();
        CreatePostManager.resetCongratPopup();
    }

    @OnClick(R.id.llShowWelcomScreen)
    public void onWelcomeScreenClick() {
        // Starts onboarding as a new activity on top of this one, without recording an event.
        startActivity(new Intent(getContext(), OnBoardingActivity.class));
    }
}
