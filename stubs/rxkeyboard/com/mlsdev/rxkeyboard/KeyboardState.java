// Small working replacement of the RxKeyboard library (com.mlsdev.rxkeyboard), written from the app's
// calls: one keyboard change reported by RxKeyboard; isShow tells whether the soft keyboard is up.
package com.mlsdev.rxkeyboard;

public class KeyboardState {

    public final boolean isShow;

    public KeyboardState(boolean isShow) {
        this.isShow = isShow;
    }
}
