/*
 * Search screen contract that adds nothing to BaseView.
 */
package com.syritec.syritec.presenter.view.search;

import com.syritec.syritec.presenter.view.base.BaseView;

public interface SearchView extends BaseView {
}
