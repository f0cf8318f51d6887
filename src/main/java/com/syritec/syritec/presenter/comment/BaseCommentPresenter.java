/*
 * Adds a second, separate paged list to the paginated comment presenters: users that match a
 * nickname, for mentions. getMentioningUsers follows the same pattern as the comment loads, but
 * with its own page counter, getNextUsersPage, and its own isUserLoading guard. A user search and
 * a comment load can therefore run at the same time.
 */
package com.syritec.syritec.presenter.comment;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.post.CommentsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseCommentPresenter<T, V extends CommentsView> extends BasePaginatedPresenter<T,V> implements IBaseCommentsPresenter {

    protected ModelList<User> userModelList;

    protected boolean isUserLoading = false;

    public BaseCommentPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    /**
     * Same rule as getNextPage but for userModelList: 1 when empty, the current page plus one, or
     * NO_PAGE after the last page.
     */
    protected int getNextUsersPage(){
        if(userModelList == null){
            return 1;
        }
        return userModelList.hasNextPage() ? userModelList.getCurrentPage()+1 : NO_PAGE;
    }

    /**
     * Ignored while a user search is running; pass isFromRefresh true to drop earlier results and
     * start at page 1, or false to append the next page.
     */
    public void getMentioningUsers(String nickname, boolean isFromRefresh){
        if(!isUserLoading){
            if(isFromRefresh) userModelList = null;
            if(getNextUsersPage() != NO_PAGE){
                // Progress gets true only for pages after the first.
                if(getView() != null) getView().showProgress(getNextUsersPage() != 1);
                isUserLoading = true;
                rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getUsersApiService().getMentioningUsers(nickname, getNextUsersPage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference){

                            @Override
                            public void onNext(ModelList<User> userArrayList) {
                                super.onNext(userArrayList);
                                // The guard is lifted before the list is updated; a null list, as
                                // after a refresh, is replaced by the response, otherwise the page
                                // is appended.
                                isUserLoading = false;
                                if(userModelList == null){
                                    userModelList = userArrayList;
                                }
                                else userModelList.add(userArrayList);
                                if(isAwake()){
                                    getView().showMentioningUsers(userModelList.getData());
                                    getView().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                super.onError(error);
                                isUserLoading = false;
                                if(isAwake()) getView().showProgress(false);
                            }

                        }));
            }
            else{
                if(isAwake()) getView().showProgress(false);
            }
        }
    }
}
