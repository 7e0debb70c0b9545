// Stand-in for ExoMedia's VideoControls: a small working replacement of the members this app
// calls; not the library. It draws nothing: it keeps whether the controls are shown and tells the
// visibility listener when that changes. They start shown.
package com.devbrackets.android.exomedia.ui.widget;

import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;

public class VideoControls {

    private VideoControlsVisibilityListener visibilityListener;
    private boolean visible = true;

    public void setVisibilityListener(VideoControlsVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public boolean isVisible() {
        return visible;
    }

    public void show() {
        visible = true;
        if (visibilityListener != null) {
            visibilityListener.onControlsShown();
        }
    }

    public void hide() {
        visible = false;
        if (visibilityListener != null) {
            visibilityListener.onControlsHidden();
        }
    }
}
