/*
 * Shows the first subscription from the loaded list as a sales screen: its name, overview text,
 * image or video, saving, struck-through original price and current price. initView sets up the
 * close button, then initViewModel starts the load and observes subscriptionList, filling the
 * views on each emission. A video overview gets an ExoPlayer that is paused on resume and stop and
 * released on destroy. The player's position goes to a full-screen activity and comes back through
 * onActivityResult under request code 999. Tapping subscribe stores the subscription and asks
 * SubscriptionActivity to pick a car; onActionCarAdded repeats that request once for the stored
 * subscription.
 */
package com.bellavex.common.feature.subscription

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.bellavex.common.R
import com.bellavex.common.base.FullScreenVideoActivity
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.loadImageWithScale
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.view.InfoSubscriptionNewView
import net.soulwolf.widget.ratiolayout.widget.RatioImageView

class SubscriptionListFragment : BaseSubscriptionFragment<SubscriptionListViewModel>() {

    companion object {
        const val KEY_SUB_TYPE_ID = "KEY_SUB_TYPE_ID"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscription_list
    }

    /**
     * Order matters: base setup first, then the close button, then the view-model load and
     * observer, which need the inflated view.
     */
    override fun initView() {
        super.initView()
        init()
        initViewModel()
    }

    fun init() {
        // Closing finishes the whole host activity rather than popping this fragment.
        requireView().findViewById<ImageView>(R.id.ivClose)?.apply {
            setOnDelayClickListener {
                getParentActivity().finish()
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // The load starts before the observer is attached; the result still arrives because
        // LiveData gives an active observer its latest value.
        this.viewModel.getSubscriptions()
        this.viewModel.subscriptionList.observe(viewLifecycleOwner) { list ->
            if (list.size < 1) return@observe
            // An empty list leaves the screen untouched, and runCatching swallows any exception
            // raised while binding, so binding stops at that view without crashing.
            runCatching {
                // Only the first subscription is bound; any further entries in the list are
                // ignored.
                list[0].let { subscription ->

                    requireView().findViewById<ConstraintLayout>(R.id.cstSubscribeNow)?.apply {
                        // Storing the tapped subscription lets onActionCarAdded reopen car
                        // selection after the user adds a car.
                        this.setOnDelayClickListener {
                            selectedSubscription = subscription
                            onShowSelectCar(subscription)
                        }
                    }

                    requireView().findViewById<AppCompatTextView>(R.id.tv_label)?.apply {
                        this.text = Html.fromHtml(subscription.name)
                    }

                    // With no overview, this whole block is skipped and both media cards keep the
                    // visibility set in the layout.
                    subscription.overview?.let { overview ->
                        requireView().findViewById<AppCompatTextView>(R.id.tvMediaName)?.apply {
                            this.text = overview.name
                        }

                        requireView().findViewById<AppCompatTextView>(R.id.tvMediaDescription)?.apply {
                            this.text = Html.fromHtml(overview.description.getDefault())
                        }

                        requireView().findViewById<CardView>(R.id.cv_video)?.apply {
                            // Each card is shown only when its URL is neither null nor empty.
                            this.visible(!overview.video.isNullOrEmpty())
                        }

                        requireView().findViewById<CardView>(R.id.cvImage)?.apply {
                            this.visible(!overview.photo.isNullOrEmpty())
                        }

                        overview.video?.let { videoUrl ->
                            requireView().findViewById<AppCompatImageButton>(R.id.exo_fullscreen_button)?.apply {
                                // Pauses the inline player and passes its position, or 0 without a
                                // player, to the full-screen activity, whose result is matched by
                                // request code 999.
                                setOnDelayClickListener {
                                    videoPlayer?.playWhenReady = false
                                    startActivityForResult(FullScreenVideoActivity.newIntent(activity, videoUrl, videoPlayer?.currentPosition ?: 0L), 999)
                                }
                            }
                            // initializePlayer releases any earlier player first, so a repeated
                            // emission replaces the player rather than adding a second one.
                            initializePlayer(videoUrl)
                        }
                        if (!overview.photo.isNullOrEmpty()) {
                            requireView().findViewById<RatioImageView>(R.id.image)!!
                                .loadImageWithScale(context, overview.photo.getDefault())
                        }
                    }

                    requireView().findViewById<InfoSubscriptionNewView>(R.id.info_subscription)?.apply {
                        this.setData(subscription, InfoSubscriptionNewView.Type.LIST)
                    }

                    requireView().findViewById<TextView>(R.id.tvSaveUp)?.apply {
                        // A missing saving amount goes through getDefault before it is turned into
                        // text for the save_percent string.
                        this.text = getString(R.string.save_percent, subscription.savePercentAmount.getDefault().toString())
                    }

                    val spannableString = SpannableString(getString(R.string.price_format_normal, subscription.originalPrice))
                    // The strikethrough covers every character of the formatted original price,
                    // from index 0 to its length.
                    spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    requireView().findViewById<TextView>(R.id.tvOriginalPrice)?.apply {
                        this.text = spannableString
                    }

                    requireView().findViewById<TextView>(R.id.tvPrice)?.apply {
                        this.text = getString(R.string.price_format_normal, subscription.price)
                    }

                    requireView().findViewById<AppCompatTextView>(R.id.tvSubscribeNote)?.apply {
                        this.text = getString(R.string.msg_new_subscription)
                    }
                }
            }
        }
    }

    /**
     * Pending choice kept between the subscribe tap and onActionCarAdded; null means nothing is
     * pending.
     */
    private var selectedSubscription: Subscription? = null

    /**
     * A pending subscription reopens car selection once and is then cleared, so later car
     * additions do not reopen it.
     */
    override fun onActionCarAdded() {
        super.onActionCarAdded()
        selectedSubscription?.apply {
            onShowSelectCar(this)
            selectedSubscription = null
        }
    }

    /**
     * Built in initializePlayer for each video URL; stays null when the overview has no video.
     */
    private var videoPlayer: SimpleExoPlayer? = null

    /**
     * Builds a progressive source that reads the URL as one media file, through a default data
     * source factory with a fixed user-agent string.
     */
    private fun buildMediaSource(videoUrl: String): MediaSource {
        val dataSourceFactory =
            DefaultDataSourceFactory(
                requireContext(), "MY_USER_AGENT"
            )
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl))
    }

