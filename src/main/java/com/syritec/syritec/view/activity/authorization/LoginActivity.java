/*
 * Email-and-password login screen built on the form base activity. A tap on the login button runs
 * the field validation. When both non-empty rules pass, the presenter logs in, and its success
 * callback asks the presenter for the profile. showProfile then stores that profile in
 * ApplicationState, logs a LoggedIn event and opens MainActivity as a new task. Server field
 * errors come back through showErrorMap and are shown against the registered fields, and the
 * forgot-password link opens the email recovery screen.
 */
package com.syritec.syritec.view.activity.authorization;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.autorization.LoginPresenter;
import com.syritec.syritec.presenter.view.authorization.LoginView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.PossibleFriendsBannerHelper;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.FormActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.List;
import java.util.Map;

public class LoginActivity extends FormActivity<LoginPresenter,LoginView> implements LoginView {

    private InputFieldWatcher emailWatcher;
    private InputFieldWatcher passwordWatcher;

    @BindView(R.id.etEmail)
    @NotEmpty
    CustomEditText etEmail;
    @BindView(R.id.etPassword)
    @NotEmpty
    CustomEditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackIconVisibility(true);
        setToolbarTitle(R.string.log_in);
        setupInputFields();
    }

    /**
     * Registers each edit text under the string key given here and attaches a watcher to each;
     * both fields must already be bound, or addTextChangedListener is called on null.
     */
    private void setupInputFields(){
        addEditTextToMap("email",etEmail);
        addEditTextToMap("password",etPassword);
        emailWatcher = new FormInputFieldsWatcher(etEmail);
        passwordWatcher = new FormInputFieldsWatcher(etPassword);
        etEmail.addTextChangedListener(emailWatcher);
        etPassword.addTextChangedListener(passwordWatcher);

    }

    /**
     * Login succeeded; the profile is fetched next and arrives in showProfile, so the main screen
     * opens only after both calls succeed.
     */
    @Override
    public void showSuccess() {
        getPresenter().getProfile();
    }

    @Override
    public void showErrorMessage(String message) {
        //nothing to do here
    }

    @Override
    public void showProgress(boolean show) {
        if(show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMap(Map<String, List<String>> map) {
        // The map goes to the base form's showErrorField, which has the fields registered under
        // "email" and "password" in setupInputFields.
        showErrorField(map);
    }

    @OnClick(R.id.tvForgotPassword)
    public void onForgotClick(){
        startNewActivity(new Intent(this,RecoveryPasswordEmailActivity.class));
    }

    @Override
    public LoginPresenter providePresenter() {
        return new LoginPresenter(this);
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClick(){
        // Runs the annotation rules; the validator calls onValidationSucceeded only when every
        // rule passes.
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        getPresenter().login(etEmail.getText().toString(),etPassword.getText().toString());
    }

    @Override
    public void showProfile(Profile profile) {
        // The profile is stored before MainActivity starts, and MainActivity also receives it as
        // an extra under the profile key.
        ApplicationState.setCurrentProfile(profile);
        FlurryManager.TrackOneEvent.trackEventWithoutParams("LoggedIn");
        PossibleFriendsBannerHelper.setFirstSignInDate();
        Intent intent = new Intent(this,MainActivity.class);
        intent.putExtra("com.syritec.syritec.view.activity.main.main_activity.profile_key", profile);
        ApplicationState.getNavigator().startActivityWithFlagsNewTask(this,intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }
}
