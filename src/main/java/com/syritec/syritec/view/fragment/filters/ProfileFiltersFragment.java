/*
 * Shows editable filters as a sectioned list and passes every user edit to a
 * ProfileFiltersPresenter built from the FilterState given to newInstance. The presenter answers
 * through FiltersView callbacks such as showFiltersList and showDatePicker. Place and cuisine
 * pickers reply with sticky EventBus events, which are received only between onStart and onStop. A
 * date pick chains into a time pick and ends in onDatePicked. The toolbar's clear text resets the
 * filters, and the apply button posts the state as a sticky event and goes back.
 */
package com.syritec.syritec.view.fragment.filters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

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
import com.syritec.syritec.presenter.filters.ProfileFiltersPresenter;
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

public class ProfileFiltersFragment extends BaseFragment<ProfileFiltersPresenter, FiltersView> implements FiltersView, FiltersAdapter.OnItemAddClickedListener, FiltersAdapter.OnItemDeleteClickedListener, FiltersAdapter.OnItemTimeClickedListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    private final static String TAG = FiltersFragment.class.getSimpleName();

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.btn_apply_filters)
    AppCompatButton btnApplyFilter;

    private static final String FILTER_STATE_KEY = "filter_state_key";

    /**
     * Create the fragment through this factory, since providePresenter reads the arguments bundle
     * that only this method sets; a null filterState is allowed.
     */
    public static ProfileFiltersFragment newInstance(FilterState filterState) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_STATE_KEY, filterState);

        ProfileFiltersFragment fragment = new ProfileFiltersFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private HorizontalDividerItemDecoration mDividerDecoration;
    /**
     * These carry a pick across callbacks: mDate holds the minimum date for the time picker, and
     * mCalendar holds the chosen day until a time is added.
     */
    private Calendar mCalendar;
    private Date mDate;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateToolbar();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // showFiltersList later gets this adapter back from the recycler view, since no field
        // keeps it.
        FiltersAdapter adapter = new FiltersAdapter();
        adapter.setOnItemAddClickedListener(this);
        adapter.setOnItemDeleteClickedListener(this);
        adapter.setOnItemTimeClickedListener(this);

        mRecyclerView.setAdapter(adapter);

        // Built once here but attached in onStart and detached in onStop, so a stop-start cycle
        // never stacks two dividers.
        mDividerDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
            .sizeResId(R.dimen.divider_height)
            .colorResId(R.color.gray_divider)
            .visibilityProvider(
                new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        List<ItemModel<FilterItem>> list = ((FiltersAdapter)parent.getAdapter()).getData();
                        // For data [header, A, B, header, C], positions 0, 2 and 3 get no divider
                        // and positions 1 and 4 do; the size check keeps the last position from
                        // reading past the list.
                        boolean isLastInSection = (position + 1 < list.size() && list.get(position + 1).isHeader()) || list.get(position).isHeader();
                        return isLastInSection;
                    }
                }
            )
            .build();

        btnApplyFilter.setTypeface(TypefaceManager.obtainTypeface(getActivity(), 6));

    }

    @Override
    public void onStart() {
        super.onStart();

        mRecyclerView.addItemDecoration(mDividerDecoration);
        // Registering also delivers any sticky place or cuisine pick posted while this fragment
        // was unregistered.
        EventBus.getDefault().register(this);
        FlurryManager.TrackUptimeEvent.trackEvent("PostsFilterUptime");
    }

    @Override
    public void onStop() {
        super.onStop();

        // Uptime tracking stops only when no filter is enabled.
        if (!getPresenter().getFilterState().isFilterEnabled()) {
            FlurryManager.TrackUptimeEvent.stopTrackEvent("PostsFilterUptime");
        }
        mRecyclerView.removeItemDecoration(mDividerDecoration);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The toolbar belongs to the activity and outlives this view, so the clear listener set in
     * updateToolbar is removed here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).getRightToolbarActionText().setOnClickListener(null);
    }

    @OnClick(R.id.btn_apply_filters)
    public void onApplyFilterClick() {
        // Posted sticky so a subscriber that registers after this screen closes still receives the
        // state.
        EventFilterState eventFilterState = new EventFilterState(getPresenter().getFilterState());
        EventBus.getDefault().postSticky(eventFilterState);
        getActivity().onBackPressed();
    }

    /**
     * Called from onViewCreated; it hides the toolbar items left by other screens and turns the
     * right action text into a clear button that onClick handles.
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
    public int getLayoutId() {
        return R.layout.fragment_filters;
    }

    @Override
    public ProfileFiltersPresenter providePresenter() {
        // A missing state falls back to an empty FilterState, but the arguments bundle itself must
        // exist.
        return new ProfileFiltersPresenter((BasePresenterActivity)getActivity(), ((FilterState)getArguments().getSerializable(FILTER_STATE_KEY) == null) ? new FilterState() : (FilterState)getArguments().getSerializable(FILTER_STATE_KEY));
    }

    @Override
    public void showFiltersList(ArrayList<List<FilterItem>> filterItems) {

        // Flattens the sections into header-then-items rows, each tagged with its header's index.
        // For sections of two items and one item, the headers land at 0 and 3 and the items at 1,
        // 2 and 4.
        List<ItemModel<FilterItem>> data = new ArrayList<>();
        int sectionPos = 0;
        for (List<FilterItem> items : filterItems) {

            // Each section needs at least one item; its first item supplies the type and gets the
            // add or from-to label as its title.
            FilterItem filterItem = items.get(0);
            ItemModel<FilterItem> header = new ItemModel<>();

            switch (filterItem.getType()) {
                case City:{
                    header.setTitle(getString(R.string.city));
                    header.setIconResId(R.drawable.sort);
                    filterItem.setTitle(getString(R.string.add_city));
                }break;

                case Cuisine: {
                    header.setTitle(getString(R.string.cuisine));
                    header.setIconResId(R.drawable.ic_cuisine);
                    filterItem.setTitle(getString(R.string.add_cuisine));
                }break;

                case Time: {
                    header.setTitle(getString(R.string.time));
                    header.setIconResId(R.drawable.time);
                    filterItem.setTitle(getString(R.string.from_to));
                }break;
            }

            int itemPos = sectionPos;
            header.setSectionFirstPosition(sectionPos);

            data.add(header);

            for (FilterItem item: items) {
                data.add(new ItemModel<FilterItem>(item, sectionPos, ""));
                itemPos++;
            }

            // itemPos ends on the section's last index, so the next header goes one past it.
            sectionPos = itemPos + 1;
        }

        FiltersAdapter adapter = (FiltersAdapter)mRecyclerView.getAdapter();
        adapter.setData(data);

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void onItemAddClicked(ItemModel<FilterItem> item) {
        // Cuisine rows open cuisine selection; every other type opens the place picker, whose
        // result comes back through onLocationPick.
        if (item.getModel().getType() == FilterItem.Type.Cuisine) {
            FragmentNavigator.navigateToSelectCuisine(this);
        }
        else {
            FragmentNavigator.navigateToPickPlace(this);
        }
    }

    @Override
    public void onItemDeleteClicked(ItemModel<FilterItem> item) {
        // The wrapped model is cast by type, so cuisine rows must hold a Category and all other
        // rows a Place.
        if (item.getModel().getType() == FilterItem.Type.Cuisine) {
            getPresenter().onCuisineDeleted((Category)item.getModel().getModel());
        }
        else {
            getPresenter().onPlaceDeleted((Place)item.getModel().getModel());
        }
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
    public void onLocationPick(EventPlacePick eventPlacePick) {
        // The sticky event is removed so the next onStart registration does not add the same place
        // again.
        EventBus.getDefault().removeStickyEvent(EventPlacePick.class);
        Place place = eventPlacePick.getItem();
        getPresenter().onPlaceAdded(place);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCuisinePick(EventCuisinePick eventCuisinePick) {
        EventBus.getDefault().removeStickyEvent(EventCuisinePick.class);
        Category cuisine = eventCuisinePick.getCuisine();
        getPresenter().onCuisineAdded(cuisine);
    }

    @Override
    public void showDatePicker(Date minDate, Date selectedDate, Date maxDate) {
         // The minimum date is kept for the time picker that onDateSet opens; any missing bound or
         // selection is sent as -1.
         mDate = minDate;
         DatePickerDialogFragment.create(minDate == null ? -1 : minDate.getTime(), selectedDate == null ? -1 : selectedDate.getTime(), maxDate == null ? -1 : maxDate.getTime()).setOnDateSetListener(this).show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The new calendar keeps the current seconds and milliseconds, and only year, month and
        // day come from the picker; both APIs count months from zero.
        mCalendar = Calendar.getInstance();
        mCalendar.set(year, month, dayOfMonth);
        TimePickerDialogFragment.create(mDate.getTime()).setOnTimeSetListener(this).show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // mCalendar comes from onDateSet, which must run first.
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        // Picked moments in the future are clamped to now
        Date date = mCalendar.getTimeInMillis() > new Date().getTime() ? new Date() : new Date(mCalendar.getTimeInMillis());
        getPresenter().onDatePicked(date);
    }

    @Override
    public void showProgress(boolean shown) {

    }

    /**
     * Only the toolbar clear text uses this listener.
     */
    @Override
    public void onClick(View v) {
        getPresenter().clearFilters();
    }
}
