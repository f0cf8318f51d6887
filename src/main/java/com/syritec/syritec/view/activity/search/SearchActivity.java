/*
 * Hosts a tabbed search screen in which one text field drives whichever tab fragment the ViewPager
 * shows. Each text change goes through a text watcher into a debounced subject, which calls the
 * current fragment's search on the main thread. Tab and page selection are mirrored into each
 * other, and each switch re-runs the search and moves uptime tracking to the new tab. The text
 * watcher and EventBus are attached in onStart and detached in onStop, and the debounce
 * subscription lives until onDestroy. The shared previousPosition field ties the lifecycle
 * callbacks to the analytics start/stop calls.
 */
package com.syritec.syritec.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.model.event.EventOpenSearchTrending;
import com.syritec.syritec.presenter.search.SearchPresenter;
import com.syritec.syritec.presenter.view.search.SearchView;
import com.syritec.syritec.util.KeyboardUtil;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.search.SearchTabAdapter;
import com.syritec.syritec.view.fragment.search.SearchTabFragment;
import com.syritec.syritec.view.fragment.search.SearchTagFragment;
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

public class SearchActivity extends BasePresenterActivity<SearchPresenter, SearchView> implements SearchView {
    private static final String TAG = "SearchActivity";

    /**
     * Intent extra holding the tab index to open; it is read with a default of 0, so a missing
     * extra opens the first tab.
     */
    public static final String OPEN_POSITION_TAG = TAG.concat(".OPEN_POSITION");
    /**
     * Intent extra holding text that is put into the search field when the screen opens.
     */
    public static final String TAG_TO_SEARCH = TAG.concat(".TAG_TO_SEARCH");

    @BindView(R.id.et_search_text)
    protected EditText mSearchEditText;

    @BindView(R.id.tab_layout)
    protected TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    protected ViewPager mViewPager;

    @BindView(R.id.iv_cancel_search)
    protected ImageView mCancelSearchImageView;

    private PublishSubject<String> mTextChangedSubject;
    private Subscription mTextChangedSubscription;
    private SearchTextWatcher mSearchTextWatcher;

    /**
     * Index of the tab whose uptime is being tracked; -1 means none has been picked yet.
     */
    private int previousPosition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // The adapter must be set first, because getCurrentFragment casts the pager's adapter to
        // SearchTabAdapter.
        mViewPager.setAdapter(new SearchTabAdapter(fm));

