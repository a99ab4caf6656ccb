/*
 * Plays a video from a URL carried in the launching intent. The companion's startActivity puts the
 * URL into the intent, and initView reads it back, loads it into the full-screen video view and
 * starts playback once the player is prepared.
 */
package com.bellavex.common.feature.order.book.service

import android.app.Activity
import android.content.Intent
import android.widget.MediaController
import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.utils.view.FullScreenVideoView

class ViewVideoActivity : TemplateActivity<EmptyViewModel>() {
    override fun getLayoutRes(): Int =
        R.layout.activity_view_video

    override fun initView() {
        super.initView()

        val mediaController = MediaController(this)
        mediaController.setAnchorView(findViewById<FullScreenVideoView?>(R.id.fullScreenVideoView))

        // With no extras or no URL string, no path is set on the view, so nothing loads or plays.
        intent.extras?.getString(URL_VIDEO)?.let { url ->
            findViewById<FullScreenVideoView?>(R.id.fullScreenVideoView)?.apply {
                setVideoPath(url)
                // Controls are attached only once the video is ready to play
                setOnPreparedListener {
                    setMediaController(mediaController)
                    requestFocus()
                    start()
                }
            }
        }
    }

    companion object {
        const val URL_VIDEO = "URL_VIDEO"

        fun startActivity(activity: Activity?, mUrlVideo: String?) {
            activity?.let {
                val intent = Intent(activity, ViewVideoActivity::class.java)
                    .putExtra(URL_VIDEO, mUrlVideo)
                // REORDER_TO_FRONT brings an already running instance of this activity forward
                // instead of stacking a new one. A null activity launches nothing.
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            }
        }
    }
}
