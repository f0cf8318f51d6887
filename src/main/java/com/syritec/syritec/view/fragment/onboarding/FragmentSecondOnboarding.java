/*
 * Second onboarding page; it only picks its layout, which the base class binds.
 */
package com.syritec.syritec.view.fragment.onboarding;

import com.syritec.syritec.R;

public class FragmentSecondOnboarding extends BaseOnBoardFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_onboarding_second;
    }
}
