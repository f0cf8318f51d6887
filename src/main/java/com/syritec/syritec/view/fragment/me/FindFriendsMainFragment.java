/*
 * Shows the find and invite friends screen: a list of invite options, where each tap is handled by
 * item type. A tap can open a share intent, an app invite dialog, an invite sub-screen, or the
 * contact upload flow. The upload flow asks through a dialog, requests the contacts permission if
 * needed, and reads the device contacts through RxContacts. It wraps them as DTOs, hands them to
 * the presenter and records the upload. Declining the dialog, denying the permission, or having no
 * dialog to show each lead to showContactsUploaded. That method navigates to the possible-friends
 * screen at most once until isWasShowing is cleared.
 */
package com.syritec.syritec.view.fragment.me;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.olafstaf.contactsrx.Contact;
import com.olafstaf.contactsrx.RxContacts;
import com.syritec.syritec.R;
import com.syritec.syritec.presenter.FindInviteFriendsPresenter;
import com.syritec.syritec.presenter.view.FindInviteFriendsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.ContactUploaderUtil;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.profile.FindInviteFriendsAdapter;
import com.syritec.syritec.view.dialog.PositiveNegativeAlertDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.me.invite.InviteViaContactsFragment;
import com.syritec.syritec.view.fragment.me.invite.InviteViaEmailFragment;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the adapter's click listener, so presenter callbacks
 * and row taps both arrive in this class.
 */
public class FindFriendsMainFragment extends BaseFragment<FindInviteFriendsPresenter, FindInviteFriendsView> implements FindInviteFriendsView, FindInviteFriendsAdapter.OnDataItemClickListener {

    /**
     * Argument key for the banner flag. When it is true, onViewCreated opens the upload dialog at
     * once.
     */
    private static final String IS_FROM_FIND_BANNET_KEY = "IS_FROM_FIND_BANNER_KEY";

    @BindView(R.id.rvData)
    RecyclerView rvData;

    private LinearLayoutManager layoutManager;
    private FindInviteFriendsAdapter adapter;

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult matches it to
     * recognise the contacts permission result.
     */
    public final static int PERMISSION_CONTACTS_CODE = 1212;

    /**
     * Set once showContactsUploaded has navigated on. The flag lives on the fragment instance, not
     * the view, so when the view is rebuilt after coming back from the back stack, the banner
     * dialog is not reopened.
     */
    private boolean isWasShowing = false;

