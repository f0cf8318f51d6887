/*
 * Profile view that also receives a MergeInstagramResult; showProfile and the BaseView defaults
 * come from BaseProfileView.
 */
package com.syritec.syritec.presenter.view;

import com.syritec.syritec.model.dto.MergeInstagramResult;
import com.syritec.syritec.presenter.view.base.BaseProfileView;

public interface SettingsView extends BaseProfileView {

    void showMergingStarted(MergeInstagramResult mergeInstagramResult);
}
