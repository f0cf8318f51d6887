/*
 * Contract that signals a finished operation, on top of BaseView.
 */
package com.syritec.syritec.presenter.view.report;

import com.syritec.syritec.presenter.view.base.BaseView;

public interface ReportView extends BaseView {
    void showOperationDone();
}
