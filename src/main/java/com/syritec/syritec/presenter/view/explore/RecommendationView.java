/*
 * Receives Recommendation lists, and has a separate argument-free callback for when all
 * recommendations are deleted.
 */
package com.syritec.syritec.presenter.view.explore;

import com.syritec.syritec.model.dto.Recommendation;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface RecommendationView extends BaseView {

    void showRecommendation(List<Recommendation> recommendations);

    void showAllRecommendationsDeleted();
}
