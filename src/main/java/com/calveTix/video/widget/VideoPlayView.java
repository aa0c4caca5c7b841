/*
 * Video play view on ConstraintLayout, constructible only within its package or subclasses.
 */
package com.calveTix.video.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 视频播放view
 */

public class VideoPlayView extends ConstraintLayout {
    protected VideoPlayView() {
        super(null);
    }
}
