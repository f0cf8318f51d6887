/*
 * A fragment with a horizontal list of saved spots and a field for naming a new one, driven by a
 * presenter that loads, deletes and creates spots. Tapping a spot returns it through the host
 * SelectPlaceActivity, so the fragment works only inside that activity. Adding a spot opens a
 * dialog with three ways to place it: at the photo location, at the current location, or at a city
 * picked on a separate screen. That screen's result comes back through onActivityResult. The host
 * passes locations in through setLocation and setPhotoLocation.
 */
package com.syritec.syritec.view.activity.post.create;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.presenter.SpotListPresenter;
import com.syritec.syritec.presenter.view.SpotListView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.main.PickLocationActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.SpotListAdapter;
import com.syritec.syritec.view.adapter.model.DialogItemModel;
import com.syritec.syritec.view.decoration.SpotListDecoration;
import com.syritec.syritec.view.dialog.SelectorDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.DefaultTextWatcher;

import java.util.ArrayList;

public class SpotListFragment extends BaseFragment<SpotListPresenter, SpotListView> implements SpotListView, SpotListAdapter.OnDeleteClickListener, BaseAdapter.OnItemClickListener<Spot> {

    private VerticalDividerItemDecoration mDividerDecoration;
    private SpotListDecoration mSpoListDecoration;
    /**
     * The watcher and the dialog listener are created once per fragment instance and reused each
     * time the view is recreated.
     */
    private NewSpotTextWatcher mNewSpotTextWatcher = new NewSpotTextWatcher();
    private OnDialogItemSelectedListener mOnDialogItemSelectedListener = new OnDialogItemSelectedListener();

    /**
     * The view fields are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.et_new_spot_name)
    /*package*/ EditText mNewSpotNameEditText;
    @BindView(R.id.recycler_view_spot)
    /*package*/ RecyclerView mRecyclerView;
    @BindView(R.id.btn_add_spot)
    /*package*/ TextView mAddSpotButton;

    @Override
    public void showProgress(boolean active) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void updateToolbar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spot_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Transparent dividers sized by spot_padding_right act as fixed gaps between the
        // horizontally laid-out items.
        mDividerDecoration = new VerticalDividerItemDecoration.Builder(getContext())
            .sizeResId(R.dimen.spot_padding_right)
            .color(Color.TRANSPARENT)
            .build();
        mSpoListDecoration = new SpotListDecoration();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        SpotListAdapter adapter = new SpotListAdapter();
        adapter.setOnDeleteClickListener(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(mDividerDecoration);
        mRecyclerView.addItemDecoration(mSpoListDecoration);
        // With clipping off, items can draw into the list's padding while scrolling.
        mRecyclerView.setClipToPadding(false);
        mNewSpotNameEditText.addTextChangedListener(mNewSpotTextWatcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the decorations and the long-lived watcher from the old views.
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(mDividerDecoration);
            mRecyclerView.removeItemDecoration(mSpoListDecoration);
            mNewSpotNameEditText.removeTextChangedListener(mNewSpotTextWatcher);
        }
    }

    @NonNull
    @Override
    public SpotListPresenter providePresenter() {
        return new SpotListPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void setSpots(ModelList<Spot> spotList) {
        // Reuses the adapter set in onViewCreated, so this must only be called while the view
        // exists.
        SpotListAdapter spotAdapter = (SpotListAdapter) mRecyclerView.getAdapter();
        spotAdapter.setData(spotList.data);
    }

    @Override
    public void resetSpot() {
        mNewSpotNameEditText.setText("");
    }

    @Override
    public void getPlaceId(Location currentLocation) {

        Intent intent = new Intent(getActivity(), PickLocationActivity.class);
        intent.putExtra("CURRENT_LOCATION_KEY", currentLocation);
        intent.putExtra("TITLE_KEY", R.string.select_location_title);
        startActivityForResult(intent, 1212);
    }

    @OnClick(R.id.btn_add_spot)
    public void onAddClicked(View view) {
        String[] mCreatePlaceVariants = getResources().getStringArray(R.array.create_spot_variants);
        ArrayList<DialogItemModel> createPlaceItemList = new ArrayList<>();
        // The first two options are enabled only when the presenter has a photo location or a
        // current location; the manual option is always enabled. The order of these items must
        // match the which values handled in OnDialogItemSelectedListener.
        createPlaceItemList.add(new DialogItemModel(mCreatePlaceVariants[0], getPresenter().isPhotoLocationExist()));
        createPlaceItemList.add(new DialogItemModel(mCreatePlaceVariants[1], getPresenter().isCurrentLocationExist()));
        createPlaceItemList.add(new DialogItemModel(mCreatePlaceVariants[2], true));

        SelectorDialog.create(createPlaceItemList, R.string.select_city_for_new_place)
            .withItemSelectedListener(mOnDialogItemSelectedListener).show(getChildFragmentManager(), null);
    }

    public void setLocation(Location currentLocation){
        getPresenter().setLocation(currentLocation);
    }

    @Override
    public void OnDeleteClick(View v, Spot dto) {
        getPresenter().onDeleteSpot(dto);
    }

    @Override
    public void onItemClick(int position, Spot item, View view) {
        ((SelectPlaceActivity) getActivity()).sendResultPlace(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Request code 1212 is the one used in
        // getPlaceId, and the Place arrives as a serializable extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1212:
                    Place newLocation = (Place) data.getSerializableExtra("location_city_key");
                    getPresenter().onPlaceSelected(newLocation);
                    break;
                default:
            }
        }
    }

    public void setPhotoLocation(Location photoLocationFromIntent) {
        getPresenter().setPhotoLocation(photoLocationFromIntent);
    }

    private class NewSpotTextWatcher extends DefaultTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The add button is enabled only while the name field holds at least one character.
            mAddSpotButton.setEnabled(s.length() > 0);
        }
    }

    private class OnDialogItemSelectedListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the tapped item's index: 0 is the photo location, 1 the current location
            // and 2 the manual pick, matching the order built in onAddClicked. Each branch passes
            // the name as currently typed.
            switch (which) {
                case 0:
                    getPresenter().onAddSpotWithPhotoLocation(mNewSpotNameEditText.getText().toString());
                    break;
                case 1:
                    getPresenter().onAddSpotWithCurrentLocation(mNewSpotNameEditText.getText().toString());
                    break;
                case 2:
                    getPresenter().onAddSpotManually(mNewSpotNameEditText.getText().toString());
                    break;
                default:

            }
        }
    }


}
