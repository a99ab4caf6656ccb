/*
 * Plays a single video URL full screen with ExoPlayer and returns the reached position as the
 * activity result. onCreate starts at the position from newIntent, or from saved state after
 * recreation. It builds the player only for a non-empty URL and finishes otherwise. onPause stops
 * playback, onDestroy releases the player and onSaveInstanceState stores the position. The request
 * code and the result key are public so the calling screen can match and read the result.
 */
package com.bellavex.common.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.bellavex.common.R

class FullScreenVideoActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"
        private const val EXTRA_PLAYBACK_POSITION_MS = "EXTRA_PLAYBACK_POSITION_MS"
        const val VIDEO_FULL_SCREEN_REQUEST = 999
        private const val STATE_PLAYBACK_POSITION_MS = "STATE_PLAYBACK_POSITION_MS"
        const val PLAYBACK_POSITION_MS_RETURN = "PLAYBACK_POSITION_MS_RETURN"

        /**
         * playbackPositionMs is in milliseconds. It is only the start point when there is no saved
         * state.
         */
        fun newIntent(activity: FragmentActivity?, videoUrl: String, playbackPositionMs: Long) =
            Intent(activity, FullScreenVideoActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_URL, videoUrl)
                putExtra(EXTRA_PLAYBACK_POSITION_MS, playbackPositionMs)
            }
    }

    private lateinit var player: SimpleExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)
        val videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL)
        var playBackPosition = intent.getLongExtra(EXTRA_PLAYBACK_POSITION_MS, 0)
        // Saved state overrides the intent extra. With an extra of 5000 and a saved 12000,
        // playback resumes at 12000 after recreation.
        savedInstanceState?.let { saveState ->
            playBackPosition = saveState.getLong(STATE_PLAYBACK_POSITION_MS)
        }
        // Pressing fullscreen again ends this screen and sends the live player position back under
        // PLAYBACK_POSITION_MS_RETURN with RESULT_OK.
        findViewById<View>(R.id.exo_fullscreen_button).setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(PLAYBACK_POSITION_MS_RETURN, player.currentPosition)
            })
            finish()
        }
        if (!videoUrl.isNullOrEmpty()) {
            val viewVideo = findViewById<PlayerView>(R.id.viewVideo)
            player = SimpleExoPlayer.Builder(this).build()
            player.addListener(object : Player.EventListener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // The screen stays awake only while the video is actually playing, not while
                    // it is paused or buffering.
                    findViewById<PlayerView>(R.id.viewVideo)?.keepScreenOn = isPlaying
                }
            })
            // The player is prepared with the source before the seek and playWhenReady, so
            // playback begins at the requested offset.
            buildMediaSource(videoUrl)?.let {
                player.prepare(it)
            }
            player.seekTo(playBackPosition)
            player.playWhenReady = true
            viewVideo.player = player
        } else {
            finish()
        }
    }

    /**
     * Wraps the URI in a progressive source for a single media file, reading through
     * DefaultDataSourceFactory with a fixed user-agent string.
     */
    private fun buildMediaSource(videoUrl: String): MediaSource? {
        val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(this, "MY_USER_AGENT")
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(videoUrl))
    }

    override fun onPause() {
        super.onPause()
        if (::player.isInitialized) {
            // This only pauses and keeps the player alive, so the position survives until onResume
            // or onDestroy.
            player.playWhenReady = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is not created when no video URL was passed
        if (::player.isInitialized) {
            player.release()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position in milliseconds goes into the bundle that onCreate reads back when the
        // activity is recreated.
        outState.putLong(STATE_PLAYBACK_POSITION_MS, player.currentPosition)
    }
}
