/*
 * Runs a task on the main thread again and again. Each run posts itself back to a main-looper
 * Handler after updateInterval milliseconds, and this continues until stopUpdates removes the
 * pending post from the queue.
 */
package com.bellavex.common.feature.map;

import android.os.Handler;
import android.os.Looper;

public class Repeat {
    private Handler handler;
    private Runnable statusChecker;
    private int updateInterval = 2000; //every 2 seconds by default

    public Repeat(Runnable uiUpdater) {
        handler = new Handler(Looper.getMainLooper());
        statusChecker = new Runnable() {
            @Override
            public void run() {
                uiUpdater.run();
                // The delay is posted after the task finishes, so the period is the task's own run
                // time plus the interval, not the interval alone.
                handler.postDelayed(this, updateInterval);
            }
        };
    }

    public Repeat(Runnable uiUpdater, int interval) {
        this(uiUpdater);
        // updateInterval is read at every repost, so assigning it after the delegating constructor
        // still applies from the first delay onward.
        updateInterval = interval;
    }

    public synchronized void startUpdates() {
        // Runs the task at once on the calling thread rather than through the handler. A second
        // call starts a second chain, and removeCallbacks in stopUpdates clears every pending post
        // of this runnable.
        statusChecker.run();
    }

    public synchronized void stopUpdates() {
        handler.removeCallbacks(statusChecker);
    }

}
