/*
 * Adds form validation to BaseFragment with a Saripaar Validator whose results arrive in
 * onValidationFailed, which marks each failing CustomEditText with its message. Subclasses
 * register fields under string keys with addEditTextToMap, so showErrorField can map server-side
 * errors, keyed the same way, onto those fields.
 */
package com.syritec.syritec.view.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.syritec.syritec.view.listener.InputFieldWatcher;
import com.syritec.syritec.view.widget.CustomEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.TiView;

/**
 * Should Implement for fragment that have input form . Base methods for handle fields validation.
 */
public abstract class FormFragment<P extends TiPresenter<V>, V extends TiView> extends BaseFragment<P, V>
        implements Validator.ValidationListener {

    /**
     * Created in onCreateView with this fragment as its listener.
     */
    protected Validator validator;
    /**
     * Keys must match the keys of the error maps passed to showErrorField.
     */
    protected Map<String, CustomEditText> editTextMap = new HashMap<>();

    /**
     * Delegates every change to InputFieldWatcher unchanged.
     */
    public class FormInputFieldsWatcher extends InputFieldWatcher {
        public FormInputFieldsWatcher(CustomEditText editText) {
            super(editText);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set up before super.onCreateView inflates and binds the view.
        validator = new Validator(this);
        validator.setValidationListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void addEditTextToMap(String key, CustomEditText editText) {
        editTextMap.put(key, editText);
    }


    /**
     * Uses the first message for each key; for example, {"email": ["Invalid"]} sets the email
     * field's hint to "Invalid" and marks it. Keys with no registered field are skipped. The field
     * is marked as failed even when its first message is null.
     */
    public void showErrorField(Map<String, List<String>> errors) {
        CustomEditText editText;

        for (String key : errors.keySet()) {
            editText = editTextMap.get(key);

            if (editText != null) {
                if (errors.get(key).get(0) != null)
                    editText.setErrorHint(errors.get(key).get(0));

                editText.setHasError(true);
            }
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Every validated view must be a CustomEditText, or the cast throws ClassCastException.
        for (ValidationError error : errors) {
            ((CustomEditText) error.getView()).setErrorHint(error.getCollatedErrorMessage(getActivity()));
            ((CustomEditText) error.getView()).setHasError(true);
        }
    }
}
