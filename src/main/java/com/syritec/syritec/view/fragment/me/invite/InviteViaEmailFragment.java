/*
 * Shows the device contacts that have at least one email address in a list split into alphabetical
 * sections, with a letter fast scroller and a text search, and opens a mail composer addressed to
 * the contacts the user checked. onViewCreated shows progress, installs the search watcher, builds
 * both adapters, sets up the toolbar and then either starts the contact load or asks for
 * READ_CONTACTS permission, whose result is handled in onRequestPermissionsResult.
 * getContactsGroup loads, sorts and groups the contacts off the main thread and hands the sorted
 * groups to the sectioned adapter. onItemClick keeps the checked count that drives the toolbar
 * label and the Next action, and onDestroyView cancels a load that is still running.
 */
package com.syritec.syritec.view.fragment.me.invite;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;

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
import com.syritec.syritec.presenter.base.EmptyPresenter;
import com.syritec.syritec.presenter.view.base.EmptyView;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.adapter.profile.ContactsAdapter;
import com.syritec.syritec.view.adapter.profile.SearchContactsAdapter;
import com.syritec.syritec.view.adapter.profile.model.ContactViewItem;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.listener.OnContactClickListener;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.observables.GroupedObservable;
import rx.schedulers.Schedulers;

public class InviteViaEmailFragment extends BaseFragment<EmptyPresenter, EmptyView> implements EmptyView, OnContactClickListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * tell this request apart.
     */
    public static final int PERMISSION_CONTACTS_CODE = 1212;
    private static final String TAG = InviteViaEmailFragment.class.getSimpleName();

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller fsFastScroll;

    @BindView(R.id.etSearch)
    CustomEditText etSearch;

    private ContactsAdapter adapter;
    private SearchContactsAdapter searchAdapter;

    /**
     * Last checked count reported through onItemClick; the Next button uses it to choose between a
     * composer with recipients and one without.
     */
    private int currentCheckCount = 0;

    /**
     * Kept so onDestroyView can cancel the contact load if the view goes away before the load
     * finishes.
     */
    private Subscription contactsSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_contacts;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).showProgress();

        etSearch.setBackground(null);
        etSearch.addTextChangedListener(new InputFieldWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Queries of two or more characters switch to the flat search list, and shorter
                // ones restore the sectioned list: typing "a" keeps the sections, while "an" runs
                // a search.
                if (s.length() > 1) {
                    // The letter fast scroller is detached and hidden because search results use a
                    // plain LinearLayoutManager rather than the sectioned layout.
                    fsFastScroll.setRecyclerView(null);
                    fsFastScroll.setVisibility(View.GONE);

                    Observable.from(adapter.getItems())
                            .filter(new Func1<ContactViewItem, Boolean>() {
                                @Override
                                public Boolean call(ContactViewItem contact) {
                                    return !contact.isHeader() && (contact.getContact().displayName.toLowerCase().contains(s.toString().toLowerCase()) || contact.getContact().emails.iterator().next().toLowerCase().contains(s.toString().toLowerCase()));
                                }
                            })
                            .toList()
                            .subscribe(new EmptySubscriber<List<ContactViewItem>>() {
                                @Override
                                public void onNext(List<ContactViewItem> contacts) {
                                    super.onNext(contacts);

                                    searchAdapter.setItems(contacts);
                                    searchAdapter.setFullItemsList(adapter.getItems());
                                    // The layout manager and adapter are replaced together on
                                    // every qualifying keystroke, so the search list never runs
                                    // under the sectioned layout.
                                    rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    rvData.setAdapter(searchAdapter);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    // Restores the sectioned layout and adapter, registers this fragment as its
                    // click listener again, and reattaches the fast scroller.
                    rvData.setLayoutManager(new LayoutManager(getActivity()));
                    rvData.setAdapter(adapter);
                    adapter.setListener(InviteViaEmailFragment.this);

                    fsFastScroll.setRecyclerView(rvData);
                    fsFastScroll.setVisibility(View.VISIBLE);
                }
            }
        });

        // setupRv must run before getContactsGroup, because the load's onNext writes into the
        // adapter created there.
        setupRv();
        updateToolbar();

        // With the permission already granted the load starts at once; otherwise it starts only
        // after a granted result arrives.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_CONTACTS_CODE);
        } else {
            getContactsGroup();
        }
    }

    /**
     * Both adapters report clicks to this fragment; the sectioned one is shown first.
     */
    private void setupRv() {
        adapter = new ContactsAdapter(this, false);
        searchAdapter = new SearchContactsAdapter(this, false);
        rvData.setAdapter(adapter);
        rvData.setLayoutManager(new LayoutManager(getActivity()));
    }

    private void getContactsGroup() {
        // Contacts are sorted by lowercased name and those without email are dropped. The rest are
        // grouped by first character, and each group is collected into a list and wrapped again as
        // a GroupedObservable that can be read after the stream ends. The groups are then sorted
        // by key into one list. The work runs on the io scheduler and the result is delivered on
        // the main thread, because onNext touches views.
        contactsSubscription = RxContacts.fetch(getActivity())
                .onBackpressureBuffer()
                .sorted(new Func2<Contact, Contact, Integer>() {
                    @Override
                    public Integer call(Contact contact, Contact contact2) {
                        // Case-insensitive order, so "alice" sorts before "Bob".
                        return contact.displayName.toLowerCase().compareTo(contact2.displayName.toLowerCase());
                    }
                })
                .filter(new Func1<Contact, Boolean>() {
                    @Override
                    public Boolean call(Contact contact) {
                        // Later code reads emails.iterator().next(), which needs at least one
                        // email.
                        return !contact.emails.isEmpty();
                    }
                })
                .groupBy(new Func1<Contact, String>() {
                    @Override
                    public String call(Contact contact) {
                        // An empty display name falls under "#".
                        if (contact.displayName.isEmpty()) {
                            return "#";
                        }
                        // "bob" goes under "B" and "42 Street" under "4".
                        return contact.displayName.substring(0, 1).toUpperCase();
                    }
                })
                .flatMap(new Func1<GroupedObservable<String, Contact>, Observable<GroupedObservable<String, Contact>>>() {
                    @Override
                    public Observable<GroupedObservable<String, Contact>> call(final GroupedObservable<String, Contact> group) {
                        // Collecting each group with toList also subscribes to it; otherwise
                        // groupBy would never emit its contents.
                        return group.toList()
                                .map(new Func1<List<Contact>, GroupedObservable<String, Contact>>() {
                                    @Override
                                    public GroupedObservable<String, Contact> call(final List<Contact> list) {
                                        return GroupedObservable.from(group.getKey(), Observable.from(list));
                                    }
                                });
                    }
                })
                .toSortedList(new Func2<GroupedObservable<String, Contact>, GroupedObservable<String, Contact>, Integer>() {
                    @Override
                    public Integer call(GroupedObservable<String, Contact> a, GroupedObservable<String, Contact> b) {
                        return a.getKey().compareTo(b.getKey());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GroupedObservable<String, Contact>>>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the progress is hidden, and the list stays as it was.
                        Log.e(TAG, "onError: ", e);
                        e.printStackTrace();
                        ((BaseActivity) getActivity()).hideProgress();
                    }

                    @Override
                    public void onNext(List<GroupedObservable<String, Contact>> groupedContacts) {
                        Log.d(TAG, "onNext: ");

                        // The fast scroller is hidden when no contact with an email was found.
                        fsFastScroll.setVisibility(groupedContacts.size() > 0 ? View.VISIBLE : View.GONE);
                        adapter.setData(groupedContacts, fsFastScroll, rvData);
                        ((BaseActivity) getActivity()).hideProgress();
                    }
                });
    }

    @Override
    public void updateToolbar() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setToolbarTitle(R.string.invite_email_title);
        activity.setBackIconVisibility(true);
        activity.getRightToolbarActionText().setVisibility(View.VISIBLE);
        activity.getRightToolbarActionText().setText(R.string.next_action);

        activity.getRightToolbarActionText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentCheckCount > 0) {
                    String emails = "";
                    for (ContactViewItem item : adapter.getItems()) {
                        if (item.isChecked()) {
                            emails = emails.concat(item.getContact().emails.iterator().next() + ";");
                        }
                    }

                    // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "", null));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, emails.split(";")); // String[] addresses
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Syritec");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message));
                    startActivity(emailIntent);
                } else {
                    // With nothing checked, the composer opens with the same subject and text but
                    // no recipients.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "", null));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{}); // String[] addresses
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Syritec");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message));
                    startActivity(emailIntent);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted. That case, a denial and any
        // other request code all hide progress and show the settings dialog.
        if (requestCode == PERMISSION_CONTACTS_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getContactsGroup();
        } else {
            ((BaseActivity) getActivity()).hideProgress();
            showSettingsDialog();
        }
    }

    @Override
    public EmptyPresenter providePresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onDestroyView() {
        // Still null when the load never started, for example when permission was not granted.
        if (contactsSubscription != null) {
            contactsSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int otherCheckedCount) {
        currentCheckCount = otherCheckedCount;
        if (currentCheckCount > 0) {
            ((BaseActivity) getActivity()).getRightToolbarActionText().setText(String.format(getString(R.string.next_action_with_counter), otherCheckedCount));
        } else {
            ((BaseActivity) getActivity()).getRightToolbarActionText().setText(R.string.next_action);
        }
    }
}
