package com.syritec.syritec.view.activity.main;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.view.activity.authorization.RegLocationActivity;

/**
 * The city search of RegLocationActivity, titled by the caller, with "my location" for the
 * location passed in; returns the picked Place under LOCATION_CITY_KEY.
 */
public class PickLocationActivity extends RegLocationActivity {

    public static final String CURRENT_LOCATION_KEY = "CURRENT_LOCATION_KEY";
    /**
     * A string resource id, not the text.
     */
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String LOCATION_CITY_KEY = "location_city_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getIntent().getIntExtra(TITLE_KEY, R.string.select_city_title));

        // Without a location passed in, "my location" has nothing to look up, so it is hidden.
        final Location currentLocation = getIntent().getParcelableExtra(CURRENT_LOCATION_KEY);
        View myLocation = findViewById(R.id.tvMyLocation);
        if (currentLocation == null) {
            myLocation.setVisibility(View.GONE);
        } else {
            myLocation.setOnClickListener(v ->
                    getPresenter().getGeocodingPlace(currentLocation.getLatitude(), currentLocation.getLongitude()));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.acitivity_pick_location;
    }

    @Override
    public void showOnePlace(Place place) {
        // A geocoded place is handled exactly like a tapped list item.
        onItemClick(place);
    }

    @Override
    public void onItemClick(Place item) {
        hideKeyboard();
        setResult(RESULT_OK, new Intent().putExtra(LOCATION_CITY_KEY, item));
        finish();
    }
}
