// Stand-in for ExoMedia's VideoView: a small working replacement of the members this app calls;
// not the library. No player is built: the view is plain black and only keeps a playing/paused
// state. setVideoURI reports prepared when the uri has a scheme and a host, and otherwise reports
// onError; either report is posted to the main looper. A tap shows or hides the controls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends FrameLayout {

    private final VideoControls videoControls = new VideoControls();
    private OnPreparedListener preparedListener;
    private OnErrorListener errorListener;
    private boolean playing;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoControls.isVisible()) {
                    videoControls.hide();
                } else {
                    videoControls.show();
                }
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setVideoURI(final Uri uri) {
        playing = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (uri.getScheme() != null && uri.getHost() != null) {
                    if (preparedListener != null) {
                        preparedListener.onPrepared();
                    }
                } else if (errorListener != null) {
                    errorListener.onError(new Exception("Cannot play " + uri));
                }
            }
        });
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
