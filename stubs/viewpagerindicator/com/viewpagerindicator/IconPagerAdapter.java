// Small working replacement of the ViewPagerIndicator library (com.viewpagerindicator), written from the
// app's calls: a pager adapter that also names an icon for each page, shown by IconPageIndicator.
package com.viewpagerindicator;

public interface IconPagerAdapter {

    /** The drawable resource of the icon for the page at index. */
    int getIconResId(int index);

    int getCount();
}
