/*
 * Second step of password recovery: the user enters an activation code and a new password twice,
 * and on success is logged in and taken to the main screen. A button tap runs the validation
 * rules. When they pass, the presenter resets the password. showSuccess then logs in with the
 * email from the starting intent and the new password. showSuccessLogin loads the profile, and
 * showProfile stores it and opens MainActivity as a new task. Server errors reach the fields
 * through showErrorMap under the keys registered in onCreate.
 */
package com.syritec.syritec.view.activity.authorization;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.autorization.RecoveryPasswordActivationPresenter;
import com.syritec.syritec.presenter.view.authorization.RecoveryPasswordActivationView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.PossibleFriendsBannerHelper;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.FormActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.List;
import java.util.Map;

public class RecoveryPasswordActivity extends FormActivity<RecoveryPasswordActivationPresenter, RecoveryPasswordActivationView> implements RecoveryPasswordActivationView {
    /**
     * Extra key the starting intent uses for the account email; onCreate reads it once, and
     * showSuccess uses it for the automatic login.
     */
    public static final String EMAIL_KEY = "recovery_password_activity_email_key";

    private FormInputFieldsWatcher codeWatcher;
    private FormInputFieldsWatcher passwordWatcher;
    private FormInputFieldsWatcher confirmPasswordWatcher;

    /**
     * Set only from the EMAIL_KEY extra in onCreate.
     */
    String email;

    @BindView(R.id.etActivationCode)
    @NotEmpty
    CustomEditText etActivationCode;
    /**
     * Rejects passwords under eight characters: "abc1234" (7) fails and "abc12345" (8) passes the
     * length rule.
     */
    @BindView(R.id.etPassword)
    @Password(min = 8)
    CustomEditText etPassword;
    @BindView(R.id.etConfirmPassword)
    @ConfirmPassword(message = "doesn't match Password")
    CustomEditText etConfirmPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        email = getIntent().getStringExtra(EMAIL_KEY);
        setToolbarTitle(R.string.activation_code_title);
        setBackIconVisibility(true);
        // Each field is registered under a key, so an error list that showErrorMap receives under
        // that key can be shown on it.
        addEditTextToMap("code", etActivationCode);
        addEditTextToMap("new_password", etPassword);
        addEditTextToMap("new_password_confirmation", etConfirmPassword);
        codeWatcher = new FormInputFieldsWatcher(etActivationCode);
        passwordWatcher = new FormInputFieldsWatcher(etPassword);
        confirmPasswordWatcher = new FormInputFieldsWatcher(etConfirmPassword);
        etActivationCode.addTextChangedListener(codeWatcher);
        etPassword.addTextChangedListener(passwordWatcher);
        etConfirmPassword.addTextChangedListener(confirmPasswordWatcher);
    }

    @Override
    public void onValidationSucceeded() {
        // Sends the code, the new password and its confirmation; showSuccess follows when the
        // reset succeeds.
        getPresenter().recoveryPassword(etActivationCode.getText().toString(),etPassword.getText().toString(),
                etConfirmPassword.getText().toString());
    }


    @Override
    public void showSuccess() {
        // Reads etPassword at this moment, so the login uses whatever the field holds when the
        // reset succeeds.
        getPresenter().login(email,etPassword.getText().toString());
    }

    @Override
    public void showSuccessLogin() {
        // Login after the reset succeeded; the profile load that follows ends in showProfile.
        getPresenter().getProfile();
    }

    @Override
    public void showErrorMap(Map<String, List<String>> map) {
        showErrorField(map);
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
    public int getLayout() {
        return R.layout.activity_recovery_password;
    }

    @Override
    public RecoveryPasswordActivationPresenter providePresenter() {
        return new RecoveryPasswordActivationPresenter(this);
    }

    @OnClick (R.id.btnChangePassword)
    public void onChangePasswordClick(){
        // Only when the code, length and match rules all pass does onValidationSucceeded send the
        // reset.
        validator.validate();
    }

    @Override
    public void showProfile(Profile profile){
        // The profile is stored before MainActivity starts and is also passed to it as the
        // profile_key extra.
        ApplicationState.setCurrentProfile(profile);
        FlurryManager.TrackOneEvent.trackEventWithoutParams("LoggedIn");
        PossibleFriendsBannerHelper.setFirstSignInDate();
        Intent intent = new Intent(RecoveryPasswordActivity.this, MainActivity.class);
        intent.putExtra("com.syritec.syritec.view.activity.main.main_activity.profile_key", profile);
        ApplicationState.getNavigator().startActivityWithFlagsNewTask(RecoveryPasswordActivity.this,intent);
    }
}
