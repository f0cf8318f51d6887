package com.syritec.syritec.view.dialog.tutorial;

import com.syritec.syritec.R;

/**
 * Points at the wish icon of the explore screen.
 */
public class WishIconTutorialOverlayDialog extends BaseTutorialDialog {

    public static WishIconTutorialOverlayDialog create() {
        return new WishIconTutorialOverlayDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_explore_wish_tutorial;
    }
}
