/*
 * Screen contract beyond BaseView: a date picker bounded by minimum and maximum dates around a
 * current date, and filter items grouped into lists.
 */
package com.syritec.syritec.presenter.view.filters;

import com.syritec.syritec.model.filter.FilterItem;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface FiltersView extends BaseView {
    void showDatePicker(Date minDate, Date maxDate, Date currDate);

    void showFiltersList(ArrayList<List<FilterItem>> list);
}