    /**
     * The bundle is empty, so getBoolean in onViewCreated falls back to false and no dialog opens
     * by itself.
     */
    public static FindFriendsMainFragment newInstance() {

        Bundle args = new Bundle();

        FindFriendsMainFragment fragment = new FindFriendsMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FindFriendsMainFragment newInstance(boolean isFromFindBanner) {

        Bundle args = new Bundle();
        args.putBoolean(IS_FROM_FIND_BANNET_KEY, isFromFindBanner);

        FindFriendsMainFragment fragment = new FindFriendsMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_invite_friends;
    }

    /**
     * Only the hide case does anything. It hides the activity-level progress that uploadContacts
     * shows; a call with true is ignored.
     */
    @Override
    public void showProgress(boolean show) {
        if (!show) {
            ((BaseActivity)getActivity()).hideProgress();
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new FindInviteFriendsAdapter(getActivity(), this);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);
        updateToolbar();
        // Starts the upload flow only for banner launches, and only while this instance has not
        // yet navigated on.
        if (getArguments().getBoolean(IS_FROM_FIND_BANNET_KEY, false) && !isWasShowing) {
            showUploadDialog();
        }
    }

    private void showUploadDialog() {
        // When ContactUploaderUtil reports that no dialog is needed, the flow goes straight to the
        // possible-friends navigation.
        if (ContactUploaderUtil.isShowContactDialog()) {
            PositiveNegativeAlertDialog.getAlertDialog(
                    getString(R.string.access_contact_dialog_title),
                    getString(R.string.access_contact_dialog_message),
                    getString(R.string.access_contact_dialog_possitive_btn),
                    getString(R.string.access_contact_dialog_negative_btn))
                    .withOnOkClickListener(
                            (dialog, which) -> {
                                // Any button other than positive, for example the negative one,
                                // counts as a decline and continues without uploading.
                                if (DialogInterface.BUTTON_POSITIVE == which) {
                                    // Without the permission, the result comes back through
                                    // onRequestPermissionsResult, which then uploads or navigates.
                                    // With it, the upload starts at once.
                                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_CONTACTS_CODE);
                                    } else {
                                        uploadContacts();
                                    }
                                } else {
                                    showContactsUploaded();
                                }
                            }
                    )
                    .show(getActivity().getSupportFragmentManager(), "");
        } else {
            showContactsUploaded();
        }
    }

    /**
     * Shows the activity's progress, then collects every contact that RxContacts emits into a
     * list. Nothing is sent until the stream completes.
     */
    private void uploadContacts() {
        ((BaseActivity) getActivity()).showProgress();
        RxContacts.fetch(getContext()).subscribe(
                new EmptySubscriber<Contact>() {

                    // Accumulator owned by this subscriber. onNext fills it and onCompleted hands
                    // over the whole list.
                    List<com.syritec.syritec.model.dto.Contact> contacts = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The whole batch goes to the presenter in one call, and only after that
                        // is the upload recorded in ContactUploaderUtil.
                        getPresenter().sendContacts(contacts);
                        ContactUploaderUtil.setUploaded();
                    }

                    @Override
                    public void onNext(Contact contact) {
                        super.onNext(contact);
                        // Each library Contact is copied into the app's own Contact DTO, giving
                        // one DTO per emitted contact.
                        com.syritec.syritec.model.dto.Contact sContact = new com.syritec.syritec.model.dto.Contact();
                        sContact.setContact(contact);
                        contacts.add(sContact);
                    }

                }
        );
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.find_invite_screen_title);
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
    }

    @Override
    public FindInviteFriendsPresenter providePresenter() {
        return new FindInviteFriendsPresenter((BasePresenterActivity) getActivity());
    }

    /**
     * Dispatches on the item's numeric type. A type that matches no case leaves the tap without
     * effect.
     */
    @Override
    public void onItemClick(FindInviteFriendsAdapter.ItemInvite item) {
        switch (item.getItemType()) {
            // Facebook: Messenger if installed, otherwise the app invite dialog
            case 1:
                if (isPackageInstalled("com.facebook.orca", getContext().getPackageManager())) {
                    Intent facebookInvite = new Intent(android.content.Intent.ACTION_SEND);
                    facebookInvite.setPackage("com.facebook.orca");
                    facebookInvite.setType("text/plain");
                    String sharingMessage = getString(R.string.invite_message);
                    facebookInvite.putExtra(Intent.EXTRA_TEXT, sharingMessage);
                    startActivity(facebookInvite);
                } else {
                    // The referral link carries the current profile's id as its referral
                    // parameter.
                    String link = "https://www.snackapp.example/backoffice/applink/?referral=" + ApplicationState.getCurrentProfile().getId();
                    // If the invite dialog cannot be shown, nothing is offered and the tap has no
                    // visible effect.
                    if (AppInviteDialog.canShow()) {
                        AppInviteContent content = new AppInviteContent.Builder()
                                .setApplinkUrl(link)
                                .setPreviewImageUrl("https://www.snackapp.example/backoffice/images/appIcon.png")
                                .build();
                        AppInviteDialog.show(this, content);
                    }
                }
                break;
            // invite via e-mail
            case 3:
                // The sub-screen replaces the container content and is added to the back stack
                // under its class simple name, so Back returns to this list.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.flFragmentContainer, new InviteViaEmailFragment(), InviteViaEmailFragment.class.getSimpleName())
                        .addToBackStack(InviteViaEmailFragment.class.getSimpleName())
                        .commit();
                break;
            // generic share chooser
            case 4:
                // Plain-text share through the system chooser, so any app that accepts text/plain
                // can carry the invite.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                String sharingMessage = getString(R.string.invite_message);
                intent.putExtra(Intent.EXTRA_TEXT, sharingMessage);
                startActivity(Intent.createChooser(intent, "Send Invite"));
                break;
            // invite from phone contacts
            case 2:
                // Same replace-and-back-stack pattern as the e-mail case.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.flFragmentContainer, new InviteViaContactsFragment(), InviteViaContactsFragment.class.getSimpleName())
                        .addToBackStack(InviteViaContactsFragment.class.getSimpleName())
                        .commit();
                break;
            // upload contacts to find friends
            case 0:
                // Clearing the flag lets showContactsUploaded navigate again, so the user can
                // rerun the flow after an earlier navigation.
                isWasShowing = false;
                showUploadDialog();
                break;
        }
    }

    @Override
    public void showContactsUploaded() {
        // Repeated calls navigate only once until the upload item clears the flag again.
        if (!isWasShowing) {
            isWasShowing = true;
            FragmentNavigator.navigateToPossibleFriends(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant starts the upload and a denial goes straight to the possible-friends screen. An
        // empty grantResults, as when the request is interrupted, matches neither branch, so the
        // user stays here.
        if (requestCode == PERMISSION_CONTACTS_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            uploadContacts();
        } else if (requestCode == PERMISSION_CONTACTS_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            showContactsUploaded();
        }
    }
}
