/*
 * Runs the profile edit form. newInstance passes in a serialized Profile and the fragment that
 * will receive the edited result. onViewCreated fills the name, email, status and location fields
 * from that profile and sets up the Save action in the toolbar. A location can come back as a
 * sticky EventBus event or as an activity result, and an avatar can come from the camera or the
 * gallery. Mention queries typed into the status field are debounced before they reach the
 * presenter. Save trims the names and validates the form, then sendData builds a multipart body,
 * and showSuccessEdited passes the new profile to the target fragment before leaving the screen.
 */
package com.syritec.syritec.view.fragment.me;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.model.event.EventOpenEditSection;
import com.syritec.syritec.model.event.EventPlacePick;
import com.syritec.syritec.model.event.EventUpdateProfileAvatar;
import com.syritec.syritec.presenter.EditProfilePresenter;
import com.syritec.syritec.presenter.view.profile.EditProfileView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.FileUtils;
import com.syritec.syritec.util.KeyboardUtil;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.fragment.base.FormFragment;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.widget.CustomEditText;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class EditProfileFragment extends FormFragment<EditProfilePresenter, EditProfileView> implements EditProfileView {

    /**
     * Used both as the argument key and as the extra key for the result intent sent back to the
     * target fragment.
     */
    public static final String PROFILE_KEY = "profile_key";
    public static final int PROFILE_REQUEST_CODE = 2122;

    private Profile profile;
    /**
     * Stays null until the image picker returns something, and only then does sendData add an
     * avatar part.
     */
    private Uri avatar;
    /**
     * Stays null unless a place has been picked, and only then is place_id sent.
     */
    private Place place;
    private InputFieldWatcher firstNameWatcher;
    private InputFieldWatcher lastNameWatcher;
    private InputFieldWatcher emailWatcher;

    /**
     * Carries mention search requests from the status field into the debounced stream that calls
     * the presenter.
     */
    private PublishSubject<MentionsEditText.SearchRequest> mTextChangedSubject;

    private InputFieldWatcher statusWatcher;

    @BindView(R.id.etFirstName) @NotEmpty CustomEditText etFirstname;
    @BindView(R.id.etLastName) @NotEmpty CustomEditText etLastName;
    @BindView(R.id.etEmail) CustomEditText etEmail;
    @BindView(R.id.etStatus) MentionsEditText etStatus;
    @BindView(R.id.tvLocation) TextView tvLocation;
    @BindView(R.id.ivAddAvatar) ImageView ivAvatar;
    @BindView(R.id.tvLettersCount) WorkSansTextView tvLettersCount;

    public static EditProfileFragment newInstance(Profile profile, Fragment profileFragment) {
        EditProfileFragment profileEditFragment = new EditProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PROFILE_KEY, profile);
        profileEditFragment.setArguments(bundle);
        // The request code set here is the one showSuccessEdited reads back through
        // getTargetRequestCode.
        profileEditFragment.setTargetFragment(profileFragment, PROFILE_REQUEST_CODE);
        return profileEditFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart means sticky events posted while the fragment was stopped are
        // delivered at this point.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile argument is assumed to be present, because its methods are called without a
        // null check.
        profile = (Profile) getArguments().getSerializable(PROFILE_KEY);
        if (profile.getAvatar() != null) {
            Glide.with(getActivity()).load(profile.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM)).into(ivAvatar);
        }
        setupEditTexts();
        updateToolbar();
    }

    private void setupEditTexts() {
        firstNameWatcher = new FormInputFieldsWatcher(etFirstname);
        lastNameWatcher = new FormInputFieldsWatcher(etLastName);
        emailWatcher = new FormInputFieldsWatcher(etEmail);
        // The watchers are attached before the initial setText calls below, so those calls already
        // pass through them.
        etFirstname.addTextChangedListener(firstNameWatcher);
        etLastName.addTextChangedListener(lastNameWatcher);
        etEmail.addTextChangedListener(emailWatcher);
        etStatus.setTypeface(TypefaceManager.obtainTypeface(getContext(), 5));
        etStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the counter after every edit. For example, 12 characters in the field
                // fill letters_count with 12.
                tvLettersCount.setText(String.format(getString(R.string.letters_count), s.length()));
                tvLettersCount.requestFocus();
            }
        });
        mTextChangedSubject = PublishSubject.create();
        // Only the last request after a 20 ms pause is emitted, so three keystrokes 5 ms apart
        // cause one presenter call with the last query. debounce emits on a background scheduler,
        // which is why observeOn moves the result back to the main thread for the presenter call.
        mTextChangedSubject.debounce(20, TimeUnit.MILLISECONDS)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new EmptySubscriber<MentionsEditText.SearchRequest>() {
                    @Override
                    public void onNext(MentionsEditText.SearchRequest request) {
                        getPresenter().getMentioningUsers(request.getRequest(), request.isReset());
                    }
                });
        etStatus.setOnMentionsChangeListener(new MentionsEditText.MentionsChangeListener() {
            @Override
            public void onLoadMentions(String query, boolean isReset) {
                MentionsEditText.SearchRequest request = new MentionsEditText.SearchRequest(query, isReset);
                mTextChangedSubject.onNext(request);
            }
        });
        // The content text is set first, so the mention spans are added to text that is already in
        // the field.
        if (profile.getMentionAboutMe() != null) {
            etStatus.setText(profile.getMentionAboutMe().getContent());
            etStatus.addMentionsWithSpan(profile.getMentionAboutMe().getMentions());
        }
        // The map keys are the same names used inside the profile[...] parts that sendData builds.
        addEditTextToMap("first_name", etFirstname);
        addEditTextToMap("last_name", etLastName);
        addEditTextToMap("email", etEmail);
        etFirstname.setText(profile.getFirstName());
        etLastName.setText(profile.getLastName());
        etEmail.setText(profile.getEmail());
        if (profile.getLocation() != null) {
            tvLocation.setText(profile.getLocation().getCityName());
        }

    }

    @Override
    public void showProgress(boolean isProgress) {
        // The host must be a MainActivity, or the cast throws ClassCastException.
        if (isProgress) {
            ((MainActivity) getActivity()).showProgress();
        } else {
            ((MainActivity) getActivity()).hideProgress();
        }

    }

    @Override
    public void showErrorMessage(String message) {


    }

    @Override
    public void showErrorMap(Map<String, List<String>> errorMap) {
        // Passes the per-field error lists to FormFragment's showErrorField.
        showErrorField(errorMap);
    }

    @Override
    public EditProfilePresenter providePresenter() {
        // The presenter needs the host activity to be a BasePresenterActivity.
        return new EditProfilePresenter((BasePresenterActivity) getActivity());
    }

    @OnClick(R.id.tvLocation)
    public void onLocationClick() {
        FragmentNavigator.navigateToPickPlace(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationPick(EventPlacePick locationPick) {
        // The sticky event is removed right away, so the same place is not delivered again on the
        // next registration in onStart.
        EventBus.getDefault().removeStickyEvent(EventPlacePick.class);
        place = locationPick.getItem();
        tvLocation.setText(place.getDescription());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOpenSectionEvent(EventOpenEditSection event) {
        // Removed right away for the same reason, so the section does not open a second time after
        // a restart.
        EventBus.getDefault().removeStickyEvent(EventOpenEditSection.class);
        switch (event.getSection()) {
            case About: {
                // Focus and keyboard wait for the next layout pass. The listener removes itself,
                // so it runs only once.
                etStatus.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        etStatus.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        etStatus.requestFocus();
                        KeyboardUtil.showKeyboard(getContext(), etStatus);
                    }
                });
                break;
            }
            case Location: {
                // Opens the place picker just as a tap on the location field would.
                onLocationClick();
                break;
            }
        }

    }

    @OnClick(R.id.flAddPhoto)
    public void onAddAvatarClick() {
        AlertDialog.Builder pickSourceTypeDialog = new AlertDialog.Builder(getActivity());
        CharSequence[] items = {getString(R.string.camera), getString(R.string.gallery)};
        pickSourceTypeDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the camera and index 1 the gallery, following the order of items.
                Sources source = which == 0 ? Sources.CAMERA : Sources.GALLERY;
                if (which == 0) {
                    FlurryManager.TrackOneEvent.trackEventWithoutParams("CameraUsed");
                }
                if (source == Sources.CAMERA) {
                    // The camera needs a runtime permission. Without it, a request with code 0 is
                    // made, and the photo is taken in onRequestPermissionsResult once a granted
                    // result arrives there.
                    int cameraPermissionStatus = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    if (cameraPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                        takePhoto(source);
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0);
                    }
                } else {
                    takePhoto(source);
                }
                // Runs after every branch, so the dialog closes whatever was chosen.
                dialog.dismiss();
            }
        });
        pickSourceTypeDialog.setTitle(R.string.source_title);
        pickSourceTypeDialog.show();
    }

    private void takePhoto(Sources source) {
        // On success the URI is stored for upload and shown as a preview. On an error only the
        // stack trace is printed, and avatar keeps its earlier value.
        RxImagePicker.with(getActivity()).requestImage(source)
                .subscribe(uri -> {
                    avatar = uri;
                    Glide.with(this).load(avatar).into(ivAvatar);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onValidationSucceeded() {
        sendData();
    }

    private void sendData() {
        // The mentions and the plain status text are read separately and sent as separate parts.
        MentionsAttributes mentions = etStatus.getMentions();
        String status = etStatus.getContentWithoutMentions();
        MediaType mediaType = MediaType.parse("image/*");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The bracketed part names nest the values under profile. For example, mention 0 is sent
        // as profile[mentionable_about_me[mentions_attributes[0][user_id]]].
        builder.addFormDataPart("profile[first_name]", etFirstname.getText().toString())
                .addFormDataPart("profile[last_name]", etLastName.getText().toString())
                .addFormDataPart("profile[email]", etEmail.getText().toString());
        if (place != null) {
            builder.addFormDataPart("profile[place_id]", place.getPlaceId());
        }
        if (avatar != null) {
            File file = FileUtils.getFile(getActivity(), avatar);
            builder.addFormDataPart("profile[avatar]", file.getName(), RequestBody.create(mediaType, file));

        }
        // The status part is always added, even when the field is empty.
        builder.addFormDataPart("profile[mentionable_about_me[content]]", status);

        // Index i pairs each user_id with its position. Two mentions produce entries 0 and 1.
        for (int i = 0; i < mentions.getAttrs().size(); i++) {
            builder.addFormDataPart("profile[mentionable_about_me[mentions_attributes[" + i + "][user_id]]]", String.valueOf(mentions.getAttrs().get(i).getUserId()));
            builder.addFormDataPart("profile[mentionable_about_me[mentions_attributes[" + i + "][position]]]", String.valueOf(mentions.getAttrs().get(i).getPosition()));
        }
        builder.build();
        getPresenter().updateProfileInfo(builder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result with request code 1212 carries a Place under location_city_key. It
        // updates place and the label the same way onLocationPick does.
        if (resultCode == Activity.RESULT_OK && requestCode == 1212) {
            place = (Place) data.getSerializableExtra("location_city_key");
            tvLocation.setText(place.getDescription());
        }
    }

    @Override
    public void showSuccessEdited(Profile profile) {
        ((MainActivity) getActivity()).hideProgress();
        // The status field gets focus first, so the keyboard tied to it can then be hidden.
        etStatus.requestFocus();
        KeyboardUtil.hideKeyboard(getContext(), etStatus);
        // The global profile is replaced first, so the avatar check below reads the new value.
        ApplicationState.setCurrentProfile(profile);
        if (ApplicationState.getCurrentProfile().getAvatar() != null) {
            // The event is posted as sticky, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(new EventUpdateProfileAvatar());
        }
        Intent intent = new Intent();
        intent.putExtra(PROFILE_KEY, profile);
        // The updated profile goes straight to the target fragment's onActivityResult with the
        // stored request code, and then the screen is closed.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        getActivity().onBackPressed();
    }

    @Override
    public void showMentioningUsers(List<User> users) {
        // Feeds the presenter's search results into the mention suggestions of the status field.
        etStatus.setUserList(users);
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        // The other toolbar items are hidden first, then the right action text is reused as the
        // Save button.
        WorkSansTextView tvSave = ((BaseActivity) getActivity()).getRightToolbarActionText();
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.profile);
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText(R.string.save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The names are trimmed before validation, so "  Ann " becomes "Ann" and a name of
                // only spaces becomes empty and fails @NotEmpty.
                etFirstname.setText(etFirstname.getText().toString().trim());
                etLastName.setText(etLastName.getText().toString().trim());
                // The result of validation arrives through callbacks, with success going to
                // onValidationSucceeded.
                validator.validate();

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera permission is requested, so only the first result is checked. An empty
        // array, such as after a cancelled request, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto(Sources.CAMERA);
        }
    }
}
