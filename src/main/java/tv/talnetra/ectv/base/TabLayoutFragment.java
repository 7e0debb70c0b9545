/*
 * The host activity must implement TabLayoutHolder, or getTabLayout fails its cast. Subclasses
 * call showTabs themselves, and onDestroyView hides the tabs before the next screen appears.
 */
package tv.talnetra.ectv.base;

import android.support.design.widget.TabLayout;
import android.view.View;

/**
 * A screen that shows its pages in the host activity's tab layout, which is visible only while
 * such a screen is shown.
 */
public class TabLayoutFragment extends BaseFragment {

    public TabLayout getTabLayout() {
        return ((TabLayoutHolder) getActivity()).getTabLayout();
    }

    protected void showTabs() {
        getTabLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        getTabLayout().setVisibility(View.GONE);
        super.onDestroyView();
    }
}
