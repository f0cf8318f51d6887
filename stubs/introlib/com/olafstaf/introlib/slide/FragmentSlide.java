// Small working replacement of the intro library com.olafstaf.introlib, written from the app's calls:
// one slide of IntroActivity, made of a content fragment and a background colour resource.
package com.olafstaf.introlib.slide;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;

public class FragmentSlide {

    private final Fragment fragment;
    private final int background;

    private FragmentSlide(Builder builder) {
        this.fragment = builder.fragment;
        this.background = builder.background;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * The background colour resource, or 0 when none was given.
     */
    @ColorRes
    public int getBackground() {
        return background;
    }

    public static class Builder {

        private Fragment fragment;
        private int background;

        public Builder background(@ColorRes int background) {
            this.background = background;
            return this;
        }

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FragmentSlide build() {
            return new FragmentSlide(this);
        }
    }
}
