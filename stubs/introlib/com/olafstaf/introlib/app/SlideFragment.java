// Small working replacement of the intro library com.olafstaf.introlib, written from the app's calls:
// the base class of a slide's content fragment shown by IntroActivity (the app's IntroFragment extends
// it and builds its own view).
package com.olafstaf.introlib.app;

import androidx.fragment.app.Fragment;

public class SlideFragment extends Fragment {
}
