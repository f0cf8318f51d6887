/*
 * Clears a CustomEditText's error flag and refreshes its hint on every text change, both before
 * and during the edit.
 */
package com.syritec.syritec.view.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.syritec.syritec.view.widget.CustomEditText;

public class InputFieldWatcher implements TextWatcher {

    private CustomEditText editText;

    public InputFieldWatcher(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        editText.setHasError(false);
        editText.refreshHint();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        editText.setHasError(false);
        editText.refreshHint();
    }

    /**
     * Nothing is needed once editing ends, as both earlier callbacks have already reset the error.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }
}
