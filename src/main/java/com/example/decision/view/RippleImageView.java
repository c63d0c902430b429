/*
 * Centres an image and animates copies of it that grow and fade behind it. initView must run
 * first: it rebuilds the children and fills waves. startWaveAnimation then gives each wave its own
 * repeating animator with a staggered start. The animators are kept so that detaching the view
 * cancels them.
 */
package com.example.decision.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.decision.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 居中的图片，外面一圈圈向外扩散并淡出的波纹（波纹是同一张图片放大、变透明）。
 */
public class RippleImageView extends RelativeLayout {
    private static final int WAVE_COUNT = 3;
    private static final long WAVE_DURATION = 1800;
    // 图片边长（dp），与 item_view04 的 rotating_image 一致
    private static final int IMAGE_SIZE = 120;

    private final List<ImageView> waves = new ArrayList<>();
    private final List<ValueAnimator> animators = new ArrayList<>();

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(Context context, int imageRes) {
        removeAllViews();
        waves.clear();
        int size = DisplayUtil.dp2px(context, IMAGE_SIZE);
        // 先加波纹，最后加的图片在最上层
        for (int i = 0; i <= WAVE_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imageRes);
            LayoutParams lp = new LayoutParams(size, size);
            lp.addRule(CENTER_IN_PARENT);
            addView(imageView, lp);
            if (i < WAVE_COUNT) {
                imageView.setAlpha(0f);
                waves.add(imageView);
            }
        }
    }

    public void startWaveAnimation() {
        int size = DisplayUtil.dp2px(getContext(), IMAGE_SIZE);
        for (int i = 0; i < waves.size(); i++) {
            ImageView wave = waves.get(i);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 从图片大小放大到铺满本视图，同时淡出
                    float fraction = (float) animation.getAnimatedValue();
                    // The size is read on every frame, so the ripple follows later size changes.
                    // E.g. a 360x400 px view with a 120 px image gives maxScale 3, so scale runs
                    // from 1 to 3 while alpha runs from 0.6 to 0. A view smaller than the image
                    // keeps scale at 1.
                    float maxScale = Math.min(getWidth(), getHeight()) / (float) size;
                    float scale = 1f + fraction * Math.max(0f, maxScale - 1f);
                    wave.setScaleX(scale);
                    wave.setScaleY(scale);
                    wave.setAlpha(0.6f * (1f - fraction));
                }
            });
            animator.setDuration(WAVE_DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Delays of 0, 600 and 1200 ms spread the three waves evenly over one 1800 ms cycle;
            // the delay applies only before the first repeat.
            animator.setStartDelay(i * WAVE_DURATION / WAVE_COUNT);
            animator.start();
            animators.add(animator);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the infinite repeats, which would otherwise keep running after the view
        // leaves the window.
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }
}
