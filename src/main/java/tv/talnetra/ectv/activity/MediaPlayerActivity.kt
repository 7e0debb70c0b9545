/*
 * Plays a single video link full screen and keeps the screen awake while it runs. onCreate builds
 * the layout and toolbar, then playVideo reads the link from the extras, binds it to the VideoView
 * and wires the listeners. An invalid link or any exception there shows a toast and closes the
 * screen. The visibility of the control overlay drives the system bars and the toolbar. The paused
 * flag, set in onPause and cleared in onResume, keeps onPrepared from starting playback while the
 * activity is in the background. Callers build the launch intent through the companion, which
 * stores the link under the same extras key that playVideo reads.
 */
package tv.talnetra.ectv.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Toast
import com.orhanobut.logger.Logger
import com.devbrackets.android.exomedia.listener.OnErrorListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener
import com.devbrackets.android.exomedia.ui.widget.VideoView
import tv.talnetra.ectv.R
import tv.talnetra.ectv.base.BaseActivity

/**
 * Full-screen player for one link passed in the intent extras. It registers itself as the view's
 * prepared listener, so that registration is what calls onPrepared().
 */
class MediaPlayerActivity : BaseActivity(), OnPreparedListener {
    /**
     * Stays null until playVideo accepts the link, so each later use checks it first.
     */
    var videoView: VideoView? = null
        private set
    private var controlsHidden: Boolean = false
    private var paused: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPlayer()
    }

    private fun initPlayer() {
        setContentView(R.layout.activity_player)
        // Prevents screen from locking when playing video.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initToolbar()
        enableHomeUp()
        hideTitle()
        applyToolbarPadding()
        playVideo()
    }

    private fun playVideo() {
        try {
            // A missing extras bundle throws here and lands in the catch below, which ends the
            // same way as an invalid URL.
            val videoLink = intent.extras.getString(VIDEO_LINK)
            // URLUtil.isValidUrl returns false for null or empty input, so an absent link also
            // takes the showErrorAndExit branch.
            if (URLUtil.isValidUrl(videoLink)) {
                videoView = findViewById<VideoView>(R.id.video_view)

                // The prepared listener is registered before the URI is set, so the preparation
                // started by setVideoURI reaches onPrepared.
                videoView!!.setOnPreparedListener(this)
                videoView!!.setVideoURI(Uri.parse(videoLink))
                if (videoView!!.videoControls != null) {
                    val videoControls = videoView!!.videoControls
                    // Ties the system bars to the player controls: onControlsShown() shows the bars
                    // and toolbar, onControlsHidden() hides them.
                    videoControls!!.setVisibilityListener(object : VideoControlsVisibilityListener {
                        override fun onControlsShown() {
                            this@MediaPlayerActivity.showSystemUi()
                        }

                        override fun onControlsHidden() {
                            this@MediaPlayerActivity.hideSystemUi()
                        }
                    })
                }
                // On a playback error the same link is loaded again, and returning true reports
                // the error to the view as handled.
                videoView?.setOnErrorListener(object : OnErrorListener {
                    override fun onError(e: Exception): Boolean {
                        Logger.d("Processing media error")
                        videoView?.setVideoURI(Uri.parse(videoLink))
                        return true
                    }
                })
            } else {
                showErrorAndExit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorAndExit()
        }

    }

    /**
     * Shared by both failure paths of playVideo; finish() closes the player right after the toast
     * is queued.
     */
    private fun showErrorAndExit() {
        Toast.makeText(this, R.string.universal_error_message, Toast.LENGTH_SHORT).show()
        finish()
    }

    // This snippet shows the system bars. It does this by removing all the flags
    // except for the ones that make the content appear under the system bars.
    private fun showSystemUi() {
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        val toolbar = getToolbar()
        toolbar?.visibility = View.VISIBLE

        controlsHidden = false
    }

    /**
     * Skipped while paused, so a source that finishes preparing after onPause never calls start().
     */
    override fun onPrepared() {
        if (videoView != null && !paused) {
            videoView!!.start()
        }
    }

    /**
     * Immersive mode with the fullscreen and hide-navigation flags hides both bars. The LAYOUT_*
     * flags match those in showSystemUi, so content stays laid out under the bars and does not
     * shift when they toggle.
     */
    fun hideSystemUi() {
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        controlsHidden = true
        val toolbar = getToolbar()
        toolbar?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Raised before pause() and cleared only in onResume; onPrepared() reads it.
        paused = true
        if (videoView != null) {
            videoView!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    /**
     * The toolbar's up arrow behaves like the back button; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * Extras key written by createIntent and read by playVideo, so both sides stay in step.
         */
        private val VIDEO_LINK = "videoLink"

        /**
         * Starts the intent built by createIntent from the given context.
         */
        fun start(context: Context, videoLink: String) {
            context.startActivity(createIntent(context, videoLink))
        }

        fun createIntent(context: Context, videoLink: String): Intent {
            val intent = Intent(context, MediaPlayerActivity::class.java)
            intent.putExtra(VIDEO_LINK, videoLink)
            return intent
        }
    }
}
