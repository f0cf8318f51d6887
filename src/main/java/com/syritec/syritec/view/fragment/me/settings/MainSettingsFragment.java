/*
 * Settings screen with a menu list and a private-profile switch, which also drives linking an
 * Instagram account. Menu clicks arrive by position and either navigate, open the store page,
 * start Instagram authorization or log out. A successful authorization passes its access token to
 * the presenter, which reports back through showMergingStarted. Profile loads come through
 * showProfile, which keeps the profile for the menu and shows merge dialogs guarded by
 * MergeInstagramManager's shown flag. The InstagramAuth built in onViewCreated must receive
 * onActivityResult and is released in onDestroyView.
 */
package com.syritec.syritec.view.fragment.me.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syritec.oauthinstagram.InstagramAuth;
import com.syritec.oauthinstagram.model.AccessTokenResponse;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.MergeInstagramResult;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.SettingsPresenter;
import com.syritec.syritec.presenter.view.SettingsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.MergeInstagramManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.ProfileMenuAdapter;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.dialog.merge.MergePermissionDialog;
import com.syritec.syritec.view.dialog.merge.MergeResultDialog;
import com.syritec.syritec.view.dialog.merge.MergeStartedDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.List;

public class MainSettingsFragment extends BaseFragment<SettingsPresenter, SettingsView>
        implements SettingsView, ProfileMenuAdapter.OnProfileMenuItemClickListener {

    @BindView(R.id.swPrivateProfile)
    SwitchCompat swPrivateProfile;
    @BindView(R.id.rvSettings)
    RecyclerView rvSettings;

    /**
     * Created in setupInstagram; onActivityResult and onDestroyView dereference it, so they rely
     * on onViewCreated having run first.
     */
    private InstagramAuth instagramAuth;
    private ProfileMenuAdapter adapter;
    /**
     * Last profile delivered by showProfile. While it is null, menu item 4 always opens the
     * permission dialog.
     */
    private Profile profile = null;

    public static void openAppRating(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(goToMarket, 0);
        // Set once the store app has been launched, so the web fallback runs only when no matching
        // handler was found.
        boolean flag = false;
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // Setting the explicit component makes the store app handle the intent even when
                // other apps also match the market URI.
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                goToMarket.setComponent(componentName);
                context.startActivity(goToMarket);
                flag = true;
                break;
            }
        }
        if (!flag) {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ProfileMenuAdapter(getActivity(), this);
        rvSettings.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSettings.setAdapter(adapter);
        // The switch means private, the inverse of the profile's followable flag. It is set before
        // the listener is attached, so the initial state sends no update.
        swPrivateProfile.setChecked(!ApplicationState.getCurrentProfile().getFollowable());
        // Each toggle sends followable as the opposite of the switch; checking it sends false.
        swPrivateProfile.setOnCheckedChangeListener((buttonView, isChecked)
                -> getPresenter().updateProfileVisibility(!swPrivateProfile.isChecked()));
        updateToolbar();
        setupInstagram();
    }

    private void setupInstagram() {
        // Client id, secret and callback URL are read from string resources.
        instagramAuth = new InstagramAuth(getString(R.string.instagram_id), getString(R.string.instagram_secret), getString(R.string.callbackurl));
        instagramAuth.setListener(new InstagramAuth.OAuthAuthenticationListener() {
            @Override
            public void onSuccess(AccessTokenResponse response) {
                getPresenter().mergeInstagramAccount(response.getAccessToken());
            }

            @Override
            public void onFail(String error) {
                // Authorization errors appear as a raw toast, not through the error dialog.
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity)getActivity()).hideAllToolbarItems();
        ((BaseActivity)getActivity()).setBackIconVisibility(true);
        ((BaseActivity)getActivity()).setToolbarTitle(R.string.settings);
    }

    @Override
    public SettingsPresenter providePresenter() {
        // The hosting activity must be a BasePresenterActivity, or this cast throws.
        return new SettingsPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_settings;
    }

    @Override
    public void onMenuItemClick(int position) {
        // Positions 0 to 5 map to menu actions; any other position does nothing.
        switch (position) {
            case 0:
                FragmentNavigator.navigateToNotificationsSettings(this);
                break;
            case 1:
                FragmentNavigator.navigateToInviteFriends(this);
                break;
            case 2:
                FlurryManager.TrackOneEvent.trackEventWithoutParams("RateAppSelected");
                openAppRating(getActivity());
                break;
            case 3:
                FragmentNavigator.navigateToHelpAndSupport(this);
                break;
            case 4:
                // If a merge is already running, the in-progress dialog is shown instead of
                // starting a second authorization. With no profile loaded yet, this check is
                // skipped.
                if (profile != null && profile.getMergeStatus() == Profile.MergeStatus.InProgress) {
                    MergeStartedDialog.create(true, profile.getInstagramUsername()).show(getActivity().getSupportFragmentManager(),
                            MergeStartedDialog.class.getName());
                } else {
                    // Authorization starts only after the user agrees in the permission dialog.
                    MergePermissionDialog.create()
                            .setOnAgreeListener(v -> instagramAuth.authorize(MainSettingsFragment.this))
                            .show(getActivity().getSupportFragmentManager(), MergePermissionDialog.class.getName());
                }
                break;
            // Logout goes through the activity, which is then finished.
            case 5:
                ((BasePresenterActivity)getActivity()).logout();
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded with its request code, so InstagramAuth can complete
        // the authorization it started.
        instagramAuth.onActivityResult(getContext(), requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Released before the base teardown; a new instance is created on the next onViewCreated.
        instagramAuth.release();
        super.onDestroyView();
    }

    @Override
    public void showProfile(Profile profile) {
        this.profile = profile;
        // The shown flag is set for every status except InProgress. Failed, Done, UserNotFound or
        // any other result is shown once and then skipped on later loads while the flag stays set.
        // InProgress leaves the flag clear, so its dialog reappears on each load.
        if(!MergeInstagramManager.isResultShown()) {
            MergeInstagramManager.setResultShow(profile.getMergeStatus() != Profile.MergeStatus.InProgress);
            // A status outside these four cases shows no dialog but still sets the flag.
            switch (profile.getMergeStatus()) {
                case InProgress:
                    MergeStartedDialog.create(true, profile.getInstagramUsername()).
                            show(getActivity().getSupportFragmentManager(), MergeStartedDialog.class.getName());
                    break;
                case Failed:
                    MergeResultDialog.create(false)
                            .show(getActivity().getSupportFragmentManager(), MergeResultDialog.class.getName());
                    break;
                case Done:
                    MergeResultDialog.create(true, profile.getInstagramUsername())
                            .show(getActivity().getSupportFragmentManager(), MergeResultDialog.class.getName());
                    break;
                // UserNotFound reuses the started dialog, passing false as its first argument.
                case UserNotFound:
                    MergeStartedDialog.create(false, profile.getInstagramUsername())
                            .show(getActivity().getSupportFragmentManager(), MergeStartedDialog.class.getName());
                    break;
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        AlertDialogFragment.getAlertDialog(getContext().getString(R.string.dialog_error_title), message).show(getActivity().getSupportFragmentManager(), AlertDialogFragment.class.getName());
    }

    @Override
    public void showMergingStarted(MergeInstagramResult mergeInstagramResult) {
        // Only UserNotFound sets the flag here. After InProgress the flag stays clear, so the next
        // showProfile shows the current merge state.
        MergeInstagramManager.setResultShow(mergeInstagramResult.getMergeStatus() == Profile.MergeStatus.UserNotFound);
        // The first argument is true only for InProgress. Other statuses get the false form, as
        // UserNotFound does in showProfile.
        MergeStartedDialog.create(mergeInstagramResult.getMergeStatus() == Profile.MergeStatus.InProgress, mergeInstagramResult.getInstagramUsername())
                .show(getActivity().getSupportFragmentManager(), MergeStartedDialog.class.getName());
    }
}
