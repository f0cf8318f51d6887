package com.syritec.syritec.view.dialog.tutorial;

import com.syritec.syritec.R;

/**
 * Points at the stickers, caption and filters buttons of the photo editor.
 */
public class EditPhotoTutorialDialog extends BaseTutorialDialog {

    public static EditPhotoTutorialDialog create() {
        return new EditPhotoTutorialDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_photo_tutorial;
    }
}
