package com.syritec.syritec.view.activity.main;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.presenter.autorization.RegPlacesPresenter;
import com.syritec.syritec.presenter.view.authorization.RegLocationView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.RegLocationAdapter;
import com.syritec.syritec.view.listener.DrawableClickListener;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.listener.OnAdapterItemClickListener;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a city, by search or from the location passed in, and returns it to the
 * caller as a Place under LOCATION_CITY_KEY.
 */
public class PickLocationActivity extends BasePresenterActivity<RegPlacesPresenter, RegLocationView>
        implements RegLocationView, OnAdapterItemClickListener<Place> {

    public static final String CURRENT_LOCATION_KEY = "CURRENT_LOCATION_KEY";
    /**
     * A string resource id, not the text.
     */
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String LOCATION_CITY_KEY = "location_city_key";

    private CustomEditText etSearch;
    private RegLocationAdapter adapter;
    private Location currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getIntent().getIntExtra(TITLE_KEY, R.string.select_city_title));
        setBackIconVisibility(true);

        currentLocation = getIntent().getParcelableExtra(CURRENT_LOCATION_KEY);

        adapter = new RegLocationAdapter(this);
        RecyclerView rvContent = findViewById(R.id.rvData);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);

        etSearch = findViewById(R.id.etSearch);
        etSearch.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                if (target == DrawablePosition.RIGHT) {
                    // Clearing fires afterTextChanged with empty text, which also empties the
                    // list.
                    etSearch.getText().clear();
                }
            }
        });
        etSearch.addTextChangedListener(new InputFieldWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Searches from four characters on, like the other place pickers.
                if (s.length() > 3) {
                    getPresenter().getData(s.toString());
                } else {
                    adapter.addData(new ArrayList<>());
                }
            }
        });

        // Without a location passed in, "my location" has nothing to look up, so it is hidden.
        View myLocation = findViewById(R.id.tvMyLocation);
        if (currentLocation == null) {
            myLocation.setVisibility(View.GONE);
        } else {
            myLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().getGeocodingPlace(currentLocation.getLatitude(), currentLocation.getLongitude());
                }
            });
        }
    }

    @Override
    public int getLayout() {
        return R.layout.acitivity_pick_location;
    }

    @NonNull
    @Override
    public RegPlacesPresenter providePresenter() {
        return new RegPlacesPresenter(this);
    }

    @Override
    public void showPlaces(List<Place> places) {
        adapter.addData(places);
    }

    @Override
    public void showOnePlace(Place place) {
        // A geocoded place is handled exactly like a tapped list item.
        onItemClick(place);
    }

    @Override
    public void onItemClick(Place item) {
        hideKeyboard();
        Intent intent = new Intent();
        intent.putExtra(LOCATION_CITY_KEY, item);
        setResult(RESULT_OK, intent);
        finish();
    }
}
