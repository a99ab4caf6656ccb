/*
 * Shows each raffle draw as a card with a prize image, styled money and sponsor lines, and a live
 * countdown. onBindViewHolder passes the item at a position to ViewHolder.bind, which fills the
 * static views and then starts a repeating CountDownTimer. Every second the timer updates a
 * progress bar and four day/hour/minute/second cells from the draw's start and end times. Because
 * holders are recycled, bind cancels any timer the holder already owns before starting a new one.
 */
package com.bellavex.common.feature.raffledraw

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.customize.TimeRaffleDrawView
import com.bellavex.common.model.RaffleDraw
import com.bellavex.common.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The adapter reads the list passed in and never copies it, so the caller can change it in place
 * and then notify. onButtonDetailClick receives the bound RaffleDraw.
 */
class RaffleDrawAdapter(private val data: ArrayList<RaffleDraw>, private val onButtonDetailClick: (RaffleDraw) -> Unit) :
    RecyclerView.Adapter<RaffleDrawAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_raffle_draw, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder owns at most one running timer at a time. The field lets the next bind on
         * this holder stop the countdown of the item it showed before.
         */
        private var timer: CountDownTimer? = null

        fun bind(raffleDraw: RaffleDraw) {
            // Without this, a recycled holder would keep an old timer writing the previous draw's
            // countdown into the same views, alongside the new one.
            timer?.cancel()
            timer = null
            with(itemView) {
                findViewById<AppCompatButton>(R.id.bt_prize_details)?.setOnClickListener {
                    onButtonDetailClick(raffleDraw)
                }
                Glide.with(this).load(raffleDraw.image)
                    .placeholder(R.drawable.img_place_holder_image)
                    .error(R.drawable.img_place_holder_image)
                    .into(findViewById<AppCompatImageView>(R.id.iv_illustration))
                findViewById<AppCompatTextView>(R.id.tv_money)?.text =
                    Utils.formatStringColorAndBold(context.getString(R.string.txt_money_unit), raffleDraw.money ?: "", "/qtly", R.color.colorAccent, 2f, context)

                findViewById<AppCompatTextView>(R.id.tv_lable)?.text =
                    Utils.formatStringColorAndBold(context.getString(R.string.txt_subscribe_and_get), context.getString(R.string.txt_win), "", R.color.color_red_carnation, 1f, context)

                findViewById<AppCompatTextView>(R.id.tv_content)?.text = raffleDraw.content

                // contentColor is a color resource id, and a null falls back to colorAccent.
                // ContextCompat.getColor resolves it at bind time.
                findViewById<AppCompatTextView>(R.id.tv_content)?.setTextColor(ContextCompat.getColor(context, raffleDraw.contentColor ?: R.color.colorAccent))
                findViewById<AppCompatTextView>(R.id.tv_power_by)?.text =
                    Utils.formatStringColorAndBold(context.getString(R.string.txt_power_by_subscribe),
                        raffleDraw.by ?: "",
                        context.getString(R.string.txt_technologies),
                        R.color.color_purple,
                        1f, context)

                // Ticks every second to refresh the remaining time; restarts itself when the minute runs out
                timer = object : CountDownTimer(60000, 1000) {
                    // The formatter and both parsed dates are built once, when the timer object is
                    // created inside bind, not on every tick. Parsing with
                    // DateFormat.parse(String) reads from the start of the text and ignores any
                    // trailing characters.
                    val formatDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
                    val timeFuture: Date = formatDate.parse(raffleDraw.timeFuture)
                    val timeStart: Date = formatDate.parse(raffleDraw.timeStart)
                    // The 60-second span only sets the restart cycle. Restarting from onFinish
                    // makes the one-second ticks run for as long as the timer is not cancelled.
                    override fun onFinish() {
                        this.start()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // The remaining time is measured against the wall clock, not
                        // millisUntilFinished. Progress is the remaining share of the start-to-end
                        // span: with a 10-day span and 2.5 days left, progress is (2.5 / 10 × 100)
                        // = 25.
                        val currentTime: Long = timeFuture.time - System.currentTimeMillis()
                        findViewById<ProgressBar>(R.id.progress_bar)?.progress =
                            (currentTime.toFloat() / (timeFuture.time - timeStart.time) * 100).toInt()

                        // Each unit is cut off in turn. For 90,061,000 ms left: 1 day, leaving
                        // 3,661,000, then 1 hour, leaving 61,000, then 1 minute, leaving 1,000,
                        // then 1 second.
                        val days = TimeUnit.MILLISECONDS.toDays(currentTime)
                        val remainingMilliseconds_day = currentTime - TimeUnit.DAYS.toMillis(days)
                        val hours = TimeUnit.MILLISECONDS.toHours(remainingMilliseconds_day)
                        val remainingMilliseconds_hour = remainingMilliseconds_day - TimeUnit.HOURS.toMillis(hours)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMilliseconds_hour)
                        val remainingMilliseconds_minute = remainingMilliseconds_hour - TimeUnit.MINUTES.toMillis(minutes)
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMilliseconds_minute)

                        // The same padding applies to all four cells. A zero or negative value, as
                        // happens once the end time has passed, shows "00". Values 1–9 get a
                        // leading zero, such as "07", and values of 10 or more are shown as they
                        // are.
                        findViewById<TimeRaffleDrawView>(R.id.tv_day)?.setData(if (days <= 0) {
                            "00"
                        } else if (days / 10 >= 1) days.toString() else {
                            "0$days"
                        }, "days")

                        findViewById<TimeRaffleDrawView>(R.id.tv_hour)?.setData(if (hours <= 0) {
                            "00"
                        } else if (hours / 10 >= 1) hours.toString() else {
                            "0$hours"
                        }, "hours")

                        findViewById<TimeRaffleDrawView>(R.id.tv_minute)?.setData(if (minutes <= 0) {
                            "00"
                        } else if (minutes / 10 >= 1) minutes.toString() else {
                            "0$minutes"
                        }, "mins")
                        findViewById<TimeRaffleDrawView>(R.id.tv_second)?.setData(if (seconds <= 0) {
                            "00"
                        } else if (seconds / 10 >= 1) seconds.toString() else {
                            "0$seconds"
                        }, "secs")
                    }
                }.start()

            }
        }
    }
}
