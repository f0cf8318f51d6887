/*
 * Shows the user's wish list of recommendations in a list that pages as it scrolls and refreshes
 * on a pull, plus an edit mode for removing items. The presenter loads and deletes the data and
 * calls back through the RecommendationView methods. Each callback that changes the data puts it
 * in the adapter and rebuilds the toolbar. updateToolbar shows the Edit/Done action only when the
 * adapter has data, and rewires the edit toggle and both remove buttons each time it runs.
 * isAllRecDeleted stops paging after a delete-all until a pull to refresh. Uptime tracking runs
 * from onResume to onPause.
 */
package com.syritec.syritec.view.fragment.explore;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Recommendation;
import com.syritec.syritec.presenter.explore.RecommendationsPresenter;
import com.syritec.syritec.presenter.view.explore.RecommendationView;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.explore.RecommendationsAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

/**
 * The fragment is the presenter's view, the adapter's click listener and the swipe layout's
 * refresh listener.
 */
public class RecommendationsFragment extends BaseFragment<RecommendationsPresenter, RecommendationView> implements RecommendationView, RecommendationsAdapter.OnWishITemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.pbMainProgress)
    ProgressBar pbMainProgress;
    @BindView(R.id.rlEditButtonContainer)
    RelativeLayout rlEditBtnContainer;
    @BindView(R.id.tvRemoveAll)
    WorkSansTextView tvRemoveAll;
    @BindView(R.id.tvRemoveSelected)
    WorkSansTextView tvRemoveSelected;
    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;

    /**
     * Kept as a field because scrollToTop reads the first visible position from it.
     */
    private LinearLayoutManager layoutManager;

    private RecommendationsAdapter adapter;

    /**
     * Set to true once all items are deleted, and set back by pull to refresh, so paging stays off
     * until the list is refreshed.
     */
    private boolean isAllRecDeleted = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new RecommendationsAdapter(this);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);
        srlSwipeRefresh.setOnRefreshListener(this);

        // Each load-more request passes false to the presenter, while a pull to refresh passes
        // true.
        rvData.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // After a delete-all, further loads are skipped until onRefresh clears the flag.
                if (!isAllRecDeleted) {
                    getPresenter().getRecommendation(false);
                }
            }
        });
        // Sets up the toolbar before any data has arrived.
        updateToolbar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommendations;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started here and stopped in onPause under the same event name, so only foreground time
        // is counted.
        FlurryManager.TrackUptimeEvent.trackEvent("WishListUptime");
    }

    @Override
    public void onPause() {
        super.onPause();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("WishListUptime");
    }

    @Override
    public void showRecommendation(List<Recommendation> recommendations) {
        // INVISIBLE hides the main spinner but keeps its space in the layout.
        adapter.setData(recommendations);
        updateToolbar();
        pbMainProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showAllRecommendationsDeleted() {
        // The flag is set before the list is cleared, so scroll callbacks caused by the clearing
        // do not request more pages.
        isAllRecDeleted = true;
        adapter.clearData();
        // The bottom menu is hidden before updateToolbar, which then sees the adapter's current
        // data.
        hideEditBottomMenu();
        updateToolbar();
    }

    /**
     * Slides the remove buttons out and sets them to GONE when the animation ends. Nothing happens
     * if they are not visible, so calling this twice is harmless.
     */
    private void hideEditBottomMenu() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_from_top_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlEditBtnContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (rlEditBtnContainer.getVisibility() == View.VISIBLE) {
            rlEditBtnContainer.startAnimation(animation);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // When loading ends, the pull-to-refresh spinner is also stopped, so it does not keep
        // spinning after a refresh.
        pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        if (srlSwipeRefresh.isRefreshing() && !show) {
            srlSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    /**
     * The host activity must be a BaseActivity. Each call replaces the click listeners on the
     * action text and remove buttons, so repeated calls do not stack handlers.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.wish_list_title);
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).getRightToolbarActionIcon().setVisibility(View.GONE);
        final WorkSansTextView rightActionText = ((BaseActivity) getActivity()).getRightToolbarActionText();
        if (adapter.getData() != null && !adapter.getData().isEmpty()) {
            rightActionText.setVisibility(View.VISIBLE);

            // In edit mode the text keeps its current label, which the toggle below sets to done.
            if (!adapter.isEditMode()) {
                rightActionText.setText(R.string.edit);
            }
            // Shows the container as the slide-in starts, so it is visible while it moves in.
            final Animation fromBottomAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_from_bottom_anim);
            fromBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    rlEditBtnContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Hides the container only after the slide-out finishes.
            final Animation fromTopAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_from_top_anim);
            fromTopAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlEditBtnContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            rightActionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The animation and label are chosen from the current mode before it is
                    // flipped below.
                    if (adapter.isEditMode()) {
                        rlEditBtnContainer.startAnimation(fromTopAnim);
                        rightActionText.setText(R.string.edit);

                    } else {
                        rlEditBtnContainer.startAnimation(fromBottomAnim);
                        rightActionText.setText(R.string.done);
                    }

                    adapter.setEditMode(!adapter.isEditMode());

                }
            });

            tvRemoveSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Removing shifts the later items down by one, so i-- checks the same index
                    // again. With checked items at 1 and 2, index 1 is removed, i goes back to 0
                    // and then to 1, and the item that was at 2 is removed next. getEditData and
                    // getData must stay aligned by index.
                    for (int i = 0; i < adapter.getEditData().size(); i++) {
                        if (adapter.getEditData().get(i).isChecked()) {
                            // Each checked item gets its own delete request to the presenter.
                            getPresenter().deleteRecommendation(adapter.getEditData().get(i).getItem().getId());
                            adapter.notifyItemRemoved(i);
                            adapter.getEditData().remove(i);
                            adapter.getData().remove(i);
                            i--;
                        }
                    }
                    // After removal, edit mode ends and Remove Selected is disabled until
                    // showEnabledRemoveSelected turns it on again.
                    adapter.setEditMode(false);
                    updateToolbar();
                    hideEditBottomMenu();
                    tvRemoveSelected.setTextColor(ContextCompat.getColor(getActivity(), R.color.edit_text_normal));
                    tvRemoveSelected.setEnabled(false);
                }
            });

            tvRemoveAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                            // The dialog cannot be cancelled by tapping outside it, so only Yes or
                            // No closes it. Yes asks the presenter to delete everything, and the
                            // local list is not changed here.
                            AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
                            d.setMessage(R.string.question_delete_all).setCancelable(false)
                                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    })
                                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            getPresenter().deleteAllRecommendation();
                                        }
                                    });
                            AlertDialog alert = d.create();
                            alert.show();

                }
            });
        } else {
            rightActionText.setVisibility(View.GONE);
        }
    }

    @Override
    public RecommendationsPresenter providePresenter() {
        // The host activity must be a BasePresenterActivity.
        return new RecommendationsPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void onDeleteRecommendationClick(Recommendation recommendation) {
        // Only the delete request is sent here; the adapter's data is not changed by this method.
        getPresenter().deleteRecommendation(recommendation.getId());
        updateToolbar();
    }

    @Override
    public void showEnabledRemoveSelected(boolean show) {
        if (show) {
            // The text color and the enabled state change together, so the button looks active
            // only when it can be tapped.
            tvRemoveSelected.setTextColor(ContextCompat.getColor(getActivity(), R.color.active_tab));
        } else {
            tvRemoveSelected.setTextColor(ContextCompat.getColor(getActivity(), R.color.edit_text_normal));
        }
        tvRemoveSelected.setEnabled(show);
    }

    @Override
    public void onItemClick(Recommendation item) {
        // Opens the restaurant linked to the recommendation's picture.
        FragmentNavigator.navigateToRestaurantDetails(this, item.getPicture().getRestaurant());
    }

    @Override
    public void onRefresh() {
        // Clears the delete-all flag so paging works again, then requests with true.
        isAllRecDeleted = false;
        getPresenter().getRecommendation(true);
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // When the list is far down, it jumps to position 8 first so the smooth scroll covers at
        // most eight items; from first visible position 40, it jumps to 8 and then animates to 0.
        if (layoutManager.findFirstVisibleItemPosition() > 8) {
            rvData.scrollToPosition(8);
            rvData.smoothScrollToPosition(0);
        } else {
            rvData.smoothScrollToPosition(0);
        }
    }

}
