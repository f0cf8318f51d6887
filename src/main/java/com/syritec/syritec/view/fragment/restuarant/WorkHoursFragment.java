/*
 * Shows a restaurant's working periods as a vertical list with dividers, under a toolbar with the
 * working-hours title and a back icon. newInstance packs the restaurant into the fragment
 * arguments. onViewCreated reads it back, sets the toolbar, builds the list and loads the periods
 * into the adapter.
 */
package com.syritec.syritec.view.fragment.restuarant;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.presenter.base.EmptyPresenter;
import com.syritec.syritec.presenter.view.base.EmptyView;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.adapter.restaurant.WorkHourAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;

public class WorkHoursFragment extends BaseFragment<EmptyPresenter, EmptyView> implements EmptyView {

    /**
     * The package-qualified key keeps this entry distinct from other keys in the same arguments
     * bundle.
     */
    private static final String RESTAURANT_KEY = "com.syritec.syritec.view.fragment.restuarant.workhoursfragment.restaurant_key";

    @BindView(R.id.rvData)
    RecyclerView rvData;

    private Restaurant restaurant;
    private WorkHourAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Create the fragment through this factory: onViewCreated reads the arguments without a null
     * check, so a fragment built with the bare constructor fails there.
     */
    public static WorkHoursFragment newInstance(Restaurant restaurant) {
        Bundle args = new Bundle();
        // Fragment arguments survive recreation, so the restaurant comes back without extra saved
        // state; Restaurant must be Serializable for this call.
        args.putSerializable(RESTAURANT_KEY, restaurant);

        WorkHoursFragment fragment = new WorkHoursFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateToolbar();
        restaurant = (Restaurant) getArguments().getSerializable(RESTAURANT_KEY);

        adapter = new WorkHourAdapter();
        layoutManager = new LinearLayoutManager(getActivity());
        rvData.setAdapter(adapter);
        rvData.setLayoutManager(layoutManager);
        rvData.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).colorResId(R.color.restaurant_divider_color).build());
        adapter.setData(restaurant.getPeriods());
    }

    /**
     * This is also called from onViewCreated, and each call casts the host to BaseActivity, so the
     * fragment must live inside one.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.title_working_hours);
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
    }

    @Override
    public EmptyPresenter providePresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_hours;
    }
}
