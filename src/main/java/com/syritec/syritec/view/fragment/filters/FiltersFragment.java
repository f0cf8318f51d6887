/*
 * Shows the editable list of feed filters in city, cuisine and time sections and passes user
 * actions to a FiltersPresenter, which owns the filter state and sends sections back through
 * showFiltersList. Picking a date runs a date dialog and then a time dialog, and the combined
 * moment, capped at now, goes to the presenter. Place and cuisine picks from other screens arrive
 * as sticky EventBus events while the fragment is started. Apply asks the presenter to save the
 * filter state and then leaves the screen.
 */
package com.syritec.syritec.view.fragment.filters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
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
import com.syritec.syritec.model.event.EventPlacePick;
import com.syritec.syritec.model.filter.FilterItem;
import com.syritec.syritec.model.filter.Time;
import com.syritec.syritec.presenter.filters.FiltersPresenter;
import com.syritec.syritec.presenter.view.filters.FiltersView;
import com.syritec.syritec.util.manager.FilterManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.filters.FiltersAdapter;
import com.syritec.syritec.view.dialog.DatePickerDialogFragment;
import com.syritec.syritec.view.dialog.TimePickerDialogFragment;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.ItemModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiltersFragment extends BaseFragment<FiltersPresenter, FiltersView> implements FiltersView, FiltersAdapter.OnItemSwitchedListener, FiltersAdapter.OnItemAddClickedListener, FiltersAdapter.OnItemDeleteClickedListener, FiltersAdapter.OnItemTimeClickedListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    private static final String TAG = FiltersFragment.class.getSimpleName();

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private HorizontalDividerItemDecoration mDividerDecoration;

    /**
     * Holds the day picked in the date dialog until onTimeSet adds hour and minute, so it is only
     * set once onDateSet has run.
     */
    private Calendar mCalendar;
    /**
     * Initial date handed to showDatePicker, reused by onDateSet to preset the time dialog.
     */
    private Date mDate;

    public FiltersFragment() {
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

        // Built once per view here, attached in onStart and detached in onStop.
        mDividerDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.divider_height)
                .colorResId(R.color.gray_divider)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // Hides the divider under header rows and under the row just before a
                        // header, so dividers appear only between items of the same section. The
                        // size check keeps the last row from reading past the end of the list.
                        List<ItemModel<FilterItem>> data = ((FiltersAdapter) parent.getAdapter()).getData();
                        return data.get(position).isHeader()
                                || (position + 1 < data.size() && data.get(position + 1).isHeader());
                    }
                })
                .build();

    }

    @Override
    public void onDestroyView() {
        // The activity's toolbar outlives this view, so the click listener set in updateToolbar is
        // removed to stop it reaching this fragment.
        super.onDestroyView();
        ((BaseActivity)getActivity()).getRightToolbarActionText().setOnClickListener(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so a restarted fragment never holds the same
        // decoration twice.
        mRecyclerView.addItemDecoration(mDividerDecoration);

        // Registering delivers any sticky place or cuisine pick posted while a picker screen was
        // in front, so it is applied on return.
        EventBus.getDefault().register(this);
        FlurryManager.TrackUptimeEvent.trackEvent("PostsFilterUptime");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uptime tracking stops only when FilterManager reports no enabled filters, and otherwise
        // it keeps running past this stop.
        if(!FilterManager.isFiltersEnabled()){
            FlurryManager.TrackUptimeEvent.stopTrackEvent("PostsFilterUptime");
        }

        mRecyclerView.removeItemDecoration(mDividerDecoration);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.btn_apply_filters)
    public void onFilterApplyClick() {
        // The presenter saves the state before the screen closes, and nothing is posted on the
        // event bus here.
        getPresenter().saveFilterState();
        getActivity().onBackPressed();
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity)getActivity()).hideAllToolbarItems();
        ((BaseActivity)getActivity()).setToolbarTitle(R.string.filter);
        ((BaseActivity)getActivity()).getRightToolbarActionText().setVisibility(View.VISIBLE);
        ((BaseActivity)getActivity()).getRightToolbarActionText().setText(R.string.clear);
        ((BaseActivity)getActivity()).getRightToolbarActionText().setOnClickListener(this);
        ((BaseActivity)getActivity()).setBackIconVisibility(true);
    }

    @Override
    public FiltersPresenter providePresenter() {
        // The presenter is built from the activity alone, with no filter state passed in.
        return new FiltersPresenter((BasePresenterActivity) getActivity());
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
        // Builds one flat list with a header row per section followed by its items, each item
        // pointing at its header's index. Sections of 1 and 2 items give a header at 0, an item at
        // 1, a header at 2 and items at 3 to 4.
        List<ItemModel<FilterItem>> adapterList = new ArrayList<>();
        int position = 0;
        for (List<FilterItem> filterSection : filters) {

            // Sections must not be empty, because the first item's title is replaced by the
            // section's add or pick prompt.
            FilterItem data = filterSection.get(0);
            ItemModel<FilterItem> header = new ItemModel<>();
            // A type not covered by these cases leaves the header without a title or icon.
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
            // Steps past the header row so position matches the next header's index.
            ++position;

        }



        ((FiltersAdapter) mRecyclerView.getAdapter()).setData(adapterList);

    }

    @Override
    public void showDatePicker(Date initialDate, Date minDate, Date maxDate) {
        mDate = initialDate;
        // Null dates reach the dialog as -1.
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
        Log.d(TAG, "onItemAddClicked : " + item.getModel().getType().toString());
        // Cuisine opens the cuisine picker and any other type the place picker, and the results
        // return through the sticky event handlers below.
        if(item.getModel().getType() == FilterItem.Type.Cuisine)
            FragmentNavigator.navigateToSelectCuisine(this);
        else
            FragmentNavigator.navigateToPickPlace(this);
    }

    @Override
    public void onItemDeleteClicked(ItemModel<FilterItem> item) {
        // The model is cast by type, Category for Cuisine and Place otherwise, both for the log
        // line and for the presenter call.
        if(item.getModel().getType() == FilterItem.Type.Cuisine){
            Log.d(TAG, "onItemDeleteClicked : " + ((Category)item.getModel().getModel()).getName());
            getPresenter().onCuisineDeleted((Category) item.getModel().getModel());
        }
        else {
            Log.d(TAG, "onItemDeleteClicked : " + ((Place)item.getModel().getModel()).getDescription());
            getPresenter().onPlaceDeleted((Place)item.getModel().getModel());
        }
    }

    @Override
    public void onTimeFromClicked(FilterItem<Time> item) {
        Log.d(TAG, "onTimeFromClicked");
        getPresenter().onPickStartTime();
    }

    @Override
    public void onTimeToClicked(FilterItem<Time> item) {
        Log.d(TAG, "onTimeToClicked");
        getPresenter().onPickEndTime();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationPick(EventPlacePick event) {
        // Cleared before use so the pick is not redelivered on the next registration in onStart.
        EventBus.getDefault().removeStickyEvent(EventPlacePick.class);
        Place place = event.getItem();
        // Logging reads the place's description, so the event must carry a non-null place.
        Log.d(TAG, "selected place : " + place.getDescription());
        getPresenter().onPlaceAdded(place);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCuisinePick(EventCuisinePick event) {
        // Cleared before use so the same cuisine is not added again after the next onStart.
        EventBus.getDefault().removeStickyEvent(EventCuisinePick.class);
        Category category = event.getCuisine();
        Log.d(TAG, "selected cuisine : " + category.getName());
        getPresenter().onCuisineAdded(category);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Begins at the current moment, so only the date changes here, with a zero-based month.
        // The time fields keep the current values until onTimeSet overwrites hour and minute.
        mCalendar = Calendar.getInstance();
        mCalendar.set(year, monthOfYear, dayOfMonth);
        // Depends on mDate having been set by showDatePicker.
        TimePickerDialogFragment timePickerFragment = TimePickerDialogFragment.create(mDate.getTime());
        timePickerFragment.setOnTimeSetListener(this);
        timePickerFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Assumes onDateSet already created mCalendar.
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        // Any moment later than now is replaced by now, so picking tomorrow at 09:00 gives the
        // current time, while past moments pass through unchanged.
        Date date = mCalendar.getTimeInMillis() > new Date().getTime() ? new Date() : new Date(mCalendar.getTimeInMillis());
        getPresenter().onDatePicked(date);
    }

    @Override
    public void onClick(View v) {
        // This listener is registered only on the toolbar action text in updateToolbar, so every
        // click here means clear.
        getPresenter().clearFilters();
    }
}
