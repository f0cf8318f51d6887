/*
 * Runs email sign-up. Pressing Register trims the names and runs the annotation validator. On
 * success the fields, optional avatar and optional place are packed into multipart bodies for the
 * presenter's createNewAccount. The presenter then drives a chain: showSuccessRegistration logs in
 * with the entered credentials, showSuccessLogin requests the profile, and showProfile stores it
 * and opens MainActivity. The avatar comes from the camera or gallery, and the place comes from
 * RegLocationActivity.
 */
package com.syritec.syritec.view.activity.authorization;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.autorization.EmailRegistrationPresenter;
import com.syritec.syritec.presenter.view.authorization.EmailRegistrationView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.FileUtils;
import com.syritec.syritec.util.PossibleFriendsBannerHelper;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.FormActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.widget.CustomEditText;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EmailRegistrationActivity extends FormActivity<EmailRegistrationPresenter, EmailRegistrationView> implements EmailRegistrationView {

    @BindView(R.id.etConfirmPassword)
    @ConfirmPassword(message = "doesn't match Password")
    CustomEditText etConfirmPassword;
    @BindView(R.id.etEmail)
    @Email
    CustomEditText etEmail;
    @BindView(R.id.etFirstName)
    @NotEmpty
    CustomEditText etFirstname;
    @BindView(R.id.etLastName)
    @NotEmpty
    CustomEditText etLastName;
    @BindView(R.id.etLocation)
    CustomEditText etLocation;

    @BindView(R.id.etPassword)
    @Password(min = 8)
    CustomEditText etPassword;
    @BindView(R.id.ivAddAvatar)
    ImageView ivAvatar;


    /**
     * One watcher per validated field, each attached to its own field in setupEditTexts.
     */
    private InputFieldWatcher firstNameWatcher, lastNameWatcher, emailWatcher, passwordWatcher, confirmWatcher;

    /**
     * Uri of the picked image. It stays null until an image is chosen, and while null no avatar
     * part is sent.
     */
    private Uri avatar;

    /**
     * Set from RegLocationActivity's result. While null, no place id part is sent.
     */
    private Place place;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.email_registration);
        setupEditTexts();
        setBackIconVisibility(true);
    }

    private void setupEditTexts() {

        firstNameWatcher = new FormInputFieldsWatcher(etFirstname);
        lastNameWatcher = new FormInputFieldsWatcher(etLastName);
        emailWatcher = new FormInputFieldsWatcher(etEmail);
        passwordWatcher = new FormInputFieldsWatcher(etPassword);
        confirmWatcher = new FormInputFieldsWatcher(etConfirmPassword);

        etFirstname.addTextChangedListener(firstNameWatcher);
        etLastName.addTextChangedListener(lastNameWatcher);
        etEmail.addTextChangedListener(emailWatcher);
        etPassword.addTextChangedListener(passwordWatcher);
        etConfirmPassword.addTextChangedListener(confirmWatcher);

        // Registers each field with FormActivity under a string key. The error map handed to
        // showErrorField uses these keys.
        addEditTextToMap("first_name", etFirstname);
        addEditTextToMap("last_name", etLastName);
        addEditTextToMap("email", etEmail);
        addEditTextToMap("password", etPassword);
        addEditTextToMap("password_confirmation", etConfirmPassword);
    }

    @Override
    public void showSuccessRegistration() {
        // Logs in right after registering, reading the credentials again from the fields at this
        // moment.
        getPresenter().login(etEmail.getText().toString(), etPassword.getText().toString());
    }

    @Override
    public void showSuccessLogin() {
        // The fetched profile comes back through showProfile.
        getPresenter().getProfile();
    }


    @Override
    public void showProgress(boolean state) {
        if (state) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }


    @Override
    public EmailRegistrationPresenter providePresenter() {
        return new EmailRegistrationPresenter(this);
    }


    @OnClick(R.id.btnRegister)
    void onRegBtnClick() {
        // Trimming before validation means a name of only spaces becomes empty and fails
        // @NotEmpty. It also means the trimmed value is the one sent.
        etFirstname.setText(etFirstname.getText().toString().trim());
        etLastName.setText(etLastName.getText().toString().trim());
        // The validator calls onValidationSucceeded only when every annotated rule passes.
        validator.validate();
    }

    @OnClick(R.id.tvLocation)
    public void onLocationClick() {
        // onActivityResult matches the request code 1234.
        startActivityForResult(new Intent(this, RegLocationActivity.class), 1234);
    }

    @OnClick(R.id.flAddPhoto)
    public void onAddAvatarClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String[] types = new String[]{
                getString(R.string.camera),
                getString(R.string.gallery),};
        builder.setItems(types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The item index follows the order of the types array: 0 is camera and 1 is
                // gallery.
                Sources source = Sources.GALLERY;
                if (item == 0) {
                    source = Sources.CAMERA;
                    FlurryManager.TrackOneEvent.trackEventWithoutParams("CameraUsed");
                }
                if (source == Sources.CAMERA) {
                    // The camera needs a runtime permission. Without it, a request goes out with
                    // code 0, and onRequestPermissionsResult starts the camera if it is granted.
                    // The gallery path skips this check.
                    int hasCameraPermission =
                            ContextCompat.checkSelfPermission(EmailRegistrationActivity.this, Manifest.permission.CAMERA);
                    if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                        takePhoto(source);
                    } else {
                        ActivityCompat.requestPermissions(EmailRegistrationActivity.this, new String[]{Manifest.permission.CAMERA}, 0);
                    }
                } else {
                    takePhoto(source);
                }

                dialog.dismiss();
            }
        });
        builder.setTitle(R.string.source_title);
        builder.show();
    }

    private void takePhoto(Sources source) {
        // The picker is asynchronous. On success the avatar is stored and shown; on error the
        // stack trace is printed and avatar keeps its old value.
        RxImagePicker.with(this).requestImage(source).subscribe(photo -> {
            avatar = photo;
            Glide.with(EmailRegistrationActivity.this).load(avatar).into(ivAvatar);
        }, Throwable::printStackTrace);
    }

    @Override
    public void onValidationSucceeded() {
        // filePart stays null when no avatar was picked.
        MultipartBody.Part filePart = null;
        if (avatar != null) {
            File file = FileUtils.getFile(this, avatar);
            RequestBody photoBody = RequestBody.create(MediaType.parse("image/*"), file);
            // The image is sent under the form name "profile[avatar]" with the file's own name.
            filePart = MultipartBody.Part.createFormData("profile[avatar]", file.getName(), photoBody);
        }
        // Each text field becomes a text/plain part holding the field's current text.
        RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"),
                etFirstname.getText().toString());
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"),
                etLastName.getText().toString());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"),
                etEmail.getText().toString());
        RequestBody password = RequestBody.create(MediaType.parse("text/plain"),
                etPassword.getText().toString());
        RequestBody confirmPassword = RequestBody.create(MediaType.parse("text/plain"),
                etConfirmPassword.getText().toString());
        RequestBody placeId = null;
        if(place!=null) {
            placeId = RequestBody.create(MediaType.parse("text/plain"),
                    place.getPlaceId());
        }
        getPresenter().createNewAccount(firstName, lastName, email, password, confirmPassword, placeId, null, filePart);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location result is handled. The chosen place's description fills etLocation.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            place = (Place)data.getSerializableExtra("location_key");
            etLocation.setText(place.getDescription());
        }
    }

    @Override
    public void showProfile(Profile profile) {
        // The profile is stored globally and also passed to MainActivity as an extra.
        ApplicationState.setCurrentProfile(profile);
        FlurryManager.TrackOneEvent.trackEventWithoutParams("LoggedIn");
        PossibleFriendsBannerHelper.setFirstSignInDate();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("com.syritec.syritec.view.activity.main.main_activity.profile_key", profile);
        ApplicationState.getNavigator().startActivityWithFlagsNewTask(this, intent);
    }

    @Override
    public void showErrorMap(Map<String, List<String>> errors) {
        showErrorField(errors);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The only permission request made here is for the camera, with code 0. So a granted first
        // result starts the camera without checking requestCode.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto(Sources.CAMERA);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_email_registration;
    }
}
