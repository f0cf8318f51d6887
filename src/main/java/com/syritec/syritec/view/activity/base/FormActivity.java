/*
 * Adds form handling to presenter activities by combining local validation with errors returned by
 * the server. The validator is built in onCreate with this activity as both the object it checks
 * and its listener. Local failures are written onto the failing fields, and server errors are
 * matched to fields through a map that subclasses fill by key. Handling a successful validation is
 * left to subclasses.
 */
package com.syritec.syritec.view.activity.base;

import android.os.Bundle;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.syritec.syritec.presenter.view.base.BaseFormView;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;

public abstract class FormActivity<P extends TiPresenter<V>, V extends TiView> extends BasePresenterActivity<P, V>
        implements Validator.ValidationListener, BaseFormView {

    protected Validator validator;
    /**
     * Keys are the field names the server uses in its error map; only fields registered through
     * addEditTextToMap can show server errors.
     */
    protected Map<String, CustomEditText> editTextMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    public void showErrorField(Map<String, List<String>> errorsFromServer) {
        // Keys with no registered field are skipped. Only the first message for each field is
        // shown.
        for (String fieldWithError : errorsFromServer.keySet()) {
            CustomEditText editText = editTextMap.get(fieldWithError);
            if (editText != null) {
                editText.setErrorHint(errorsFromServer.get(fieldWithError).get(0));
                editText.setHasError(true);
            }
        }
    }

    protected void addEditTextToMap(String key, CustomEditText customEditText) {
        editTextMap.put(key, customEditText);
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing view is cast to CustomEditText, so every validated field must be one or the
        // cast throws.
        for (ValidationError error : errors) {
            ((CustomEditText) error.getView()).setErrorHint(error.getCollatedErrorMessage(this));
            ((CustomEditText) error.getView()).setHasError(true);
        }
    }

    /**
     * Inner class, so each watcher holds a reference to its activity; text changes go straight to
     * the base watcher.
     */
    public class FormInputFieldsWatcher extends InputFieldWatcher {

        public FormInputFieldsWatcher(CustomEditText customEditText) {
            super(customEditText);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }
    }
}
