/*
 * Adds field errors to BaseView: each key maps to its list of messages.
 */
package com.syritec.syritec.presenter.view.base;

import java.util.List;
import java.util.Map;

public interface BaseFormView extends BaseView {

    void showErrorMap(Map<String, List<String>> errorsMap);

}
