/*
 * Shows the followees the user can share a post with, lets them tick several, and moves to the
 * comment screen with the ticked ids and the post id. Typing in the search box updates
 * currentSearchRequest and, after one quiet second, asks the presenter for a fresh first page.
 * Scrolling near the end asks for the next page with the same query, and the presenter answers
 * through showUsers. The adapter and the query live on the fragment instance, so both survive the
 * view being rebuilt. A sticky EventPostShared posted by the comment screen closes this screen
 * once the user comes back to it.
 */
package com.syritec.syritec.view.fragment.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowersKind;
import com.syritec.syritec.model.event.EventPostShared;
import com.syritec.syritec.presenter.share.SelectFriendsForSharePresenter;
import com.syritec.syritec.presenter.view.share.SelectFriendsView;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.share.SharePostFriendsAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.DefaultTextWatcher;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class SelectFriendsFragment extends BaseFragment<SelectFriendsForSharePresenter, SelectFriendsView>
        implements SelectFriendsView, SharePostFriendsAdapter.OnUserShareClickListener {


    /**
     * Key for the post id in the arguments bundle, built from this class's fully qualified name
     * plus ".POST_ID".
     */
    private static final String POST_ID_KEY = SelectFriendsFragment.class.getName().concat(".POST_ID");
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Not bound from the layout. updateToolbar takes it from the activity's toolbar, so
     * onUserClick and showUsers depend on updateToolbar having run first, as onViewCreated does.
     */
    WorkSansTextView tvAction;

    private SharePostFriendsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Carries each search text change into the debounced pipeline. The value it emits is not used,
     * because the subscriber reads currentSearchRequest instead.
     */
    private PublishSubject<String> mTextChangedSubject;
    private Subscription mTextChangedSubscription;
    /**
     * Current search text, or null when the box is empty. Both the debounced refresh and the
     * paging listener read it, so a page load always uses the latest query.
     */
    private String currentSearchRequest = null;
    public static SelectFriendsFragment newInstance(Long postId) {
        Bundle bundle = new Bundle();
        // postId is unboxed here, so a null postId fails with a NullPointerException.
        bundle.putLong(POST_ID_KEY, postId);
        SelectFriendsFragment fragment = new SelectFriendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps a repeated onStart from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending debounced search, so the presenter is not asked to load after this
        // view is gone.
        if (mTextChangedSubscription != null) {
            mTextChangedSubscription.unsubscribe();
            mTextChangedSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reused when the view is rebuilt, for example after returning from the comment screen, so
        // the loaded users and the checked ids are kept.
        if (adapter == null) {
            adapter = new SharePostFriendsAdapter(this);
        }

        layoutManager = new LinearLayoutManager(getContext());
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);

        mTextChangedSubject = PublishSubject.create();
        // debounce emits only after one second with no new text. For example, typing "a", "an",
        // "ann" quickly gives a single refresh with "ann". observeOn brings that emission back to
        // the main thread before the presenter is called.
        mTextChangedSubscription = mTextChangedSubject
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // true asks the presenter to replace the list with the first page for the
                        // current query.
                        getPresenter().getMeFollowers(true, FollowersKind.FOLLOWEES, currentSearchRequest);
                    }
                });

        rvData.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // false asks the presenter for the next page, which showUsers then appends.
                getPresenter().getMeFollowers(false, FollowersKind.FOLLOWEES, currentSearchRequest);
            }
        });
        // Restores the previous query into the box before the watcher is attached, so restoring it
        // does not start a search.
        etSearch.setText(currentSearchRequest);
        etSearch.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // An empty box is stored as null rather than "".
                if (TextUtils.isEmpty(s)) {
                    currentSearchRequest = null;
                } else {
                    currentSearchRequest = s.toString();
                }
                mTextChangedSubject.onNext(currentSearchRequest);
            }
        });
        etSearch.setTypeface(TypefaceManager.obtainTypeface(getContext(), 5));
        // Removes the EditText's default background drawable.
        etSearch.setBackground(null);

        updateToolbar();
    }

    /**
     * The event is sticky because this fragment is stopped and unregistered while the share screen
     * is on top. It is delivered when onStart registers again. It is removed so that it is handled
     * only once. The back press then leaves this screen too. It is delivered on a later main-thread
     * pass, since onStart runs inside the share screen's pop and a back press there is refused.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onPostSharedEvent(EventPostShared event) {
        EventBus.getDefault().removeStickyEvent(EventPostShared.class);
        getActivity().onBackPressed();
    }

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle("Share");
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        tvAction = ((BaseActivity) getActivity()).getRightToolbarActionText();
        tvAction.setVisibility(View.VISIBLE);
        // The label is formatted with the number of checked users, and it is refreshed again in
        // onUserClick and showUsers.
        tvAction.setText(String.format(getString(R.string.next_action_with_counter), adapter.getCheckedUsersIds().size()));
        tvAction.setOnClickListener(v -> {
            // Nothing happens when no user is checked.
            if (adapter.getCheckedUsersIds().size() > 0) {
                // Copies the checked ids into a primitive long array, the form that
                // SharePostFragment.newInstance takes.
                long[] ids = new long[adapter.getCheckedUsersIds().size()];
                for (int i = 0; i < adapter.getCheckedUsersIds().size(); i++) {
                    ids[i] = adapter.getCheckedUsersIds().get(i);
                }
                FragmentNavigator.navigateToSharePostWithComment(SelectFriendsFragment.this, ids, getArguments().getLong(POST_ID_KEY));
            }
        });
    }

    @Override
    public void showProgress(boolean show) {
        // Showing turns on only pbProgress. Hiding turns off both bars, which are provided by the
        // base fragment.
        if (show) {
            pbProgress.setVisibility(View.VISIBLE);
        } else {
            pbProgress.setVisibility(View.GONE);
            pbMainProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public SelectFriendsForSharePresenter providePresenter() {
        // The presenter receives the post id from the arguments set in newInstance.
        return new SelectFriendsForSharePresenter((BasePresenterActivity) getActivity(),
                getArguments().getLong(POST_ID_KEY));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_friends;
    }

    @Override
    public void onUserClick(User user, boolean isChecked, int position) {
        // The count is read back from the adapter rather than from isChecked, so it shows the
        // adapter's checked list at the moment of the call.
        tvAction.setText(String.format(getString(R.string.next_action_with_counter), adapter.getCheckedUsersIds().size()));
    }

    @Override
    public void showUsers(List<User> users, boolean refresh) {
        // refresh is true for a new search and false for a page from scrolling.
        if (refresh) {
            adapter.setData(users);
        } else {
            adapter.addData(users);
        }
        pbProgress.setVisibility(View.GONE);
        pbMainProgress.setVisibility(View.GONE);
        tvAction.setText(String.format(getString(R.string.next_action_with_counter), adapter.getCheckedUsersIds().size()));
    }
}
