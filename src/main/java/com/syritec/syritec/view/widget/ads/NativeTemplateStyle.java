package com.syritec.syritec.view.widget.ads;

import android.graphics.Typeface;

/**
 * Look of a TemplateView. The app only uses the default look, which the Builder gives when nothing
 * is set on it: a bold headline.
 */
public class NativeTemplateStyle {

    private final Typeface primaryTextTypeface;

    private NativeTemplateStyle(Typeface primaryTextTypeface) {
        this.primaryTextTypeface = primaryTextTypeface;
    }

    /**
     * Typeface of the ad's headline.
     */
    public Typeface getPrimaryTextTypeface() {
        return primaryTextTypeface;
    }

    public static class Builder {

        private Typeface primaryTextTypeface = Typeface.DEFAULT_BOLD;

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(primaryTextTypeface);
        }
    }
}
