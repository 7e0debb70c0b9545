// Stand-in for com.common.view.ViewUtils: a small working replacement of the members this app
// calls; not the library.
package com.common.view;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }
}