    /**
     * Steps: release the old player, build a new one, fix the frame at 16:9, attach it to the
     * PlayerView, track screen-on, then prepare. playWhenReady is not set here, so preparing does
     * not begin playback.
     */
    private fun initializePlayer(videoUrl: String) {
        releasePlayer()
        videoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        requireView().findViewById<AspectRatioFrameLayout>(R.id.aspectRatioFrameLayout).setAspectRatio(16f / 9f)
        requireView().findViewById<PlayerView>(R.id.viewVideo)?.apply {
            this.player = videoPlayer
        }
        videoPlayer?.addListener(object : Player.EventListener {
            // Keeps the screen on only while the video is actually playing, so a paused video lets
            // the device sleep.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                requireView().findViewById<PlayerView>(R.id.viewVideo)?.apply {
                    this.keepScreenOn = isPlaying
                }
            }
        })
        buildMediaSource(videoUrl)?.run {
            videoPlayer?.prepare(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pausing on resume means returning to this screen, including from the full-screen player,
        // never restarts playback by itself.
        videoPlayer?.playWhenReady = false
    }

    override fun onStop() {
        super.onStop()
        videoPlayer?.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player lives until the fragment itself is destroyed, not just until its view is.
        releasePlayer()
    }

    private fun releasePlayer() {
        // release() leaves the reference set, so the field must be reassigned before reuse, as
        // initializePlayer does.
        videoPlayer?.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Continue from the position reached in the full-screen player
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            data?.apply {
                // A missing extra reads as 0, and only positive positions seek, so the player
                // otherwise stays where it paused.
                val playbackPositionMs = this.getLongExtra("PLAYBACK_POSITION_MS_RETURN", 0)
                if (playbackPositionMs > 0) {
                    videoPlayer?.seekTo(playbackPositionMs)
                }
            }
        }
    }

    /**
     * Does nothing unless hosted by SubscriptionActivity; the callback's value is stored in the
     * shared base view model before navigating to the payment screen.
     */
    private fun onShowSelectCar(subscription: Subscription) {
        ((activity) as? SubscriptionActivity)?.apply {
            this.onShowSelectCar(subscription) {
                baseViewModel.setSubscription(it)
                navController.navigate(R.id.action_subscriptionFragment_to_subscriptionPaymentFragment)
            }
        }
    }
}
