/*
 * View contract receiving cuisine choices as a ModelList of Category, plus the BaseView defaults.
 */
package com.syritec.syritec.presenter.view;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.presenter.view.base.BaseView;

public interface SelectCuisineView extends BaseView {

    void setCuisines(ModelList<Category> categories);

}
