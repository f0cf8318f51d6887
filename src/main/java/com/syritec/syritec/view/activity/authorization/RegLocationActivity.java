/*
 * Lets the user search for a place and returns the chosen one to the calling activity. Typed text
 * goes through an InputFieldWatcher. Once the query is long enough the presenter's getData is
 * called, and the results come back in showPlaces and fill the RegLocationAdapter. A tap on a row
 * reaches onItemClick, which puts the Place into the result Intent and closes the screen.
 */
package com.syritec.syritec.view.activity.authorization;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.presenter.autorization.RegPlacesPresenter;
import com.syritec.syritec.presenter.view.authorization.RegLocationView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.RegLocationAdapter;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.listener.OnAdapterItemClickListener;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.ArrayList;
import java.util.List;

public class RegLocationActivity extends BasePresenterActivity<RegPlacesPresenter, RegLocationView>
        implements RegLocationView, OnAdapterItemClickListener<Place> {

    @BindView(R.id.rvData)
    RecyclerView rvContent;
    @BindView(R.id.etSearch)
    CustomEditText etSearch;

    /**
     * Request code for callers that start this activity for a result. The chosen place comes back
     * under LOCATION_KEY.
     */
    public static final int LOCATION_REQUEST = 1234;
    public static final String LOCATION_KEY = "location_key";

    private LinearLayoutManager layoutManager;
    private RegLocationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.select_location_title);
        setBackIconVisibility(true);

        // The adapter takes this activity as its OnAdapterItemClickListener, so row taps land in
        // onItemClick.
        adapter = new RegLocationAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(adapter);

        etSearch.addTextChangedListener(new InputFieldWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable editable) {
                // Calls the base watcher first so its own handling of etSearch still runs before
                // the search logic.
                super.afterTextChanged(editable);
                // Only more than three characters start a search: "Par" (3) clears the list, while
                // "Pari" (4) queries the presenter.
                if (editable.length() > 3) {
                    getPresenter().getData(editable.toString());
                } else {
                    // Passing an empty list empties the results whenever the text drops back to
                    // three characters or fewer, including after clearing the field.
                    adapter.addData(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_email_registration_location;
    }

    @Override
    public void showProgress(boolean isProgressVisible) {

    }

    @Override
    public RegPlacesPresenter providePresenter() {
        return new RegPlacesPresenter(this);
    }

    @Override
    public void showPlaces(List<Place> data) {
        adapter.addData(data);
    }

    @Override
    public void showOnePlace(Place data) {
    }

    @Override
    public void onItemClick(Place data) {
        Intent intent = new Intent();
        // Place must be Parcelable or Serializable for this putExtra overload to accept it.
        intent.putExtra(LOCATION_KEY, data);
        // RESULT_OK together with the Place extra is the only result set here, and finish returns
        // it to the caller right away.
        setResult(RESULT_OK, intent);
        finish();
    }
}
