/*
 * VideoView subclass whose three constructors pass straight to the matching VideoView constructors
 * and whose onMeasure override only delegates, so it measures exactly like a plain VideoView.
 */
package com.bellavex.common.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No size adjustment follows the superclass call, so the measured size is whatever
        // VideoView computes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
