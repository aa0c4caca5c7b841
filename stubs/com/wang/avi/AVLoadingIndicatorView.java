/* Stand-in for AVLoadingIndicatorView (com.wang.avi), which no registry serves. */
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A view that shows an Indicator and runs its animation while the view is shown and attached.
 * Without one set it shows three pulsing dots.
 */
public class AVLoadingIndicatorView extends View {
  private static final int DEFAULT_SIZE_DP = 48;

  private Indicator indicator;
  private int indicatorColor = 0xFFFFFFFF;

  public AVLoadingIndicatorView(Context context) {
    this(context, null);
  }

  public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    // The stub reads none of this view's own XML attributes from attrs, so a layout's indicator
    // name, colour or size has no effect; the library sets its indicator and colour from them.
    super(context, attrs, defStyleAttr);
    setIndicator(new PulseIndicator());
  }

  public Indicator getIndicator() {
    return indicator;
  }

  public void setIndicator(Indicator d) {
    if (indicator == d) {
      return;
    }
    if (indicator != null) {
      indicator.stop();
      indicator.setCallback(null);
    }
    indicator = d;
    if (d != null) {
      d.setColor(indicatorColor);
      d.setCallback(this);
      updateBounds(getWidth(), getHeight());
      startIfShown();
    }
    invalidate();
  }

  public void setIndicatorColor(int color) {
    indicatorColor = color;
    if (indicator != null) {
      indicator.setColor(color);
    }
  }

  /** Makes the view visible and starts the animation. */
  public void show() {
    // The stub shows at once, unlike the library, whose show() and hide() post a short delay and
    // keep the view up for a minimum time before hiding it.
    animate().cancel();
    setAlpha(1f);
    setVisibility(VISIBLE);
  }

  /** Hides the view (gone) and stops the animation. */
  public void hide() {
    animate().cancel();
    setVisibility(GONE);
  }

  /** Shows the view fading in. */
  public void smoothToShow() {
    animate().cancel();
    setAlpha(0f);
    setVisibility(VISIBLE);
    animate().alpha(1f).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
  }

  private void startIfShown() {
    if (indicator != null && isAttachedToWindow() && getVisibility() == VISIBLE) {
      indicator.start();
    }
  }

  private void updateBounds(int w, int h) {
    if (indicator != null) {
      indicator.setBounds(getPaddingLeft(), getPaddingTop(),
          Math.max(getPaddingLeft(), w - getPaddingRight()), Math.max(getPaddingTop(), h - getPaddingBottom()));
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
    setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateBounds(w, h);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (indicator != null) {
      indicator.draw(canvas);
    }
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    return who == indicator || super.verifyDrawable(who);
  }

  @Override
  public void invalidateDrawable(Drawable drawable) {
    if (drawable == indicator) {
      invalidate();
    } else {
      super.invalidateDrawable(drawable);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    startIfShown();
  }

  @Override
  protected void onDetachedFromWindow() {
    if (indicator != null) {
      indicator.stop();
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (indicator == null) {
      return;
    }
    if (getVisibility() == VISIBLE && isShown()) {
      startIfShown();
    } else {
      indicator.stop();
    }
  }

  /** The indicator used until one is set: three dots growing and shrinking one after another. */
  private static final class PulseIndicator extends Indicator {
    private final float[] scales = {1f, 1f, 1f};

    @Override
    public void draw(Canvas canvas, Paint paint) {
      float spacing = 4f;
      float radius = (Math.min(getWidth(), getHeight()) - spacing * 2) / 6f;
      float y = getHeight() / 2f;
      float x = getWidth() / 2f - (radius * 2 + spacing);
      for (int i = 0; i < 3; i++) {
        canvas.drawCircle(x + i * (radius * 2 + spacing), y, radius * scales[i], paint);
      }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
      ArrayList<ValueAnimator> animators = new ArrayList<>();
      for (int i = 0; i < 3; i++) {
        final int index = i;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(120L * (i + 1));
        addUpdateListener(animator, a -> {
          scales[index] = (float) a.getAnimatedValue();
          postInvalidate();
        });
        animators.add(animator);
      }
      return animators;
    }
  }
}
