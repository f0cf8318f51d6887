/*
 * Shows the device contacts as a selectable list grouped into sections by first letter, with a
 * fast scroller. The user can filter the list by name or number, and the toolbar action opens an
 * SMS composer addressed to the checked contacts. On view creation the adapters and search field
 * are set up and the toolbar is configured. Contacts are loaded only once the contacts permission
 * is held, either right away or from the permission callback. Loading sorts, filters and groups
 * contacts on an IO thread and hands the sorted groups to the sectioned adapter on the main
 * thread, after which an upload prompt may appear. The checked count reported by the adapters
 * drives both the toolbar label and the SMS recipients.
 */
package com.syritec.syritec.view.fragment.me.invite;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.olafstaf.contactsrx.Contact;
import com.olafstaf.contactsrx.RxContacts;
import com.olafstaf.fastsalphabetscroll.RecyclerViewFastScroller;
import com.tonicartos.superslim.LayoutManager;
import com.syritec.syritec.R;
import com.syritec.syritec.presenter.profile.ContactPresenter;
import com.syritec.syritec.presenter.view.base.BaseView;
import com.syritec.syritec.util.ContactUploaderUtil;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.profile.ContactsAdapter;
import com.syritec.syritec.view.adapter.profile.SearchContactsAdapter;
import com.syritec.syritec.view.adapter.profile.model.ContactViewItem;
import com.syritec.syritec.view.dialog.PositiveNegativeAlertDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.listener.OnContactClickListener;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.observables.GroupedObservable;
import rx.schedulers.Schedulers;

