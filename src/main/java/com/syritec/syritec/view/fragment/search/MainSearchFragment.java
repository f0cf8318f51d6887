/*
 * Runs the search screen: a tab strip and a pager of per-category search pages, driven by a search
 * field that belongs to the host activity's toolbar. Each change to that field is posted as a
 * sticky EventSentSearchText and pushed into a PublishSubject. The subject waits for one second
 * without new text, then tells the page the pager is showing to search. The keyboard search action
 * also saves the text through the presenter under a per-tab key. The tab and page listeners keep
 * the strip, the pager and previousPosition in step, and previousPosition decides which uptime
 * event is started or stopped.
 */
package com.syritec.syritec.view.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.model.event.EventNewSearch;
import com.syritec.syritec.model.event.EventOpenSearchTrending;
import com.syritec.syritec.model.event.EventSentSearchText;
import com.syritec.syritec.presenter.search.SearchPresenter;
import com.syritec.syritec.presenter.view.search.SearchView;
import com.syritec.syritec.util.KeyboardUtil;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.adapter.search.SearchTabAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.DefaultOnPageChengeListener;
import com.syritec.syritec.view.util.DefaultOnTabSelectedListener;
import com.syritec.syritec.view.util.DefaultTextWatcher;
import com.syritec.syritec.view.util.EmptySubscriber;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class MainSearchFragment extends BaseFragment<SearchPresenter, SearchView> implements SearchView {

    private static final String TAG = "SearchActivity";
    /**
     * Argument keys are built from TAG, so OPEN_POSITION_TAG is "SearchActivity.OPEN_POSITION".
     */
    public static final String OPEN_POSITION_TAG = TAG.concat(".OPEN_POSITION");
    public static final String TAG_TO_SEARCH = TAG.concat(".TAG_TO_SEARCH");

    @BindView(R.id.tab_layout)
    protected TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    protected ViewPager mViewPager;
    /**
     * These are not bound from this fragment's layout; updateToolbar takes both from the host
     * activity, so they stay null until it has run.
     */
    protected EditText mSearchEditText;
    protected ImageView mCancelSearchImageView;
    protected SearchTabAdapter adapter;
    /**
     * Fed by the text watcher and by the search editor action; the debounced subscription to it is
     * created in onViewCreated and disposed in onDestroyView.
     */
    private PublishSubject<String> mTextChangedSubject;
    private Subscription mTextChangedSubscription;
    private SearchTextWatcher mSearchTextWatcher;

    /**
     * Last selected tab index, used to stop the matching uptime event. The -1 start value matches
     * no case in trackEvents or stopTrackEvents.
     */
    private int previousPosition = -1;
    /**
     * Filled in onPause and applied at the end of onViewCreated, so when the view is recreated it
     * overrides the TAG_TO_SEARCH argument text.
     */
    private String currentSearchRequest = "";

    /**
     * Stores the tab index to open and the starting text in the arguments; onViewCreated reads
     * both back and defaults the index to 0.
     */
    public static MainSearchFragment newInstance(int openPosition, String text) {
        Bundle arguments = new Bundle();
        arguments.putInt(OPEN_POSITION_TAG, openPosition);
        arguments.putString(TAG_TO_SEARCH, text);

        MainSearchFragment fragment = new MainSearchFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any use of mSearchEditText or mCancelSearchImageView, because this call
        // assigns them.
        updateToolbar();

        adapter = new SearchTabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);

        // One tab is added for each string in search_tabs. The listeners below treat a tab index
        // and a pager page index as the same position.
        String[] titles = getResources().getStringArray(R.array.search_tabs);
        for (String title : titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        mTabLayout.addOnTabSelectedListener(new SearchTabSelectedListener());
        mViewPager.addOnPageChangeListener(new SearchPageSelectedListener());

        mTextChangedSubject = PublishSubject.create();
        // debounce emits only after one quiet second, so typing "abc" quickly leads to one search,
        // not three; observeOn moves the result back to the main thread before the pager is
        // touched.
        mTextChangedSubscription = mTextChangedSubject
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber<String>() {
                    @Override
                    public void onNext(String string) {
                        sendSearchRequestToCurrentFragment(string);
                    }
                });

        mSearchTextWatcher = new SearchTextWatcher();
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions return false so their default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The key depends on the page showing at that moment, so requests from the
                    // people and tag tabs are saved apart.
                    getPresenter().saveLastSearchRequest(getKeyForRequest(), mSearchEditText.getText().toString());
                    mTextChangedSubject.onNext(mSearchEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });

        mViewPager.setCurrentItem(getArguments().getInt(OPEN_POSITION_TAG, 0));
        // Kept equal to the opened page so the first tab change stops the right uptime event.
        previousPosition = getArguments().getInt(OPEN_POSITION_TAG, 0);

        // The watcher is attached before the argument text is set, so that text takes the same
        // path as typing: sticky event, cancel icon visibility and debounced search.
        mSearchEditText.addTextChangedListener(mSearchTextWatcher);
        mSearchEditText.setText(getArguments().getString(TAG_TO_SEARCH));
        trackEvents(previousPosition);

        if (!TextUtils.isEmpty(currentSearchRequest)) {
            mSearchEditText.setText(currentSearchRequest);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the typed text so a later onViewCreated can put it back.
        currentSearchRequest = mSearchEditText.getText().toString();
        KeyboardUtil.hideKeyboard(getContext(), mSearchEditText);
    }

    @Subscribe(sticky = true)
    public void onOpenFromTrending(EventOpenSearchTrending openSearchTrending) {
        // Removing the sticky event makes it act once; otherwise each later register in onStart
        // would deliver it again.
        EventBus.getDefault().removeStickyEvent(openSearchTrending);
        mSearchEditText.requestFocus();
        // Focus is requested first, then the keyboard is shown after an 800 ms delay.
        KeyboardUtil.showDelayedKeyboard(getContext(), mSearchEditText, 800);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateToolbar();
        // Re-added after being removed in onStop; removing first avoids adding it twice.
        mSearchEditText.removeTextChangedListener(mSearchTextWatcher);
        mSearchEditText.addTextChangedListener(mSearchTextWatcher);
        // Registered here and unregistered in onStop, which checks isRegistered first.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the event of the last selected tab; trackEvents runs again only from onViewCreated
        // or a tab selection, not from onStart.
        stopTrackEvents(previousPosition);
        mSearchEditText.removeTextChangedListener(mSearchTextWatcher);
    }

    @Override
    public void onDestroyView() {
        // Disposing the subscription stops debounced text from reaching a pager whose view is
        // gone.
        if (mTextChangedSubscription != null) {
            mTextChangedSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onReenter(Intent intent) {
        super.onReenter(intent);
        SearchTabFragment currentFragment = getCurrentFragment();
        // Only the tag page receives the reentry intent.
        if (currentFragment instanceof SearchTagFragment) {
            ((SearchTagFragment) currentFragment).onReenter(intent);
        }
    }

    @Override
    public SearchPresenter providePresenter() {
        return new SearchPresenter((BaseActivity) getActivity());
    }

    public String getSearchRequest() {
        return mSearchEditText.getText().toString();
    }

    public void onNewSearch(String request) {
        mSearchEditText.setText(request);
    }

    @Subscribe(sticky = true)
    public void onEventNewSearch(EventNewSearch eventNewSearch) {
        EventBus.getDefault().removeStickyEvent(eventNewSearch);
        mSearchEditText.setText(eventNewSearch.getRequest());
    }

    /**
     * Maps the current page to the name of the key for saved requests; any position other than 0,
     * 1 or 2 gives null.
     */
    private String getKeyForRequest() {
        String keyName = null;
        switch (mViewPager.getCurrentItem()) {
            case 0:
                keyName = "PEOPLE_SEARCH_REQUESTS_KEY";
                break;
            case 1:
                keyName = "PLACE_SEARCH_REQUESTS_KEY";
                break;
            case 2:
                keyName = "TAG_SEARCH_REQUESTS_KEY";
                break;
        }
        return keyName;
    }

    private void sendSearchRequestToCurrentFragment(String searchRequest) {
        Log.d(TAG, "sendSearchRequestToCurrentFragment");
        // Calls search() on whatever page the pager currently shows.
        getCurrentFragment().search();
    }

    private SearchTabFragment getCurrentFragment() {
        int currentPosition = mViewPager.getCurrentItem();
        // The cast relies on the SearchTabAdapter set in onViewCreated.
        return ((SearchTabAdapter) mViewPager.getAdapter()).getFragmentByIndex(currentPosition);
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setSearchFieldVisible();
        // The references are fetched again on every call, from onViewCreated and onStart.
        mSearchEditText = ((BaseActivity) getActivity()).getSearchEditText();
        mCancelSearchImageView = ((BaseActivity) getActivity()).getCancelSearchIcon();
        mCancelSearchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text goes through the watcher, which hides this icon and posts the
                // empty text.
                mSearchEditText.setText("");
            }
        });
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_main;
    }

    private class SearchPageSelectedListener extends DefaultOnPageChengeListener {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps the tab strip in step when the user swipes between pages.
            mTabLayout.getTabAt(position).select();
            // The new page searches after a 400 ms delay instead of going through the one-second
            // debounce.
            mViewPager.postDelayed(() -> sendSearchRequestToCurrentFragment(mSearchEditText.getText().toString()), 400);
        }
    }

    private class SearchTabSelectedListener extends DefaultOnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Reselecting the same index skips the stop, but trackEvents still runs for it.
            if (tab.getPosition() != previousPosition) {
                stopTrackEvents(previousPosition);
            }
            previousPosition = tab.getPosition();
            trackEvents(tab.getPosition());
            mViewPager.setCurrentItem(tab.getPosition());
        }
    }

    private class SearchTextWatcher extends DefaultTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "SearchTextWatcher onTextChanged : " + s.toString());
            // Sticky, so subscribers that register later still get the latest text.
            EventBus.getDefault().postSticky(new EventSentSearchText(s.toString()));

            // INVISIBLE keeps the icon's space in the toolbar, so the layout does not shift.
            mCancelSearchImageView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);

            mTextChangedSubject.onNext(s.toString());
        }
    }

    /**
     * Starts an uptime event named after the tab: 0 people, 1 restaurant, 2 tag. Any other
     * position, including -1, does nothing; stopTrackEvents mirrors the same mapping.
     */
    private void trackEvents(int position) {
        switch (position) {
            case 0:
                FlurryManager.TrackUptimeEvent.trackEvent("SearchPeopleUptime");
                break;
            case 1:
                FlurryManager.TrackUptimeEvent.trackEvent("SearchRestaurantUptime");
                break;
            case 2:
                FlurryManager.TrackUptimeEvent.trackEvent("SearchTagUptime");
                break;
        }
    }

    private void stopTrackEvents(int position) {
        switch (position) {
            case 0:
                FlurryManager.TrackUptimeEvent.stopTrackEvent("SearchPeopleUptime");
                break;
            case 1:
                FlurryManager.TrackUptimeEvent.stopTrackEvent("SearchRestaurantUptime");
                break;
            case 2:
                FlurryManager.TrackUptimeEvent.stopTrackEvent("SearchTagUptime");
                break;
        }
    }
}
