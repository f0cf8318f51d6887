/*
 * Lets the user search for a cuisine and pick one from an alphabetically sectioned list with a
 * letter fast-scroller. Each edit of the search field goes into a PublishSubject, which is
 * debounced by 500 ms before the presenter is asked for matching cuisines. The presenter answers
 * through setCuisines, which groups results by first letter on a computation thread and hands the
 * adapter and fast-scroller a single DataBundle on the main thread. Choosing an item closes the
 * screen and posts a sticky EventCuisinePick. The text watcher is attached only while the fragment
 * is started, and the search subscription lasts until the view is destroyed.
 */
package com.syritec.syritec.view.fragment.cuisine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.olafstaf.fastsalphabetscroll.RecyclerViewFastScroller;
import com.tonicartos.superslim.LayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.event.EventCuisinePick;
import com.syritec.syritec.presenter.SelectCuisinePresenter;
import com.syritec.syritec.presenter.view.SelectCuisineView;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.CuisineListAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.util.DefaultTextWatcher;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.ItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.observables.GroupedObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SelectCuisineFragment extends BaseFragment<SelectCuisinePresenter, SelectCuisineView> implements SelectCuisineView, BaseAdapter.OnItemClickListener<ItemModel<Category>> {

    @BindView(R.id.recycler_view_cuisine)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_search_text)
    EditText mSearchCuisineEditText;

    @BindView(R.id.iv_clear_search)
    ImageView mClearSearchImageView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.fast_scroller_cuisine)
    RecyclerViewFastScroller mRecyclerViewFastScroller;

    /**
     * Receives every search-field edit from SearchTextWatcher; created in onViewCreated, so no
     * text may reach it before then.
     */
    private PublishSubject<String> mTextChangedSubject;
    private Subscription mTextChangedSubscription;

    private DefaultTextWatcher mTextWatcher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_cuisine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();
        // The list uses a SuperSLiM LayoutManager so that header rows and item rows from ItemModel
        // can form sections.
        RecyclerView.ItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(FacebookSdk.getApplicationContext())
                .sizeResId(R.dimen.divider_height)
                .colorResId(R.color.gray_divider)
                .build();
        mRecyclerView.setLayoutManager(new LayoutManager(getContext()));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        CuisineListAdapter adapter = new CuisineListAdapter();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // The fast-scroller follows this RecyclerView; its letters are set later in setCuisines.
        mRecyclerViewFastScroller.setRecyclerView(mRecyclerView);
        mTextWatcher = new SearchTextWatcher();
        mTextChangedSubject = PublishSubject.create();
        // debounce passes a value on only after 500 ms with no new edit, so typing "ita" quickly
        // makes one getCuisines("ita") call. debounce emits on a background scheduler, so the
        // result is moved to the main thread before the presenter is called.
        mTextChangedSubscription = mTextChangedSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        getPresenter().getCuisines(s);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The watcher is attached only between onStart and onStop, so text set outside that
        // window, such as a restored search string, starts no search.
        mSearchCuisineEditText.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        mSearchCuisineEditText.removeTextChangedListener(mTextWatcher);

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a pending debounced query from reaching the presenter after the
        // views are gone.
        if (mTextChangedSubscription != null) {
            mTextChangedSubscription.unsubscribe();
        }
        super.onDestroyView();
    }


    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void setCuisines(ModelList<Category> cuisinesModelList) {
        // Cuisines are grouped by the upper-cased first letter of their name, so each name must
        // have at least one character. For example, pizza, Italian and indian give groups I
        // [Italian, indian] and P [pizza]. Groups are sorted by letter, while items inside a group
        // keep the order they arrived in.
        Observable.from(cuisinesModelList.getData())
                .onBackpressureBuffer()
                .groupBy(new Func1<Category, String>() {
                    @Override
                    public String call(Category cuisine) {
                        return cuisine.getName().substring(0, 1).toUpperCase();
                    }
                })
                .flatMap(new Func1<GroupedObservable<String, Category>, Observable<GroupedObservable<String, Category>>>() {
                    @Override
                    public Observable<GroupedObservable<String, Category>> call(final GroupedObservable<String, Category> stringCategoryGroupedObservable) {
                        // Each group is collected into a list and wrapped again as a
                        // GroupedObservable over that list, so the mapper can read it later with
                        // toBlocking.
                        return stringCategoryGroupedObservable
                                .toList()
                                .map(new Func1<List<Category>, GroupedObservable<String, Category>>() {
                                    @Override
                                    public GroupedObservable<String, Category> call(List<Category> categoryList) {
                                        return GroupedObservable.from(stringCategoryGroupedObservable.getKey(), Observable.from(categoryList));
                                    }
                                });
                    }
                })
                .toSortedList(new Func2<GroupedObservable<String, Category>, GroupedObservable<String, Category>, Integer>() {
                    @Override
                    public Integer call(GroupedObservable<String, Category> firstSortedItem, GroupedObservable<String, Category> secondSortedItem) {
                        return firstSortedItem.getKey().compareTo(secondSortedItem.getKey());
                    }
                })
                .flatMap(createGroupedObservableListToItemModelListMapper())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber<DataBundle>() {
                    @Override
                    public void onNext(DataBundle dataBundle) {
                        ((CuisineListAdapter) mRecyclerView.getAdapter()).setData(dataBundle.mItemModelList);
                        mRecyclerViewFastScroller.setUpAlphabet(dataBundle.mAlphabetItemList);
                    }
                });
    }

    @Override
    public void showProgress(boolean show) {
        // INVISIBLE keeps the bar's layout space, so the screen does not shift when loading starts
        // or ends.
        mProgressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.iv_clear_search)
    public void onClearSearchClick(View view) {
        // Clearing fires the watcher with empty text, which hides this icon and, after the
        // debounce, asks the presenter for cuisines matching "".
        mSearchCuisineEditText.setText("");
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.select_cuisine);
    }

    @Override
    public SelectCuisinePresenter providePresenter() {
        return new SelectCuisinePresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void onItemClick(int position, ItemModel<Category> model, View view) {
        // The keyboard is hidden while the focused view still exists. Then the screen is closed,
        // and the pick is posted as a sticky event so a subscriber that registers after this point
        // still receives it.
        hideKeyboard();
        getActivity().onBackPressed();
        EventBus.getDefault().postSticky(new EventCuisinePick(model.getModel()));
    }

    private void hideKeyboard() {
        // Does nothing when no view holds focus, because there is no window token to hide the
        // keyboard from.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private class SearchTextWatcher extends DefaultTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change, including one to empty text, is fed to the debounced subject, and the
            // clear icon is shown only while there is text.
            mTextChangedSubject.onNext(s.toString());
            mClearSearchImageView.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        }

    }

    /**
     * Carries the adapter rows and the fast-scroller letters together, so both are updated from
     * one onNext.
     */
    private class DataBundle {
        private List<ItemModel<Category>> mItemModelList;
        private List<com.olafstaf.fastsalphabetscroll.AlphabetItem> mAlphabetItemList;

        public DataBundle(List<ItemModel<Category>> itemModelList, List<com.olafstaf.fastsalphabetscroll.AlphabetItem> alphabetItemList) {
            mItemModelList = itemModelList;
            mAlphabetItemList = alphabetItemList;
        }
    }

    private Func1<List<GroupedObservable<String, Category>>, Observable<DataBundle>> createGroupedObservableListToItemModelListMapper() {
        return new Func1<List<GroupedObservable<String, Category>>, Observable<DataBundle>>() {
            @Override
            public Observable<DataBundle> call(final List<GroupedObservable<String, Category>> groupedObservables) {
                return Observable.create(new Observable.OnSubscribe<DataBundle>() {
                    @Override
                    public void call(Subscriber<? super DataBundle> subscriber) {
                        List<ItemModel<Category>> items = new ArrayList<>();
                        List<com.olafstaf.fastsalphabetscroll.AlphabetItem> alphabetItems = new ArrayList<>();
                        int headerLetterIndex = 0;
                        for (GroupedObservable<String, Category> categoryGroupedObservable : groupedObservables) {
                            items.add(new ItemModel<>(headerLetterIndex, categoryGroupedObservable.getKey()));
                            alphabetItems.add(new com.olafstaf.fastsalphabetscroll.AlphabetItem(headerLetterIndex, categoryGroupedObservable.getKey(), false));
                            List<Category> cuisineList = categoryGroupedObservable.toList().toBlocking().first();
                            // every item of a section points at its header position
                            int position = headerLetterIndex;
                            for (Category cuisine : cuisineList) {
                                items.add(new ItemModel<>(cuisine, headerLetterIndex, categoryGroupedObservable.getKey()));
                                position++;
                            }
                            // The next header goes one past the last item of this section: header
                            // h with n items puts the next header at h + n + 1.
                            headerLetterIndex = position + 1;
                        }
                        // The first letter starts out highlighted; an empty result yields no
                        // letters and no highlight.
                        if (!alphabetItems.isEmpty()) {
                            alphabetItems.get(0).isActive = true;
                        }
                        subscriber.onNext(new DataBundle(items, alphabetItems));
                    }
                });

            }
        };
    }
}
