/* Stand-in for aurelhubert's AHBottomNavigationItem (the library is not served): a tab's title, icon and colour resources. */
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
    final int titleRes, drawableRes, colorRes;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }
}
