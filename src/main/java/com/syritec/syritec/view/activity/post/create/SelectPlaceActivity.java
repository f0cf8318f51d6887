/*
 * A screen for choosing where a post was made: either a place from the places list or a spot from
 * the spot list, returned as the activity result. It hands the current device location and the
 * photo location from the intent to both fragments. It keeps feeding them later location updates
 * and shows a location notice once. The fragments call sendResultPlace, which finishes with
 * RESULT_OK and puts the chosen item under a key that depends on its type.
 */
package com.syritec.syritec.view.activity.post.create;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mlsdev.rxkeyboard.KeyboardState;
import com.mlsdev.rxkeyboard.RxKeyboard;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.TutorialManager;
import com.syritec.syritec.view.activity.base.LocationActivity;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.fragment.select.PlacesListFragment;

import rx.functions.Action1;

public class SelectPlaceActivity extends LocationActivity {

    public static final String RESULT_SPOT_KEY = "RESULT_SPOT_KEY";
    public static final String RESULT_RESTAURANT_KEY = "RESULT_RESTAURANT_KEY";
    public static final String PHOTO_LOCATION_KEY = "photo_location_key";

    private PlacesListFragment mPlacesListFragment;
    private SpotListFragment mSpotListFragment;

    @Override
    public void showProgress(boolean active) {
        // Not used...
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // Both fragments come from the layout returned by getLayout and are looked up by their
        // ids.
        mPlacesListFragment = (PlacesListFragment) getSupportFragmentManager().findFragmentById(R.id.places_fragment);
        mSpotListFragment = (SpotListFragment) getSupportFragmentManager().findFragmentById(R.id.spots_fragment);
        // currentLocation may still be null here; in that case the fragments get a location later
        // through onLocationInitialized or onLocationChanged.
        if (currentLocation != null) {
            mPlacesListFragment.setLocation(currentLocation);
            mSpotListFragment.setLocation(currentLocation);
        }
        mPlacesListFragment.setPhotoLocation(getPhotoLocationFromIntent());
        mSpotListFragment.setPhotoLocation(getPhotoLocationFromIntent());
        // The spot list is hidden while the keyboard is shown and the places list is being edited.
        // It becomes visible again as soon as either condition ends.
        RxKeyboard.instance().requestKeyboardUpdates(this).subscribe(new Action1<KeyboardState>() {
            @Override
            public void call(KeyboardState keyboardState) {
                if (mSpotListFragment != null && mSpotListFragment.getView() != null) {
                    if (keyboardState.isShow && mPlacesListFragment.isEditing()) {
                        mSpotListFragment.getView().setVisibility(View.GONE);
                    } else {
                        mSpotListFragment.getView().setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        // Resize mode lets the layout shrink above the keyboard, and the keyboard stays hidden
        // when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The flag is stored right after the notice is shown, so it appears only on the first
        // visit.
        if (!TutorialManager.isLocationAlertShown()) {
            AlertDialogFragment.getAlertDialog(getString(R.string.location_popup)).show(getSupportFragmentManager(), null);
            TutorialManager.setLocationAlertShown(true);
        }
        // A location lookup starts only when no app-wide location is known yet.
        if (ApplicationState.getCurrentLocation() == null) {
            callLocationService();
        }
    }

    @Override
    protected void onLocationInitialized(@Nullable Location location) {
        super.onLocationInitialized(location);
        // Null locations are ignored. The fragment check also skips updates that arrive before
        // onCreate has looked the fragments up.
        if (location != null && mPlacesListFragment != null) {
            mPlacesListFragment.setLocation(location);
            mSpotListFragment.setLocation(location);
        }
    }

    @Override
    public void onLocationChanged(@Nullable Location location) {
        super.onLocationChanged(location);
        if (location != null && mPlacesListFragment != null) {
            mPlacesListFragment.setLocation(location);
            mSpotListFragment.setLocation(location);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_place;
    }

    /**
     * Restaurants and spots are returned under separate keys, so the caller tells them apart by
     * which extra is present.
     */
    public void sendResultPlace(Restaurant place) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_RESTAURANT_KEY, place);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void sendResultPlace(Spot spot) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_SPOT_KEY, spot);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initToolbar() {
        ((TextView) (findViewById(R.id.tvToolbarTitle)))
            .setText(R.string.select_place);
        View backBtn = findViewById(R.id.ivBack);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPlaceActivity.this.onBackPressed();
            }
        });
    }

    private Location getPhotoLocationFromIntent() {
        return (Location) getIntent().getParcelableExtra(PHOTO_LOCATION_KEY);
    }
}
