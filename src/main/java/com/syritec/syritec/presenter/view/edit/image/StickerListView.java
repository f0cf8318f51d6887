/*
 * Receives the sticker set as a plain int array.
 */
package com.syritec.syritec.presenter.view.edit.image;

import com.syritec.syritec.presenter.view.base.BaseView;

public interface StickerListView extends BaseView {

    void showStickers(int[] stickers);

}
