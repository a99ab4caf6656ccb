/*
 * Shows a dialog with a service's name and HTML description, plus a preview of the service's first
 * video. All widgets and listeners are wired in initView. That method also stores the VideoView
 * and SeekBar in lateinit fields, which onPause later uses to stop playback. Tapping the video
 * card briefly reveals a pause button. The play button hands the same video path to
 * ViewVideoActivity. Tapping the close icon, the backdrop or the done button dismisses the dialog.
 */
package com.bellavex.common.feature.order.book.service.carwash

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setHtmlText
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.service.ViewVideoActivity
import com.bellavex.common.model.Service
import com.bellavex.common.utils.Utils

/**
 * mService is a constructor parameter with a default empty Service, so the dialog can be built
 * without arguments.
 */
class ServiceInfoFragmentDialog(private var mService: Service = Service()) :
    BaseFragmentDialog<EmptyViewModel>() {
    private lateinit var mVideoView: VideoView
    private lateinit var mSeekBar: SeekBar
    /**
     * Cancelled by the pause button only if it has been set, because reading an unset lateinit
     * field throws.
     */
    private lateinit var timer: CountDownTimer
    override fun getLayoutRes(): Int {
        return R.layout.dialog_service_info
    }

    override fun initView() {
        super.initView()
        // These fields must be assigned here before onPause runs, since onPause reads mVideoView
        // unguarded.
        mVideoView = view?.findViewById<VideoView>(R.id.view_video) as VideoView
        mSeekBar = view?.findViewById<SeekBar>(R.id.seekbar) as SeekBar
        requireView().findViewById<AppCompatTextView>(R.id.tv_service_name)
            ?.setHtmlText(Utils.makeHtmlText(mService.serviceName.getDefault()))
        requireView().findViewById<AppCompatTextView>(R.id.tv_service_desc)
            ?.setHtmlText(Utils.makeHtmlText(mService.serviceDesc.getDefault()))
        requireView().findViewById<CardView>(R.id.cv_event)?.visible(mService.isShowVideo_2())
        requireView().findViewById<AppCompatImageView>(R.id.ib_close)?.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<RelativeLayout>(R.id.root_view)?.setOnClickListener {
            dismiss()
        }
        // Swallow clicks on the card so they don't reach root_view and dismiss the dialog
        requireView().findViewById<CardView>(R.id.cv_info)?.setOnClickListener {

        }
        val mediaController = MediaController(requireContext())
        mVideoView.setMediaController(mediaController)
                // An empty videos list makes get(0) throw, and runCatching absorbs it, so no video
                // path is set and the dialog still opens.
                kotlin.runCatching {
            if (mService.videos?.get(0).getDefault().isNotEmpty()) {
                mVideoView.setVideoPath(mService.videos?.get(0))
                mVideoView?.seekTo(10)
            }
        }
        // The duration is only known once the video is prepared, so the label is filled here
        // rather than in initView.
        mVideoView.setOnPreparedListener {
            requireView().findViewById<AppCompatTextView>(R.id.tv_duration)?.text = milliSecondsToTimer(mVideoView.duration)
        }
        mVideoView.setOnCompletionListener {
            requireView().findViewById<AppCompatImageView>(R.id.iv_button_play)?.visible()
        }
        // Playback starts in ViewVideoActivity, not in the embedded VideoView, using the same
        // first video path.
        requireView().findViewById<AppCompatImageView>(R.id.iv_button_play)?.setOnClickListener {
            kotlin.runCatching {
                if (mService.videos?.get(0).getDefault().isNotEmpty()) {
                    ViewVideoActivity.startActivity(requireActivity(), mService.videos?.get(0))
                }
            }
        }
        requireView().findViewById<CardView>(R.id.cv_event)?.setOnClickListener {
            // The pause button is offered only while the play button is gone, that is, while the
            // video is treated as playing.
            if (requireView().findViewById<AppCompatImageView>(R.id.iv_button_play)?.visibility == View.GONE) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_button_pause)?.visible()
                // Uses view? because the dialog may be dismissed within the 3 s delay, and
                // requireView would then throw.
                Handler().postDelayed({
                    view?.findViewById<AppCompatImageView>(R.id.iv_button_pause)?.gone()
                }, 3000)
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_button_pause)?.setOnClickListener {
            mVideoView?.pause()
            if (::timer.isInitialized) timer.cancel()
            it.gone()
            requireView().findViewById<AppCompatImageView>(R.id.iv_button_play).visible()
        }
        requireView().findViewById<AppCompatTextView>(R.id.btn_done)?.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Formats as m:ss. For example, 125000 ms gives minutes 2 and seconds 5, so "2:05". Whole
     * hours are removed by the first modulo, so 3725000 ms also gives "2:05".
     */
    private fun milliSecondsToTimer(milliseconds: Int): String? {
        var finalTimerString = ""
        var secondsString = ""

        // Convert total duration into time
        val minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000)

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0${seconds}"
        } else {
            secondsString = "${seconds}"
        }
        finalTimerString = "${minutes}:${secondsString}"

        // return timer string
        return finalTimerString
    }
    /**
     * Stops the embedded preview when the dialog leaves the foreground. This relies on initView
     * having already set mVideoView.
     */
    override fun onPause() {
        super.onPause()
        mVideoView.pause()
    }

}
