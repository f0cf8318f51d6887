/*
 * Shows a swipeable stack of explore images. A presenter loads the images, showExplores merges
 * them into the card adapter without duplicates, and swipes or the two buttons discard the top
 * card, posting a decline or accept for it. Swipe callbacks fade a nope or syritec label by an
 * alpha step derived from the discard distance. An accept or decline reply may trigger a prefetch,
 * and an empty reply schedules a retry after 30 seconds. The stack position is saved in onStop and
 * restored in init, and a confirmed radius dialog resets all state and reloads.
 */
package com.syritec.syritec.view.fragment.explore;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.wenchao.cardstack.CardStack;
import com.wenchao.cardstack.DefaultStackEventListener;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.RandomExploreImage;
import com.syritec.syritec.model.event.EventLocationChanged;
import com.syritec.syritec.model.event.EventOpenSearchTrending;
import com.syritec.syritec.presenter.explore.ExplorePresenter;
import com.syritec.syritec.presenter.view.explore.ExploreView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.base.LocationActivity;
import com.syritec.syritec.view.adapter.explore.ExploreCardAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.search.MainSearchFragment;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.OverlayTutorialManager;
import com.syritec.syritec.view.widget.FindPlaceAnimView;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ExploreFragment extends BaseFragment<ExplorePresenter, ExploreView> implements ExploreView {

    /**
     * Request code the radius dialog is registered with; onActivityResult acts only on this value.
     */
    public static final int DIALOG_FRAGMENT = 1;

    @BindView(R.id.container)
    CardStack cardStack;
    @BindView(R.id.llBtnContainer)
    LinearLayout llBtnContainer;
    @BindView(R.id.ivAdd)
    ImageView ivSyritecBtn;
    @BindView(R.id.ivRemove)
    ImageView ivNopeBtn;
    @BindView(R.id.findPlaceView)
    FindPlaceAnimView findPlaceAnimView;


    private float ALPHA_FULL = 1;
    /**
     * Alpha gained per pixel of swipe, set in onViewCreated so that a label reaches full opacity
     * exactly at the discard distance.
     */
    private float ALPHA_STEP;

    @Override
    public void showProgress(boolean show) {

    }

    ExploreCardAdapter adapter;
    /**
     * topCard and the three title views are looked up from the current top card in swipeStart or
     * the button handlers; swipeContinue and swipeEnd use them as set there.
     */
    View topCard;
    WorkSansTextView tvNope;
    WorkSansTextView tvSyritec;
    WorkSansTextView tvPhotoTitle;
    private Subscription timerSubscription;
    /**
     * data holds every image seen so far in arrival order; newData holds only the images from the
     * latest response that were not already in data.
     */
    private LinkedHashSet<RandomExploreImage> data = new LinkedHashSet<>();
    private LinkedHashSet<RandomExploreImage> newData = new LinkedHashSet<>();
    /**
     * Stack position saved in onStop; -1 means there is nothing to restore.
     */
    private int currentIndex = -1;

    public ExploreFragment() {
    }

    @Override
    public ExplorePresenter providePresenter() {
        return new ExplorePresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: a discard distance of 300 px gives a step of 1/300, so a label is half opaque
        // after 150 px of travel.
        ALPHA_STEP =
                ALPHA_FULL / getResources().getDimensionPixelSize(R.dimen.discard_distance);
        init();
        // Without a known location the activity is asked to fetch one, and images are then loaded
        // by onLocationChanged if a location event arrives while this fragment is visible.
        if (ApplicationState.getCurrentLocation() == null) {
            ((LocationActivity) getActivity()).callLocationService();
        } else {
            getPresenter().getExploresImage();
        }
    }

    private void init() {
        // The adapter survives view recreation, so cards already loaded are shown again;
        // onActivityResult nulls it to force a new empty one.
        if (adapter == null) {
            adapter = new ExploreCardAdapter(getContext(), 0, new ArrayList<>());
        }
        cardStack.setAdapter(adapter);
        cardStack.setVisibleCardNum(7);
        int discard = getResources().getDimensionPixelSize(R.dimen.discard_distance);
        cardStack.setListener(new DefaultStackEventListener(discard) {
            @Override
            public boolean swipeEnd(int direction, float distance) {
                // A swipe released short of the discard distance leaves the card in place, so its
                // labels are hidden and its alpha restored; the buttons and photo title are reset
                // either way.
                if (distance < discard) {
                    tvSyritec.setVisibility(View.INVISIBLE);
                    tvNope.setVisibility(View.INVISIBLE);
                    topCard.setAlpha(ALPHA_FULL);
                }
                ivNopeBtn.setPressed(false);
                ivSyritecBtn.setPressed(false);
                tvPhotoTitle.setVisibility(View.VISIBLE);
                return super.swipeEnd(direction, distance);
            }

            @Override
            public boolean swipeStart(int direction, float distance) {
                Log.e("Dispatch", " call from swipeStart");
                // Captures the current top card and its labels for swipeContinue and swipeEnd,
                // which assume this ran first.
                topCard = cardStack.getTopView();
                tvNope = topCard.findViewById(R.id.tvNopeTitle);
                tvSyritec = topCard.findViewById(R.id.tvSyritecTitle);
                tvPhotoTitle = topCard.findViewById(R.id.tvPhotoTitle);

                // directions 0 and 2 mean "nope", the others "syritec"
                if (direction == 0 || direction == 2) {
                    tvNope.setVisibility(View.VISIBLE);
                    tvNope.setAlpha(ALPHA_STEP * distance);
                } else {
                    tvSyritec.setVisibility(View.VISIBLE);
                    tvSyritec.setAlpha(ALPHA_STEP * distance);
                }

                tvPhotoTitle.setVisibility(View.INVISIBLE);
                return super.swipeStart(direction, distance);
            }

            @Override
            public boolean swipeContinue(int direction, float distanceX, float distanceY) {
                Log.e("Dispatch", " call swipeContinue swipeStart");
                float alphaValue = ALPHA_STEP * distanceX;
                // Only a nope swipe dims the card: with a 300 px discard distance its alpha falls
                // to 1 - 300/900, about 0.67, at that distance, while a syritec swipe keeps it
                // fully opaque.
                float scale = ALPHA_FULL - ALPHA_STEP / 3 * distanceX;
                if (direction == 0 || direction == 2) {
                    tvNope.setVisibility(View.VISIBLE);
                    tvNope.setAlpha(alphaValue);
                    topCard.setAlpha(scale);
                    ivNopeBtn.setPressed(true);
                    ivSyritecBtn.setPressed(false);
                } else {
                    tvSyritec.setVisibility(View.VISIBLE);
                    tvSyritec.setAlpha(alphaValue);
                    topCard.setAlpha(ALPHA_FULL);
                    ivSyritecBtn.setPressed(true);
                    ivNopeBtn.setPressed(false);
                }

                return super.swipeContinue(direction, distanceX, distanceY);
            }

            @Override
            public void discarded(int index, int direction) {
                // The item is read at index - 1, and this guard keeps that position within the
                // adapter; with 10 items, index 10 reads item 9 and index 11 posts nothing.
                if (index <= adapter.getCount()) {
                    if (direction == 0 || direction == 2) {
                        getPresenter().postDecline(adapter.getItem(index - 1).getId());
                    } else {
                        // The wish tutorial is shown before the accept is posted, the same order
                        // onLikeClick uses.
                        OverlayTutorialManager.showExploreWishTutorial((BaseActivity) getActivity());
                        getPresenter().postAccept(adapter.getItem(index - 1).getId());
                    }
                }
            }

            @Override
            public void topCardTapped() {
                super.topCardTapped();
                // Opens the detail screen for the item at the stack's current index.
                FragmentNavigator.navigateToExploreDetails(ExploreFragment.this, adapter.getItem(cardStack.getCurrIndex()));
            }
        });

        // Restores the position saved in onStop so returning to this screen does not restart at
        // the first card.
        if (currentIndex != -1) {
            cardStack.setCurrIndex(currentIndex);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the position before the view can be destroyed, and leaves EventBus so location
        // events are not handled while stopped.
        currentIndex = cardStack.getCurrIndex();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered checks keep register and unregister from running twice; EventBus
        // rejects a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onLocationChanged(EventLocationChanged event) {
        // A location event that arrives while this fragment is not visible triggers no load.
        if (isVisible()) {
            getPresenter().getExploresImage();
        }
    }

    @OnClick(R.id.ivAdd)
    public void onLikeClick() {
        OverlayTutorialManager.showExploreWishTutorial((BaseActivity) getActivity());
        if (adapter.getCount() >= cardStack.getCurrIndex()) {
            topCard = cardStack.getTopView();
            if (topCard != null) {
                tvSyritec = topCard.findViewById(R.id.tvSyritecTitle);
                // The label is made visible before the discard moves the card away.
                tvSyritec.setVisibility(View.VISIBLE);
                // Direction 3 takes the listener's "syritec" branch, since it is neither 0 nor 2;
                // onDisslikeClick uses 2 for "nope".
                cardStack.discardTop(3);
            }
        }
    }

    @OnClick(R.id.ivRemove)
    public void onDisslikeClick() {
        // Same bound as in onLikeClick, written the other way round; a null top view, as when no
        // cards remain, does nothing.
        if (cardStack.getCurrIndex() <= adapter.getCount()) {
            topCard = cardStack.getTopView();
            if (topCard != null) {
                tvNope = topCard.findViewById(R.id.tvNopeTitle);
                tvNope.setVisibility(View.VISIBLE);
                cardStack.discardTop(2);
            }
        }
    }

    @Override
    public void showExplores(List<RandomExploreImage> exploreImages) {
        // Example: data {A, B} and a response [B, C] give newData {C} and data {A, B, C}, so only
        // C is added to a non-empty adapter. On the first response data takes everything and
        // newData stays empty, so the adapter, still at 0 items, receives all of data. Membership
        // relies on RandomExploreImage's equals and hashCode.
        newData = new LinkedHashSet<>();
        if (data.isEmpty()) {
            data.addAll(exploreImages);
        }
        for (RandomExploreImage image : exploreImages) {
            if (!data.contains(image)) {
                newData.add(image);
            }
        }
        data.addAll(newData);
        if(exploreImages.isEmpty()) {
            // Cancelling any earlier timer keeps at most one retry pending; each empty response
            // restarts the 30-second wait.
            if (timerSubscription != null) {
                timerSubscription.unsubscribe();
            }
            timerSubscription = Observable.timer(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // The retry runs only if the fragment is still visible and a location
                            // is known, and it resets the stack together with the new request.
                            if (isVisible() && ((LocationActivity) getActivity()).getLocation() != null) {
                                getPresenter().getExploresImage();
                                cardStack.reset(true);
                            }
                        }
                    });
            // The "not found" view replaces the stack only once the stack is past its last
            // card, so cards still showing stay usable.
            if(!(cardStack.getCurrIndex() < adapter.getCount())){
                cardStack.setVisibility(View.INVISIBLE);
                findPlaceAnimView.setVisibility(View.VISIBLE);
                findPlaceAnimView.setNotFound(true);
            }
        } else {
            cardStack.setVisibility(View.VISIBLE);
            if(adapter.getCount() == 0) {
                adapter.addData(data);
            }else
                adapter.addData(newData);
        }
    }

    @Override
    public void showOperationDeclineAcceptDone() {
        // Prefetches when fewer than five cards remain: with 20 cards and current index 16, 20 -
        // 16 = 4 triggers a load.
        if (adapter.getCount() - cardStack.getCurrIndex() < 5) {
            getPresenter().getExploresImage();
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Only marks the not-found state; the card stack's visibility is left as it was.
        findPlaceAnimView.setNotFound(true);
    }

    private void showRadiusDialog() {
        DialogFragment dialogFragment = ExploreRadiusDialog.newInstance();
        // Sets this fragment as the dialog's target under request code DIALOG_FRAGMENT, the code
        // onActivityResult checks.
        dialogFragment.setTargetFragment(this, DIALOG_FRAGMENT);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Any dialog already tagged "dialog" is removed in the same transaction, so at most one
        // radius dialog is shown; addToBackStack lets Back dismiss it by popping the transaction.
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);

        dialogFragment.show(ft, "dialog");
    }

    @Override
    public void updateToolbar() {
        // Posting defers the toolbar changes until the current message on this thread's queue
        // finishes; by then the fragment may be detached, hence the getActivity check.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideAllToolbarItems();
                    ((BaseActivity) getActivity()).getSearchExploreContainer().setVisibility(View.VISIBLE);
                    final ImageView ivRightToolbarActionExplore = ((BaseActivity) getActivity()).getIvRightToolbarActionExplore();
                    ivRightToolbarActionExplore.setVisibility(View.VISIBLE);
                    ivRightToolbarActionExplore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FragmentNavigator.navigateToWishList(ExploreFragment.this);
                        }
                    });
                    ivRightToolbarActionExplore.setImageResource(R.drawable.items);
                    final ImageView toolbarActionIcon = ((BaseActivity) getActivity()).getToolbarActionIcon();
                    toolbarActionIcon.setVisibility(View.VISIBLE);
                    toolbarActionIcon.setImageResource(R.drawable.ic_range);
                    toolbarActionIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showRadiusDialog();
                        }
                    });
                    ((BaseActivity) getActivity()).setTrendingSearchLabelVisibleExplore(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The trending event is posted sticky, so a subscriber in the search
                            // screen that registers after navigation still receives it.
                            EventBus.getDefault().postSticky(new EventOpenSearchTrending());
                            FragmentNavigator.navigateBase((BaseActivity) getActivity(), MainSearchFragment.newInstance(0, null));
                        }
                    });
                }
            }
        });

    }

    @Override
    public void pagerDataUpdate() {
        updateToolbar();
        if (getActivity() != null) {
            OverlayTutorialManager.showExploreScreenTutorial((BaseActivity) getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("ExploreUptime");
        // A pending retry timer is cancelled on pause so its callback cannot touch the view in the
        // background; onResume does not reschedule it.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Uptime tracking starts here and stops in onPause, so it covers only the resumed period.
        FlurryManager.TrackUptimeEvent.trackEvent("ExploreUptime");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DIALOG_FRAGMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // A confirmed radius change discards everything: the adapter and both sets are
                // replaced, and the saved position is cleared. init then builds a new empty
                // adapter, and images are reloaded if a location is known.
                adapter = null;
                currentIndex = -1;
                this.data = new LinkedHashSet<>();
                this.newData = new LinkedHashSet<>();
                cardStack.reset(true);
                init();
                if (((LocationActivity) getActivity()).getLocation() != null) {
                    getPresenter().getExploresImage();
                }

            }
        }
    }
}
