/*
 * Shows a paged, sectioned list of calendar posts for the signed-in user (user id -1) or for
 * another user, with CalendarPresenter loading the data and calling back into showPosts and
 * showProgress. Pull-to-refresh, sticky update events, post deletion and refreshData all request a
 * reset load with getPosts(true), while scrolling near the end requests more with getPosts(false).
 * The arguments set by newInstance decide whose posts load, whether the toolbar is changed and
 * whether uptime tracking follows resume and pause. The fragment stays subscribed to the default
 * EventBus only between onStart and onStop.
 */
package com.syritec.syritec.view.fragment.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tonicartos.superslim.LayoutManager;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.event.EventUpdateCalendar;
import com.syritec.syritec.presenter.calendar.CalendarPresenter;
import com.syritec.syritec.presenter.view.calendar.CalendarView;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.calendar.CalendarAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.superslim.EndlessSuperSlimScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.SpanParser;
import com.syritec.syritec.view.widget.PlaceHolderWithActionView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalendarFragment extends BaseFragment<CalendarPresenter, CalendarView> implements
        CalendarView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys that every lifecycle method reads through getArguments(), so the fragment must
     * be created through newInstance or those calls have no arguments to read.
     */
    private static final String USER_ID_KEY = "CalendarFragment".concat("user_id_key");
    private static final String IS_CALENDAR_INSIDE_VIEW_PAGER = "CalendarFragment".concat("is_inside_key");

    @BindView(R.id.rvData)
    RecyclerView rvData;
    /**
     * Kept across view recreations: onViewCreated builds it only when null, so list contents
     * survive a destroyed and recreated view.
     */
    CalendarAdapter adapter;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.pbProgressMain)
    ProgressBar pbMainProgress;
    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;
    @BindView(R.id.placeHolderNew)
    PlaceHolderWithActionView placeHolder;
    @BindView(R.id.calendar_placeholder)
    View calendarPlaceHolder;
    @BindView(R.id.tv_placeholder_text)
    TextView tvPlaceholderText;

    /**
     * SuperSLIM layout manager, rebuilt on each onViewCreated and shared with the scroll listeners
     * and scrollToTop.
     */
    LayoutManager layoutManager;
    private EndlessSuperSlimScrollListener scrollListener;


    /**
     * userId is unboxed by putLong, so a null Long throws NullPointerException; -1 marks the
     * signed-in user's own calendar.
     */
    public static CalendarFragment newInstance(Long userId, boolean isInsideViewPager) {
        Bundle args = new Bundle();
        args.putLong(USER_ID_KEY, userId);
        args.putBoolean(IS_CALENDAR_INSIDE_VIEW_PAGER, isInsideViewPager);
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CalendarFragment newInstance(boolean isInsideViewPager) {
        return newInstance(-1L, isInsideViewPager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateToolbar();

        srlSwipeRefresh.setOnRefreshListener(this);
        layoutManager = new LayoutManager(getContext());
        // A non-null adapter means an earlier view already ran, so the main spinner is hidden
        // instead of waiting for showPosts.
        if (adapter == null) {
            adapter = new CalendarAdapter();
            adapter.setOnItemClickListener((position, model, view1) -> {
                FragmentNavigator.navigateToPostDetail(this, model.getModel().getPost());
            });
        } else pbMainProgress.setVisibility(View.GONE);

        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);
        // When scrolling nears the end, the listener asks for the next page with false, unlike the
        // true passed on every full reload.
        scrollListener = new EndlessSuperSlimScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int current_page, int nextPage) {
                        getPresenter().getPosts(false);
                    }
                };
        rvData.addOnScrollListener(scrollListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setFilterState(FilterState state){
        super.setFilterState(state);
        getPresenter().setFilterState(state);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Inside a view pager, tracking is not started or stopped here; standalone, it follows
        // resume and pause.
        if (!getArguments().getBoolean(IS_CALENDAR_INSIDE_VIEW_PAGER, false)) {
            startEventTracking();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!getArguments().getBoolean(IS_CALENDAR_INSIDE_VIEW_PAGER, false)) {
            stopEventTracking();
        }
    }

    @Override
    public void startEventTracking() {
        super.startEventTracking();
        // The default -1 tracks the plain uptime event; any other id uses the other-user variant
        // carrying that id.
        if (getArguments().getLong(USER_ID_KEY, -1) == -1) {
            FlurryManager.TrackUptimeEvent.trackEvent("CalendarUptime");
        } else {
            FlurryManager.TrackUptimeEvent.trackEventOtherUser("CalendarUptime", getArguments().getLong(USER_ID_KEY, -1));
        }
    }

    @Override
    public void stopEventTracking() {
        super.stopEventTracking();
        // Both start variants share the "CalendarUptime" name, so one stop call ends either.
        FlurryManager.TrackUptimeEvent.stopTrackEvent("CalendarUptime");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky delivery means an event posted while unsubscribed arrives at the next register in
     * onStart; removing it keeps it from being handled again. If the fragment is not visible, the
     * event is still consumed but no reload happens.
     */
    @Subscribe(sticky = true)
    public void onUpdateCalendarEvent(EventUpdateCalendar updateCalendarEvent) {
        EventBus.getDefault().removeStickyEvent(EventUpdateCalendar.class);
        if (isVisible()) getPresenter().getPosts(true);
    }

    @Override
    public void showPosts(List<FeedItem> calendarData) {
        adapter.setCalendarData(calendarData);
        pbMainProgress.setVisibility(View.GONE);
        // The placeholder text appears only for the user's own empty calendar; another user's
        // empty calendar just shows an empty list.
        if(calendarData.isEmpty() && getArguments().getLong(USER_ID_KEY, -1) == -1) {
            SpanParser spanParser = new SpanParser(getString(R.string.placeholder_text_calendar_me));
            tvPlaceholderText.setText(spanParser.getSpannedText());
            calendarPlaceHolder.setVisibility(View.VISIBLE);
        } else
            calendarPlaceHolder.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(boolean isInProgress) {
        if (isInProgress) {
            pbProgress.setVisibility(View.VISIBLE);
        } else {
            pbProgress.setVisibility(View.GONE);
            // Ends the pull-to-refresh spinner once a load finishes, whatever started it.
            if (srlSwipeRefresh.isRefreshing()) srlSwipeRefresh.setRefreshing(false);

        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
    }

    @Override
    public void deletePost(Post post) {
        super.deletePost(post);
        // After the base handling of the deletion, the list is reloaded from the start.
        getPresenter().getPosts(true);
    }

    @Override
    public void updateToolbar() {
        // Only a standalone fragment sets the toolbar, and the host activity must be a
        // BaseActivity for the casts.
        if (!getArguments().getBoolean(IS_CALENDAR_INSIDE_VIEW_PAGER, false)) {
            ((BaseActivity) getActivity()).hideAllToolbarItems();
            ((BaseActivity) getActivity()).setBackIconVisibility(true);
            ((BaseActivity) getActivity()).setToolbarTitle(R.string.calendar_title);
        }
    }

    @Override
    public CalendarPresenter providePresenter() {
        // The presenter receives the argument user id (-1 for own calendar) and the host, which
        // must be a BasePresenterActivity.
        return new CalendarPresenter(getArguments().getLong(USER_ID_KEY, -1), ((BasePresenterActivity) getActivity()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        getPresenter().getPosts(true);
    }

    @Override
    public void onRefresh() {
        // A new listener replaces the old one, so paging state tied to the previous list is
        // discarded along with it.
        getPresenter().getPosts(true);
        rvData.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessSuperSlimScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int current_page, int nextPage) {
                        getPresenter().getPosts(false);
                    }
                };
        rvData.addOnScrollListener(scrollListener);
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Jumps to the first item without animation.
        layoutManager.scrollToPosition(0);
    }
}
