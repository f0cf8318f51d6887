/*
 * Loads the category list from the restaurants API and caches it, so a view that wakes again is
 * filled from the cache without a new request. getCuisines runs the request on an IO thread and
 * delivers the result on the main thread. It stores the result even when no view is awake, and
 * touches the view only while the presenter is awake.
 */
package com.syritec.syritec.presenter;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.SelectCuisineView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectCuisinePresenter extends BasePresenter<SelectCuisineView> {


	/**
	 * Cache of the last successful response, null until one arrives; each response replaces it
	 * whole rather than being merged.
	 */
	private ModelList<Category> mCategoryModelList;

	public SelectCuisinePresenter(BasePresenterActivity activity) {
		super(activity);
	}

	@Override
	protected void onWakeUp() {
		super.onWakeUp();
		// The first wake-up starts a load with an empty query; later wake-ups reuse the cache.
		if (mCategoryModelList == null) {
			getCuisines("");
		} else {
			getView().setCuisines(mCategoryModelList);
		}
	}

	public void getCuisines(String query) {
		int page;
		// The spinner is shown only when there is nothing to display yet (no cache, or a cached
		// list with zero items), so a reload over visible data does not flash it.
		if (mCategoryModelList == null || mCategoryModelList.getData().size() == 0) {
			if (isAwake()) {
				getView().showProgress(true);
			}

		}
		page = 0;

		ApplicationState.getApiManager().getRestaurantsApiService()
				.getAllCategories(query, page)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new EmptySubscriber<ModelList<Category>>() {
					@Override
					public void onNext(ModelList<Category> categoryModelList) {
						// Stored before the awake check so a response that arrives while asleep is
						// still shown by the next onWakeUp.
						mCategoryModelList = categoryModelList;
						if (isAwake()) {
							getView().showProgress(false);
							getView().setCuisines(mCategoryModelList);
						}
					}

					@Override
					public void onError(Throwable e) {
						// A failure only hides the spinner; any earlier cache is left in place.
						if (isAwake()) {
							getView().showProgress(false);
						}
					}
				});
	}
}
