/*
 * Receives RandomExploreImage lists, and has a separate argument-free callback for when a decline
 * or accept operation is done.
 */
package com.syritec.syritec.presenter.view.explore;

import com.syritec.syritec.model.dto.RandomExploreImage;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface ExploreView extends BaseView {

    void showExplores(List<RandomExploreImage> exploreImages);

    void showOperationDeclineAcceptDone();
}