public class InviteViaContactsFragment extends BaseFragment<ContactPresenter, BaseView> implements BaseView, OnContactClickListener {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult loads contacts only
     * when the result carries this code and the first result is a grant.
     */
    public final static int PERMISSION_CONTACTS_CODE = 1212;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller fsFastScroll;
    @BindView(R.id.etSearch)
    CustomEditText etSearch;
    /**
     * Checked count as last reported through onItemClick; at zero the toolbar action opens the SMS
     * composer with no recipients.
     */
    private int currentCheckCount = 0;
    /**
     * Sectioned adapter holding the full grouped list; its items are what searches filter and what
     * the send action reads checked state from.
     */
    private ContactsAdapter adapter;
    /**
     * Flat adapter shown while the query is longer than one character; it receives the matching
     * items plus the full list.
     */
    private SearchContactsAdapter searchAdapter;
    /**
     * Handle to the contact loading chain, kept so the load can be cancelled when the view is
     * destroyed.
     */
    private Subscription contactsSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_contacts;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both adapters must exist before the text watcher below can swap between them.
        setupRv();
        etSearch.setBackground(null);
        etSearch.addTextChangedListener(new InputFieldWatcher(etSearch) {
            @Override
            public void afterTextChanged(final Editable s) {
                super.afterTextChanged(s);
                // Two or more characters switch to the flat search list, and fewer restore the
                // sectioned list; typing "an" filters, and deleting back to "a" shows all contacts
                // again.
                if (s.length() > 1) {
                    // The fast scroller is detached and hidden because the flat search list has no
                    // letter sections.
                    fsFastScroll.setRecyclerView(null);
                    fsFastScroll.setVisibility(View.GONE);
                    Observable.from(adapter.getItems())
                            .filter(new Func1<ContactViewItem, Boolean>() {
                                @Override
                                public Boolean call(ContactViewItem item) {
                                    // Header rows are skipped. A contact matches when its display
                                    // name contains the query ignoring case, or its first phone
                                    // number contains the query as typed, so "ann" matches "Anna".
                                    return !item.isHeader() && (item.getContact().displayName.toLowerCase().contains(s.toString().toLowerCase()) ||
                                            item.getContact().phoneNumbers.iterator().next().contains(s.toString())
                                    );
                                }
                            })
                            .toList()
                            .subscribe(new EmptySubscriber<List<ContactViewItem>>(){
                                @Override
                                public void onNext(List<ContactViewItem> contactViewItems) {
                                    super.onNext(contactViewItems);
                                    // The chain has no scheduler, so this runs synchronously
                                    // inside afterTextChanged and rebuilds the search list on
                                    // every keystroke past the first character.
                                    searchAdapter.setItems(contactViewItems);
                                    searchAdapter.setFullItemsList(adapter.getItems());
                                    // A plain linear layout manager suits the flat search list;
                                    // the else branch restores the sectioned one.
                                    rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rvData.setAdapter(searchAdapter);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });

                } else {
                    // Restores the sectioned layout and full adapter, registers this fragment
                    // again as click listener and reattaches the fast scroller.
                    rvData.setLayoutManager(new LayoutManager(getActivity()));
                    rvData.setAdapter(adapter);
                    adapter.setListener(InviteViaContactsFragment.this);

                    fsFastScroll.setRecyclerView(rvData);
                    fsFastScroll.setVisibility(View.VISIBLE);
                }
            }
        });
        updateToolbar();
        // Without the permission, the result arrives in onRequestPermissionsResult, which either
        // loads contacts or shows a settings dialog.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.READ_CONTACTS
            }, PERMISSION_CONTACTS_CODE);
        } else {
            getContactsGroup();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling a pending load stops its callbacks from touching a destroyed view, so the
        // progress indicator shown at load start is hidden here instead of in onNext or onError.
        if (contactsSubscription != null && !contactsSubscription.isUnsubscribed()) {
            contactsSubscription.unsubscribe();
            ((BaseActivity) getActivity()).hideProgress();
        }
        super.onDestroyView();
    }

    /**
     * Both adapters get this fragment as click listener, and the list starts on the sectioned
     * adapter with the sectioned layout manager.
     */
    private void setupRv() {
        adapter = new ContactsAdapter(this, true);
        searchAdapter = new SearchContactsAdapter(this, true);
        rvData.setAdapter(adapter);
        rvData.setLayoutManager(new LayoutManager(getActivity()));
    }

    /**
     * Shows the progress indicator and starts the loading chain; the indicator is hidden again in
     * onNext or onError.
     */
    private void getContactsGroup() {
        ((BaseActivity) getActivity()).showProgress();

        // Fetching and grouping run on an IO thread and results arrive on the main thread;
        // toSortedList emits a single list only after every contact has been read.
        contactsSubscription = RxContacts.fetch(getActivity())
                .onBackpressureBuffer()
                .sorted(new Func2<Contact, Contact, Integer>() {
                    @Override
                    public Integer call(Contact contact, Contact contact2) {
                        // Case-insensitive name order, so contacts stay alphabetical inside each
                        // letter section after grouping.
                        return contact.displayName.toLowerCase().compareTo(contact2.displayName.toLowerCase());
                    }
                })
                // keep only contacts whose first number looks like a phone number
                .filter(new Func1<Contact, Boolean>() {
                    @Override
                    public Boolean call(Contact person) {
                        // Contacts without numbers are dropped, and only the first number is
                        // tested against the pattern, so a contact whose first number fails is
                        // dropped even if a later number would pass.
                        return !person.phoneNumbers.isEmpty() &&
                                person.phoneNumbers.iterator().next().matches("^(([(]?(\\d{2,4})[)]?)|(\\d{2,4})|([+1-9]+\\d{1,2}))?[-\\s]?(\\d{2,3})?[-\\s]?((\\d{7,8})|(\\d{3,4}[-\\s]\\d{3,4}))$");
                    }
                })
                .groupBy(new Func1<Contact, String>() {
                    @Override
                    public String call(Contact person) {
                        // The section key is the first character upper-cased, so "anna" and "Alex"
                        // both fall under "A". An empty display name falls under "#".
                        if (person.displayName.isEmpty()) {
                            return "#";
                        }
                        return person.displayName.substring(0, 1).toUpperCase();
                    }
                })
                .flatMap(new Func1<GroupedObservable<String, Contact>, Observable<GroupedObservable<String, Contact>>>() {
                    @Override
                    public Observable<GroupedObservable<String, Contact>> call(final GroupedObservable<String, Contact> stringPersonGroupedObservable) {
                        // Each group is collected into a list and wrapped again under the same
                        // key, so later steps receive groups whose contents are already complete.
                        return stringPersonGroupedObservable.toList().map(new Func1<List<Contact>, GroupedObservable<String, Contact>>() {
                            @Override
                            public GroupedObservable<String, Contact> call(final List<Contact> persons) {
                                return GroupedObservable.from(stringPersonGroupedObservable.getKey(), Observable.from(persons));
                            }
                        });
                    }
                })
                .toSortedList(new Func2<GroupedObservable<String, Contact>, GroupedObservable<String, Contact>, Integer>() {
                    @Override
                    public Integer call(GroupedObservable<String, Contact> stringContactGroupedObservable, GroupedObservable<String, Contact> stringContactGroupedObservable2) {
                        // Plain string comparison of keys, so for example "#" sorts ahead of "A",
                        // which sorts ahead of "B".
                        return stringContactGroupedObservable.getKey().compareTo(stringContactGroupedObservable2.getKey());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GroupedObservable<String, Contact>>>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the single onNext, so the upload prompt follows the list
                        // appearing.
                        showUploadDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure only logs and hides the progress indicator; the list is left
                        // without data.
                        Log.e("Error", String.valueOf(throwable.getMessage()));
                        ((BaseActivity) getActivity()).hideProgress();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(List<GroupedObservable<String, Contact>> grouped) {

                        // The scroller and list view are passed along so the adapter can bind
                        // section headers and letter scrolling.
                        adapter.setData(grouped, fsFastScroll, rvData);
                        ((BaseActivity) getActivity()).hideProgress();
                    }
                });
    }

    private void showUploadDialog() {
        // The prompt appears only when ContactUploaderUtil allows it, and either answer records a
        // choice there.
        if (ContactUploaderUtil.isShowContactDialog()) {
            PositiveNegativeAlertDialog.getAlertDialog(getString(R.string.upload_contacts_question))
                    .withOnOkClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // -1 is DialogInterface.BUTTON_POSITIVE; any other button records that
                            // the user declined the upload.
                            if (-1 == whichButton) {
                                // The uploaded flag is stored before the fetch starts, not after
                                // the presenter call returns.
                                ContactUploaderUtil.setUploaded();
                                // Contacts are fetched again without the sort or phone filter, so
                                // the upload covers every contact the library returns, not only
                                // those shown in the list.
                                RxContacts.fetch(getContext()).subscribe(new EmptySubscriber<Contact>() {
                                    // Gathers one DTO per fetched contact; the whole list goes to
                                    // the presenter once the fetch completes.
                                    List<com.syritec.syritec.model.dto.Contact> contacts = new ArrayList<>();

                                    @Override
                                    public void onCompleted() {
                                        super.onCompleted();
                                        getPresenter().sendContacts(this.contacts);
                                    }

                                    @Override
                                    public void onNext(Contact contact) {
                                        super.onNext(contact);
                                        com.syritec.syritec.model.dto.Contact con = new com.syritec.syritec.model.dto.Contact();
                                        con.setContact(contact);
                                        this.contacts.add(con);
                                    }
                                });
                            } else {
                                ContactUploaderUtil.setUserDontWantUpload();
                            }
                        }
                    }).show(getActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public void updateToolbar() {
        // Clears the host toolbar, then sets the title, the back icon and a right action text
        // whose click opens the SMS composer.
        BaseActivity activity = ((BaseActivity) getActivity());

        activity.hideAllToolbarItems();
        activity.setToolbarTitle(R.string.invite_contacts_title);
        activity.setBackIconVisibility(true);
        activity.getRightToolbarActionText().setVisibility(View.VISIBLE);
        activity.getRightToolbarActionText().setText(R.string.next_action);
        activity.getRightToolbarActionText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With contacts checked, each one's first number is joined with ";" into one sms:
                // URI, so two checked contacts give "sms:111;222;"; both branches send the same
                // body.
                if (currentCheckCount > 0) {

                    String phones = "";
                    for (ContactViewItem con : InviteViaContactsFragment.this.adapter.getItems()) {
                        if (con.isChecked()) {
                            phones = phones.concat(con.getContact().phoneNumbers.iterator().next() + ";");
                        }
                    }
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phones));
                    smsIntent.putExtra("sms_body", InviteViaContactsFragment.this.getString(R.string.invite_message));
                    startActivity(smsIntent);
                } else {
                    // With nothing checked the composer opens with only the body and no recipient.
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
                    smsIntent.putExtra("sms_body", InviteViaContactsFragment.this.getString(R.string.invite_message));
                    startActivity(smsIntent);
                }
            }
        });

    }


    @Override
    public ContactPresenter providePresenter() {
        // The presenter is built from the host activity, which must be a BasePresenterActivity for
        // this cast to work.
        return new ContactPresenter((BasePresenterActivity) getActivity());
    }

    /**
     * Both BaseView callbacks are empty, so presenter errors and progress requests show nothing
     * here.
     */
    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void showProgress(boolean progress) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, an empty result or a denial ends in the else branch, which hides
        // progress and shows the settings dialog.
        if (PERMISSION_CONTACTS_CODE == requestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getContactsGroup();
        } else {
            ((BaseActivity) getActivity()).hideProgress();
            showSettingsDialog();
        }
    }

    @Override
    public void onItemClick(int counter) {
        // The counter is stored as the current checked total for the send action and shown in the
        // toolbar label when it is positive.
        currentCheckCount = counter;
        if (counter > 0) {
            ((BaseActivity) getActivity()).getRightToolbarActionText().setText(String.format(getString(R.string.next_action_with_counter), counter));
        } else {
            ((BaseActivity) getActivity()).getRightToolbarActionText().setText(R.string.next_action);
        }
    }
}
