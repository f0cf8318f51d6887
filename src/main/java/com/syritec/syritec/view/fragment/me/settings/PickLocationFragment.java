/*
 * Lets the user pick a place by typing a search or by choosing the current location. Text longer
 * than three characters goes to the presenter, whose results fill the list through showPlaces;
 * shorter text empties the list. A tapped item, or the single place geocoded from the current
 * location via showOnePlace, is posted as a sticky EventPlacePick after navigating back. A
 * subscriber therefore receives it even if it registers later.
 */
package com.syritec.syritec.view.fragment.me.settings;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.event.EventPlacePick;
import com.syritec.syritec.presenter.autorization.RegPlacesPresenter;
import com.syritec.syritec.presenter.view.authorization.RegLocationView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.KeyboardUtil;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.RegLocationAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.DrawableClickListener;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.listener.OnAdapterItemClickListener;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickLocationFragment extends BaseFragment<RegPlacesPresenter, RegLocationView> implements RegLocationView, OnAdapterItemClickListener<Place> {

    @BindView(R.id.rvData)
    RecyclerView rvContent;

    @BindView(R.id.etSearch)
    CustomEditText etSearch;

    @BindView(R.id.tvMyLocation)
    View myLocation;

    private RegLocationAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read once in onViewCreated. When it is null, the my-location row is hidden and its click
     * does nothing.
     */
    private Location currentLocation;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();;
        currentLocation = ApplicationState.getCurrentLocation();
        adapter = new RegLocationAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);
        etSearch.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                // Tapping the right-hand drawable clears the text, which also runs the watcher
                // below and empties the list.
                if(target == DrawablePosition.RIGHT ){
                    etSearch.getText().clear();
                }
            }
        });
        etSearch.addTextChangedListener(new InputFieldWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The threshold is strictly greater than three. "Lond" (4 characters) searches and
                // "Lon" (3) clears the list, and every further keystroke past the threshold sends
                // another request.
                if (s.length() > 3) {
                    getPresenter().getData(s.toString());
                } else
                    adapter.addData(new ArrayList<>());
            }
        });
        // Focus and keyboard are brought up at once so the user can type straight away.
        etSearch.requestFocus();
        KeyboardUtil.showKeyboard(getContext(), etSearch);
        if(currentLocation == null)
            myLocation.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvMyLocation)
    public void onPickMyLocationClick(){
        // Repeats the null check, so a click does nothing without a location even if the row is
        // visible.
        if(currentLocation != null)
            getPresenter().getGeocodingPlace(currentLocation.getLatitude(), currentLocation.getLongitude());
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity)getActivity()).hideAllToolbarItems();
        ((BaseActivity)getActivity()).setToolbarTitle(R.string.select_city_title);
        ((BaseActivity)getActivity()).setBackIconVisibility(true);
    }

    @Override
    public RegPlacesPresenter providePresenter() {
        return new RegPlacesPresenter((BasePresenterActivity)getActivity());
    }

    @Override
    public void showProgress(boolean progress) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_pick_location;
    }

    @Override
    public void showPlaces(List<Place> list) {
        adapter.addData(list);
    }

    @Override
    public void showOnePlace(Place place) {
        // A geocoded place is handled exactly like a tap on a list item.
        onItemClick(place);
    }

    private void hideKeyboard(){
        // If nothing has focus, no hide call is made.
        View view = getActivity().getCurrentFocus();
        if (view != null)
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onItemClick(Place item) {
        hideKeyboard();
        // Navigates back first, then posts. Because the event is sticky, a subscriber that
        // registers after the pop still receives it.
        getActivity().onBackPressed();
        EventBus.getDefault().postSticky(new EventPlacePick(item));
    }
}
