/*
 * Root activity for presenter-based screens: it inflates the subclass layout, binds the title and
 * back views, and builds a blocking progress dialog. It also holds app-wide actions that any
 * screen may trigger: logging out, prompting for an app update, and closing the app. Lookups for
 * whether a service exists or runs complete the set. The order in onCreate matters, since the
 * views must be inflated before binding and the back listener can only be attached after binding.
 */
package com.syritec.syritec.view.activity.base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.installations.FirebaseInstallations;
import com.syritec.syritec.R;
import com.syritec.syritec.presenter.view.base.BaseView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.authorization.SplashScreenActivity;
import com.syritec.syritec.view.dialog.PositiveNegativeAlertDialog;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.List;

import net.grandcentrix.thirtyinch.TiActivity;
import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BasePresenterActivity<P extends TiPresenter<V>, V extends TiView> extends TiActivity<P, V> implements
        BaseView {

    /**
     * Bound optionally, so it may be null in layouts without a toolbar title.
     */
    @BindView(R.id.tvToolbarTitle)
    protected TextView tvTitle;
    @BindView(R.id.ivBack)
    protected ImageView backView;
    protected ProgressDialog progressDialog;

    public abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the inflated
        // views.
        setContentView(getLayout());
        progressDialog = new ProgressDialog(BasePresenterActivity.this);
        progressDialog.setMessage(getString(R.string.wait));
        // Non-cancellable, so back presses or outside taps do not dismiss it while work runs.
        progressDialog.setCancelable(false);

        ButterKnife.bind(this);
        // backView is bound optionally and is null when the layout has no back icon.
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    BasePresenterActivity.this.onBackPressed();
                }
            });
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v == null) {
            v = new View(BasePresenterActivity.this);
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    public void setToolbarTitle(int resourceTitle) {
        tvTitle.setText(resourceTitle);
    }

    public void setBackIconVisibility(boolean isVisible) {
        // INVISIBLE keeps the icon's space, so the title does not shift when the back icon is
        // hidden.
        backView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public ImageView getBackView() {
        return backView;
    }

    public void startNewActivity(Intent activityIntent) {
        super.startActivity(activityIntent);
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    public void logout() {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("LoggedOut");
        // Clears the local profile and session first, then opens the splash screen as a new task,
        // before the token request below has finished.
        ApplicationState.setCurrentProfile(null);
        ApplicationState.getCurrentSession().removeSession();
        ApplicationState.getNavigator().startActivityWithFlagsNewTask(BasePresenterActivity.this, new Intent(this, SplashScreenActivity.class));

        deleteCloudMessageToken(new EmptySubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The Firebase installation is deleted whether the server call succeeds or fails,
                // so the local installation is always reset.
                FirebaseInstallations.getInstance().delete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                FirebaseInstallations.getInstance().delete();
            }
        });
    }

    public void showUpdatePopup() {
        PositiveNegativeAlertDialog.getAlertDialog(getString(R.string.update_app_title),
                getString(R.string.update_app_message),
                getString(R.string.update_ok))
                .withOnOkClickListener((dialog, which) -> {
                    // Only the positive button opens the Play Store page; any other button closes
                    // the app, so the dialog offers no way to continue without updating.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        FragmentNavigator.navigateToGooglePlayAppPage(BasePresenterActivity.this);
                    } else {
                        closeApplication();
                    }
                }).show(getSupportFragmentManager(), "PositiveNegativeAlertDialog");
    }

    protected void closeApplication() {
            // Finishes this activity and those below it in the same task that share its affinity.
            finishAffinity();
    }

    protected void deleteCloudMessageToken(Subscriber<ResponseBody> subscriber) {
        // The request runs on a new thread, and results are delivered on the main thread, so the
        // subscriber may touch views.
        ApplicationState.getApiManager().getSessionApiService()
                .deleteDeviceToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(subscriber);
    }

    // Returns an explicit intent only when exactly one service matches the implicit one.
    protected static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        // Copies the implicit intent so its action and extras are kept, then pins it to the single
        // matching service.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    protected boolean isApplicationServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many running services as the system will report, and the
        // match is made on the fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
