/*
 * Leaves all three TextWatcher callbacks empty, so a subclass overrides only the one it needs,
 * such as afterTextChanged for the final text.
 */
package com.syritec.syritec.view.util;

import android.text.Editable;
import android.text.TextWatcher;

public class DefaultTextWatcher implements TextWatcher
{
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
}
