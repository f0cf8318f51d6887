/*
 * Screen of six push-notification switches that mirror flags of the current profile held in
 * ApplicationState. The switches are filled before the shared listener is attached, and any press
 * by the user sends all six values to the presenter together. When the presenter returns a profile
 * through showProfile, it replaces the stored current profile and the switches are refilled from
 * it.
 */
package com.syritec.syritec.view.fragment.me.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.profile.NotificationSettingsPresenter;
import com.syritec.syritec.presenter.view.base.BaseProfileView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.fragment.base.BaseFragment;

public class NotificationSettingsFragment extends BaseFragment<NotificationSettingsPresenter, BaseProfileView> implements BaseProfileView {


    @BindView(R.id.swNewFollowed)
    SwitchCompat swNewFollowed;

    @BindView(R.id.swNewPost)
    SwitchCompat swNewPost;

    @BindView(R.id.swNewFriend)
    SwitchCompat swNewFriend;

    @BindView(R.id.swCommentRating)
    SwitchCompat swRatingComment;

    @BindView(R.id.swMentioned)
    SwitchCompat swMentioned;

    @BindView(R.id.swDirectPost)
    SwitchCompat swDirectPost;

    /**
     * One listener serves all six switches and always sends the full set. The presenter therefore
     * gets every flag no matter which one changed.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only user presses pass this check. The setChecked calls in initSetup after
            // showProfile also fire this listener, and the isPressed check stops them from sending
            // another update.
            if(buttonView.isPressed()) {
                getPresenter().updateNotificationSettings(swNewFollowed.isChecked(), swNewPost.isChecked(), swNewFriend.isChecked(), swRatingComment.isChecked(),
                        swMentioned.isChecked(), swDirectPost.isChecked());

            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();
        initSetup();
        setListeners();
    }

    /**
     * Reads ApplicationState's current profile for each switch, so that profile must be non-null
     * here.
     */
    private void initSetup() {
        swNewFollowed.setChecked(ApplicationState.getCurrentProfile().getAllowNewFollowerPush());
        swNewPost.setChecked(ApplicationState.getCurrentProfile().getAllowNewPostPush());
        swNewFriend.setChecked(ApplicationState.getCurrentProfile().getAllowNewFriendPush());
        swRatingComment.setChecked(ApplicationState.getCurrentProfile().getAllowCommentsAndVotesPush());
        swMentioned.setChecked(ApplicationState.getCurrentProfile().getAllowMentioningPush());
        swDirectPost.setChecked(ApplicationState.getCurrentProfile().getAllowInboxPush());
    }

    private void setListeners() {
        swNewFollowed.setOnCheckedChangeListener(checkListener);
        swNewPost.setOnCheckedChangeListener(checkListener);
        swNewFriend.setOnCheckedChangeListener(checkListener);
        swRatingComment.setOnCheckedChangeListener(checkListener);
        swMentioned.setOnCheckedChangeListener(checkListener);
        swDirectPost.setOnCheckedChangeListener(checkListener);
    }

    @Override
    public void showProfile(Profile profile) {
        // The profile is stored first so that initSetup reads the new values.
        ApplicationState.setCurrentProfile(profile);
        initSetup();
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity)getActivity()).setToolbarTitle(R.string.push_settings);
        ((BaseActivity)getActivity()).setBackIconVisibility(true);
    }

    @Override
    public NotificationSettingsPresenter providePresenter() {
        return new NotificationSettingsPresenter((BasePresenterActivity)getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notifications_settings;
    }

    @Override
    public void showProgress(boolean progress) {

    }

    @Override
    public void showErrorMessage(String message) {

    }
}
