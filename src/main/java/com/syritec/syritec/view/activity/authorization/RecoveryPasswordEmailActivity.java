/*
 * Collects an email address, validates it, asks a presenter to send a recovery message, and on
 * success opens RecoveryPasswordActivity carrying that address. Tapping restore runs the Saripaar
 * validator over the @Email and @NotEmpty rules on etEmail. Only a passing check reaches
 * onValidationSucceeded, which calls sendEmail. The presenter then answers through showProgress,
 * showErrorMap or showSuccess.
 */
package com.syritec.syritec.view.activity.authorization;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syritec.syritec.R;
import com.syritec.syritec.presenter.autorization.RecoveryPasswordEmailPresenter;
import com.syritec.syritec.presenter.view.authorization.RecoveryPasswordEmailView;
import com.syritec.syritec.view.activity.base.FormActivity;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.List;
import java.util.Map;

public class RecoveryPasswordEmailActivity extends FormActivity<RecoveryPasswordEmailPresenter, RecoveryPasswordEmailView>
        implements RecoveryPasswordEmailView {

    @Email
    @NotEmpty
    @BindView(R.id.etEmail)
    CustomEditText etEmail;

    private FormInputFieldsWatcher emailWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackIconVisibility(true);
        setToolbarTitle(R.string.forgot_password_title);

        // Registers the field with the form base class under the key "email" so the base class can
        // reach it by that name.
        addEditTextToMap("email", etEmail);

        emailWatcher = new FormInputFieldsWatcher(etEmail);
        etEmail.addTextChangedListener(emailWatcher);
    }

    @Override
    public void onValidationSucceeded() {
        // The address is read from the field at validation time and read again in showSuccess, so
        // an edit made between the two calls changes what is passed on.
        getPresenter().sendEmail(etEmail.getText().toString());
    }

    @Override
    public void showSuccess() {
        Intent recoveryPasswordIntent = new Intent(this, RecoveryPasswordActivity.class);
        // RecoveryPasswordActivity has to read this exact key string to get the address back.
        recoveryPasswordIntent.putExtra("recovery_password_activity_email_key",
                etEmail.getText().toString());
        startNewActivity(recoveryPasswordIntent);
    }

    @OnClick(R.id.btnRestore)
    public void onRestoreClick() {
        // Nothing is sent from here: the validator reports back through its callbacks, and a
        // failed rule never reaches onValidationSucceeded.
        validator.validate();
    }

    @Override
    public void showProgress(boolean isProgressVisible) {
        if (isProgressVisible) {
            // progressDialog is inherited from the base class and is shown or dismissed purely on
            // the presenter's flag.
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMap(Map<String, List<String>> errorMap) {
        // Passes server errors, given as lists of messages per key, to the base form, which shows
        // them on the matching fields.
        showErrorField(errorMap);
    }

    @Override
    public RecoveryPasswordEmailPresenter providePresenter() {
        return new RecoveryPasswordEmailPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recovery_password_send_email;
    }
}
