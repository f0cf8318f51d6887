/*
 * Lets the user pick a restaurant from a searchable list. Each edit in the search box is pushed
 * into a PublishSubject, which is debounced for one second and then asks the presenter for
 * matching places on the main thread. The presenter answers through setPlaces, which fills the
 * RecyclerView adapter and shows the nearby-places label only while the search box is empty.
 * Tapping a row hands the restaurant to the hosting SelectPlaceActivity, so the fragment only
 * works inside that activity. The host can also pass the user's and the photo's locations through
 * to the presenter.
 */
package com.syritec.syritec.view.fragment.select;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.presenter.PlacesListPresenter;
import com.syritec.syritec.presenter.view.PlaceListView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.post.create.SelectPlaceActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.PlacesListAdapter;
import com.syritec.syritec.view.decoration.DividerDecoration;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.DefaultTextWatcher;
import com.syritec.syritec.view.util.EmptySubscriber;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class PlacesListFragment extends BaseFragment<PlacesListPresenter, PlaceListView>
        implements PlaceListView, BaseAdapter.OnItemClickListener<Restaurant> {

    @BindView(R.id.et_search_text)
    EditText mSearchEditText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.nearby_places_label_container)
    LinearLayout mNearbyPlacesLabelContainer;

    /**
     * Created once in onCreate, so it outlives view recreation; the text watcher feeds it and the
     * debounced subscription reads from it.
     */
    private PublishSubject<String> mTextChangedSubject;
    private DefaultTextWatcher mTextWatcher;
    private DividerDecoration mDividerDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextChangedSubject = PublishSubject.create();

        // Search only after the user has stopped typing for a second
        mTextChangedSubject
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber<String>() {
                    @Override
                    public void onNext(String str) {
                        // Runs only for the last string emitted before a one-second quiet period,
                        // e.g. typing "piz" and then "pizza" within a second sends only "pizza" to
                        // the presenter.
                        getPresenter().getPlaces(str);
                    }
                });
        // The same watcher instance is added in onStart and removed in onStop, so it must exist
        // before the fragment starts.
        mTextWatcher = new SearchTextWatcher();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field so onDestroyView removes the exact instance that was added; each new
        // view gets its own decoration.
        mDividerDecoration = new DividerDecoration(getContext(), getResources().getDimensionPixelSize(R.dimen.divider_height), R.color.gray_divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each new view gets a fresh adapter; setPlaces later casts the RecyclerView's adapter
        // back to PlacesListAdapter, so it must stay this type.
        PlacesListAdapter adapter = new PlacesListAdapter();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(mDividerDecoration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(mDividerDecoration);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the watcher is attached only here, text put into the box before onStart, such as
        // restored state, is not sent to the subject.
        mSearchEditText.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        mSearchEditText.removeTextChangedListener(mTextWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_places_list;
    }

    @Override
    public PlacesListPresenter providePresenter() {
        // The host activity must be a BasePresenterActivity, or this cast throws
        // ClassCastException.
        return new PlacesListPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void updateToolbar() {

    }

    @Override
    public void setPlaces(ModelList<Restaurant> places) {
        // The label shows only for an empty query: an empty box shows it, while any typed text
        // hides it.
        mNearbyPlacesLabelContainer.setVisibility(TextUtils.isEmpty(mSearchEditText.getText()) ? View.VISIBLE : View.GONE);
        ((PlacesListAdapter) mRecyclerView.getAdapter()).setData(places.getData());
    }

    /**
     * The host must be a SelectPlaceActivity, or this cast throws ClassCastException.
     */
    @Override
    public void onItemClick(int position, Restaurant item, View view) {
        ((SelectPlaceActivity) getActivity()).sendResultPlace(item);
    }

    /**
     * Passes the location straight to the presenter; nothing is stored in the fragment.
     */
    public void setLocation(Location location) {
        getPresenter().setLocation(location);
    }

    public void setPhotoLocation(Location photoLocation) {
        getPresenter().setPhotoLocation(photoLocation);
    }

    /**
     * Treats focus in the search box as editing, so the host can tell whether the user is working
     * on a query.
     */
    public boolean isEditing() {
        return mSearchEditText.hasFocus();
    }

    /**
     * Forwards every change, including clearing the box to an empty string, to the debounced
     * subject.
     */
    private class SearchTextWatcher extends DefaultTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTextChangedSubject.onNext(s.toString());
        }
    }
}
