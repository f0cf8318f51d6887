// Small working replacement of the intro library com.olafstaf.introlib, written from the app's calls:
// decides, per slide position, whether IntroActivity may move forward or backward from that slide.
package com.olafstaf.introlib.app;

public interface NavigationPolicy {

    boolean canGoForward(int position);

    boolean canGoBackward(int position);
}
