/*
 * Shows the editable list of feed filters in city, cuisine and time sections and passes user
 * actions to a FavoriteFiltersPresenter built from the FilterState given to newInstance. The
 * presenter sends section data back through showFiltersList and asks for a date through
 * showDatePicker. The date dialog then opens a time dialog, and the combined moment, capped at the
 * current time, goes back to the presenter. Place and cuisine choices made on other screens come
 * back as sticky EventBus events, which are received only between onStart and onStop. Apply posts
 * the final filter state as a sticky EventFilterState and leaves the screen.
 */
package com.syritec.syritec.view.fragment.filters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.event.EventCuisinePick;
import com.syritec.syritec.model.event.EventFilterState;
import com.syritec.syritec.model.event.EventPlacePick;
import com.syritec.syritec.model.filter.FilterItem;
import com.syritec.syritec.model.filter.Time;
import com.syritec.syritec.presenter.filters.FavoriteFiltersPresenter;
import com.syritec.syritec.presenter.view.filters.FiltersView;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.filters.FiltersAdapter;
import com.syritec.syritec.view.dialog.DatePickerDialogFragment;
import com.syritec.syritec.view.dialog.TimePickerDialogFragment;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.ItemModel;
import com.syritec.syritec.view.util.TypefaceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedFiltersFragment extends BaseFragment<FavoriteFiltersPresenter, FiltersView> implements FiltersView, FiltersAdapter.OnItemSwitchedListener, FiltersAdapter.OnItemAddClickedListener, FiltersAdapter.OnItemDeleteClickedListener, FiltersAdapter.OnItemTimeClickedListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    private static final String TAG = FiltersFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the FilterState that providePresenter reads back.
     */
    private static final String FILTER_STATE_KEY = "filter_state_key";
    private static final String IS_NEARME_KEY = "is_nearme_key";

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.btn_apply_filters)
    AppCompatButton btnApplyFilter;

    private HorizontalDividerItemDecoration mDividerDecoration;

    /**
     * Holds the day picked in the date dialog, to which onTimeSet adds hour and minute, so it is
     * only set once onDateSet has run.
     */
    private Calendar mCalendar;
    /**
     * Initial date of the current picking flow, kept by showDatePicker so that onDateSet can start
     * the time dialog from the same moment.
     */
    private Date mDate;

    public FeedFiltersFragment() {
    }

    /**
     * Arguments go into a Bundle so they survive the system recreating the fragment, which is why
     * putSerializable is used and FilterState must be Serializable.
     */
    public static FeedFiltersFragment newInstance(FilterState filterState, boolean isNearMe) {

        Bundle args = new Bundle();
        args.putSerializable(FILTER_STATE_KEY, filterState);
        args.putBoolean(IS_NEARME_KEY, isNearMe);

        FeedFiltersFragment fragment = new FeedFiltersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FiltersAdapter adapter = new FiltersAdapter();
        adapter.setOnItemSwitchedListener(this);
        adapter.setOnItemAddClickedListener(this);
        adapter.setOnItemDeleteClickedListener(this);
        adapter.setOnItemTimeClickedListener(this);
        mRecyclerView.setAdapter(adapter);

        // The decoration is built once per view here but attached only in onStart and detached in
        // onStop.
        mDividerDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.divider_height)
                .colorResId(R.color.gray_divider)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // Hides the divider under a header row and under the last item of a
                        // section, the row just before the next header, and the size check stops
                        // the last row reading past the end. With rows 0 header, 1 to 2 items, 3
                        // header and 4 to 6 items, dividers are hidden at 0, 2 and 3 and shown at
                        // 1, 4, 5 and 6.
                        List<ItemModel<FilterItem>> data = ((FiltersAdapter) parent.getAdapter()).getData();
                        return data.get(position).isHeader()
                                || (position + 1 < data.size() && data.get(position + 1).isHeader());
                    }
                })
                .build();

        btnApplyFilter.setTypeface(TypefaceManager.obtainTypeface(getActivity(), 6));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Added here and removed in onStop, so repeated start and stop cycles never stack the same
        // decoration twice.
        mRecyclerView.addItemDecoration(mDividerDecoration);

        // Registering delivers any sticky EventPlacePick or EventCuisinePick posted while a picker
        // screen covered this fragment, so the pick is applied as soon as the fragment is started
        // again.
        EventBus.getDefault().register(this);
        FlurryManager.TrackUptimeEvent.trackEvent("PostsFilterUptime");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uptime tracking started in onStart is stopped only when the presenter's filter state has
        // no active filter; with filters enabled the event keeps running past this stop.
        if(!getPresenter().getFilterState().isFilterEnabled()){
            FlurryManager.TrackUptimeEvent.stopTrackEvent("PostsFilterUptime");
        }

        mRecyclerView.removeItemDecoration(mDividerDecoration);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The toolbar belongs to the activity and outlives this view, so the click listener set in
        // updateToolbar is cleared to stop it calling back into this fragment.
        super.onDestroyView();
        ((BaseActivity) getActivity()).getRightToolbarActionText().setOnClickListener(null);
    }

    @OnClick(R.id.btn_apply_filters)
    public void onApplyFilterClick() {
        EventFilterState event = new EventFilterState(getPresenter().getFilterState());
        // Posted as sticky so a subscriber that registers after this screen closes still receives
        // the chosen state.
        EventBus.getDefault().postSticky(event);
        getActivity().onBackPressed();
    }

    /**
     * The right toolbar action shows the clear label and sends its clicks to onClick, which asks
     * the presenter to clear the filters.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.filter);
        ((BaseActivity) getActivity()).getRightToolbarActionText().setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).getRightToolbarActionText().setText(R.string.clear);
        ((BaseActivity) getActivity()).getRightToolbarActionText().setOnClickListener(this);
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
    }

    @Override
    public FavoriteFiltersPresenter providePresenter() {
        // Expects arguments to be set, as newInstance does, and a missing FilterState falls back
        // to a new empty one.
        return new FavoriteFiltersPresenter((BasePresenterActivity) getActivity(),
                getArguments().getSerializable(FILTER_STATE_KEY) == null ? new FilterState() :
                        (FilterState) getArguments().getSerializable(FILTER_STATE_KEY));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filters;
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showFiltersList(ArrayList<List<FilterItem>> filters) {
        // Flattens the sections into one adapter list: a header row for each section, followed by
        // its items, and each item keeps its header's index. With sections of 2 and 3 items, the
        // headers land at 0 and 3 and the items at 1 to 2 and 4 to 6.
        List<ItemModel<FilterItem>> adapterList = new ArrayList<>();
        int position = 0;
        for (List<FilterItem> filterSection : filters) {

            // Each section needs at least one item, because the first item's title is overwritten
            // with the add or pick prompt for that section's type.
            FilterItem data = filterSection.get(0);
            ItemModel<FilterItem> header = new ItemModel<>();
            // A type not listed here leaves the header without a title or icon.
            switch (data.getType()) {
                case City:
                    header.setTitle(getString(R.string.city));
                    header.setIconResId(R.drawable.sort);
                    data.setTitle(getString(R.string.add_city));
                    break;
                case Cuisine:
                    header.setTitle(getString(R.string.cuisine));
                    header.setIconResId(R.drawable.ic_cuisine);
                    data.setTitle(getString(R.string.add_cuisine));
                    break;
                case Time:
                    header.setTitle(getString(R.string.time));
                    header.setIconResId(R.drawable.time);
                    data.setTitle(getString(R.string.from_to));
                    break;
            }
            header.setSectionFirstPosition(position);
            adapterList.add(header);

            // every item of a section points at the position of its header
            int sectionFirstPosition = position;
            for (FilterItem filter : filterSection) {
                adapterList.add(new ItemModel<FilterItem>(filter, sectionFirstPosition, ""));
                ++position;
            }
            // Counts the header row, so position ends up at the index where the next header goes.
            ++position;

        }


        ((FiltersAdapter) mRecyclerView.getAdapter()).setData(adapterList);

    }

    @Override
    public void showDatePicker(Date initialDate, Date minDate, Date maxDate) {
        // Kept for onDateSet, which presets the time dialog from it.
        mDate = initialDate;
        // A null date is passed to the dialog as -1.
        DatePickerDialogFragment datePickerDialog = DatePickerDialogFragment.create(
                initialDate == null ? -1 : initialDate.getTime(),
                minDate == null ? -1 : minDate.getTime(),
                maxDate == null ? -1 : maxDate.getTime()
        );

        datePickerDialog.setOnDateSetListener(this);
        datePickerDialog.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void showErrorMessage(String string) {
    }

    @Override
    public void onItemSwitched(FilterItem<Boolean> item) {
    }

    @Override
    public void onItemAddClicked(ItemModel<FilterItem> item) {
        // Only Cuisine opens the cuisine picker, and every other type opens the place picker. The
        // result comes back through onCuisinePick or onLocationPick.
        if (item.getModel().getType() == FilterItem.Type.Cuisine)
            FragmentNavigator.navigateToSelectCuisine(this);
        else
            FragmentNavigator.navigateToPickPlace(this);
    }

    @Override
    public void onItemDeleteClicked(ItemModel<FilterItem> item) {
        // The wrapped model is cast by type, to Category for Cuisine and to Place for every other
        // type.
        if (item.getModel().getType() == FilterItem.Type.Cuisine)
            getPresenter().onCuisineDeleted((Category) item.getModel().getModel());
        else
            getPresenter().onPlaceDeleted((Place) item.getModel().getModel());
    }

    @Override
    public void onTimeFromClicked(FilterItem<Time> item) {
        getPresenter().onPickStartTime();
    }

    @Override
    public void onTimeToClicked(FilterItem<Time> item) {
        getPresenter().onPickEndTime();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationPick(EventPlacePick event) {
        // Removed first so the same pick is not delivered again when the fragment registers in a
        // later onStart.
        EventBus.getDefault().removeStickyEvent(EventPlacePick.class);
        Place place = event.getItem();
        getPresenter().onPlaceAdded(place);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCuisinePick(EventCuisinePick event) {
        EventBus.getDefault().removeStickyEvent(EventCuisinePick.class);
        Category category = event.getCuisine();
        getPresenter().onCuisineAdded(category);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current moment, so set() below replaces only the date. Hour, minute,
        // seconds and milliseconds keep the current values until onTimeSet, and monthOfYear is
        // zero-based like Calendar's month field.
        mCalendar = Calendar.getInstance();
        mCalendar.set(year, monthOfYear, dayOfMonth);
        // Relies on mDate, set earlier by showDatePicker, to preset the time dialog.
        TimePickerDialogFragment timePickerFragment = TimePickerDialogFragment.create(mDate.getTime());
        timePickerFragment.setOnTimeSetListener(this);
        timePickerFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Runs after onDateSet, which created mCalendar.
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        // Caps the picked moment at now: picking 18:00 today at 14:30 gives 14:30 today, while any
        // earlier moment is kept as it is.
        Date date = mCalendar.getTimeInMillis() > new Date().getTime() ? new Date() : new Date(mCalendar.getTimeInMillis());
        getPresenter().onDatePicked(date);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar action text registers this listener, which happens in updateToolbar.
        getPresenter().clearFilters();
    }

}
