// Stand-in for ExoMedia's VideoControlsVisibilityListener: a small working replacement of the
// members this app calls; not the library.
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsVisibilityListener {
    void onControlsShown();

    void onControlsHidden();
}
