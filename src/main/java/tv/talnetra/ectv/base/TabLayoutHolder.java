/*
 * Lets callers obtain a TabLayout from whatever object implements it.
 */
package tv.talnetra.ectv.base;

import android.support.design.widget.TabLayout;

public interface TabLayoutHolder {

    TabLayout getTabLayout();
}