        // Setup tabs according to the search_tabs array
        String[] tab_titles = this.getResources().getStringArray(R.array.search_tabs);
        for (String title : tab_titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        mTabLayout.addOnTabSelectedListener(new SearchTabSelectedListener());
        mViewPager.addOnPageChangeListener(new SearchPageSelectedListener());

        // Debounce keeps only the last text after one second without changes, so typing several
        // letters quickly gives one search after the last key. RxJava's debounce emits on a
        // background scheduler by default, so results are moved back to the main thread before
        // touching fragments.
        mTextChangedSubject = PublishSubject.create();
        mTextChangedSubscription = mTextChangedSubject.debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber<String>() {

                    @Override
                    public void onNext(String searchRequest) {
                        sendSearchRequestToCurrentFragment(searchRequest);
                    }
                });
        mSearchTextWatcher = new SearchTextWatcher();
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action saves the request, under the key of the
                // current tab. Returning true consumes it, and other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    getPresenter().saveLastSearchRequest(
                            SearchActivity.this.getKeyForRequest(),
                            mSearchEditText.getText().toString()
                    );

                    return true;
                }
                return false;
            }
        });
        mViewPager.setCurrentItem(getIntent().getIntExtra(OPEN_POSITION_TAG, 0));
        // If setting the pager item already selected a tab through the listeners, previousPosition
        // has left -1 and tracking has started there, so it is not started a second time below.
        boolean trackedBySelection = previousPosition != -1;
        previousPosition = getIntent().getIntExtra(OPEN_POSITION_TAG, 0);
        // This runs before onStart adds the text watcher, so the initial text does not pass
        // through the debounce.
        mSearchEditText.setText(getIntent().getStringExtra(TAG_TO_SEARCH));
        if (!trackedBySelection) {
            trackEvents(previousPosition);
        }
    }

    /**
     * Sticky events are delivered as soon as register runs in onStart. Removing it stops it from
     * being delivered again at the next registration, and the keyboard is shown after an 800 ms
     * delay.
     */
    @Subscribe(sticky = true)
    public void onOpenFromTrending(EventOpenSearchTrending event){
        EventBus.getDefault().removeStickyEvent(event);
        mSearchEditText.requestFocus();
        KeyboardUtil.showDelayedKeyboard(this, mSearchEditText, 800);
    }

    @Override
    protected void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
        mSearchEditText.addTextChangedListener(mSearchTextWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Guarded because unregistering an object that is not registered makes EventBus throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Pairs with trackEvents in onRestart and in onCreate, so each visible period of the
        // current tab is timed once.
        stopTrackEvents(previousPosition);
        mSearchEditText.removeTextChangedListener(mSearchTextWatcher);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        trackEvents(previousPosition);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate did not reach the subscription.
        if (mTextChangedSubscription != null) {
            mTextChangedSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean isShow) {
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Only the tag fragment receives the returned intent data; other tabs ignore it.
        SearchTabFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof SearchTagFragment) {
            ((SearchTagFragment) currentFragment).onReenter(data);
        }
    }

    @Override
    public SearchPresenter providePresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.iv_cancel_search)
    public void onClick(View view) {
        mSearchEditText.setText("");
    }

    public String getSearchRequest() {
        return mSearchEditText.getText().toString();
    }

    public void onNewSearch(String searchRequest) {
        mSearchEditText.setText(searchRequest);
    }

    /**
     * Maps tab index 0 to 3 to the storage key for saved requests; any other index gives null.
     */
    private String getKeyForRequest() {
        int position = mViewPager.getCurrentItem();

        switch (position) {
            case 0:
                return "PEOPLE_SEARCH_REQUESTS_KEY";
            case 1:
                return "PLACE_SEARCH_REQUESTS_KEY";
            case 2:
                return "CUISINE_SEARCH_REQUESTS_KEY";
            case 3:
                return "TAG_SEARCH_REQUESTS_KEY";
            default:
                return null;
        }
    }

    private void sendSearchRequestToCurrentFragment(String searchRequest) {
        Log.d(TAG, "sendSearchRequestToCurrentFragment");
        SearchTabFragment currentTabFragment = getCurrentFragment();
        // The current fragment runs its own search; the passed text is only used for the log call.
        currentTabFragment.search();
    }

    private SearchTabFragment getCurrentFragment() {
        SearchTabAdapter adapter = (SearchTabAdapter) mViewPager.getAdapter();
        return adapter.getFragmentByIndex(mViewPager.getCurrentItem());
    }

    /**
     * Starts the uptime event for a tab index; indexes outside 0 to 3 do nothing, which also
     * covers -1.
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
                FlurryManager.TrackUptimeEvent.trackEvent("SearchCuisineUptime");
                break;
            case 3:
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
                FlurryManager.TrackUptimeEvent.stopTrackEvent("SearchCuisineUptime");
                break;
            case 3:
                FlurryManager.TrackUptimeEvent.stopTrackEvent("SearchTagUptime");
                break;
        }
    }

    private class SearchTabSelectedListener extends DefaultOnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tracking for the old tab stops only on a real change, then starts for the new tab.
            if (tab.getPosition() != previousPosition) {
                stopTrackEvents(previousPosition);
            }
            previousPosition = tab.getPosition();
            trackEvents(tab.getPosition());
            mViewPager.setCurrentItem(tab.getPosition());
        }
    }

    private class SearchPageSelectedListener extends DefaultOnPageChengeListener {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mTabLayout.getTabAt(position).select();
            // A page switch searches at once, without the one-second debounce.
            sendSearchRequestToCurrentFragment(mSearchEditText.getText().toString());
        }
    }

    private class SearchTextWatcher extends DefaultTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "SearchTextWatcher onTextChanged : " + s.toString());
            // The clear icon is shown only while the field holds text.
            mCancelSearchImageView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            mTextChangedSubject.onNext(s.toString());
        }
    }
}
