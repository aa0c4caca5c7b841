/* Stand-in for the contrarywind WheelView (com.contrarywind), which no registry serves. */
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical picker: the adapter's items on a wheel, the chosen one in the middle between two
 * divider lines. Dragging or flinging turns it; it settles on the nearest item and then tells the
 * listener that item's index. A wheel that is not cyclic stops at its first and last item.
 */
public class WheelView extends View {
  /**
   * The wheel always lays out seven rows here, while the library's WheelView shows eleven by
   * default and lets setItemsVisibleCount change that.
   */
  private static final int VISIBLE_ITEMS = 7;

  private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final GestureDetector gestures;

  private WheelAdapter adapter;
  private OnItemSelectedListener listener;
  private boolean cyclic = true;
  private float lineSpacingMultiplier = 1.6f;
  /** The wheel's turn in items: the middle item is the nearest whole number, wrapped when cyclic. */
  private float position;
  private ValueAnimator settle;

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
        getResources().getDisplayMetrics());
    centerPaint.setTextSize(textSize);
    centerPaint.setTextAlign(Paint.Align.CENTER);
    centerPaint.setColor(0xFF2A2A2A);
    outerPaint.setTextSize(textSize);
    outerPaint.setTextAlign(Paint.Align.CENTER);
    outerPaint.setColor(0xFFA8A8A8);
    dividerPaint.setColor(0xFFD5D5D5);
    dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        if (settle != null) {
          settle.cancel();
        }
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        position = clamp(position + distanceY / itemHeight());
        invalidate();
        return true;
      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // about a third of a second of the fling's speed, in items
        settleTo(Math.round(clamp(position - velocityY / itemHeight() / 3f)));
        return true;
      }
    });
  }

  public WheelAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(WheelAdapter adapter) {
    this.adapter = adapter;
    position = 0;
    requestLayout();
    invalidate();
  }

  public boolean isCyclic() {
    return cyclic;
  }

  public void setCyclic(boolean cyclic) {
    this.cyclic = cyclic;
    position = clamp(position);
    invalidate();
  }

  /** The index of the middle item. */
  public int getCurrentItem() {
    // With no adapter or an empty one, this stub gives -1, unlike the library's WheelView, which
    // gives 0 there and clamps its answer into the adapter's range.
    return index(Math.round(position));
  }

  public void setCurrentItem(int currentItem) {
    if (settle != null) {
      settle.cancel();
    }
    position = clamp(currentItem);
    invalidate();
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.listener = listener;
  }

  public void setDividerColor(int color) {
    dividerPaint.setColor(color);
    invalidate();
  }

  public void setLineSpacingMultiplier(float multiplier) {
    lineSpacingMultiplier = multiplier;
    requestLayout();
    invalidate();
  }

  private int count() {
    return adapter == null ? 0 : adapter.getItemsCount();
  }

  private float itemHeight() {
    Paint.FontMetrics fm = centerPaint.getFontMetrics();
    return (fm.descent - fm.ascent) * lineSpacingMultiplier;
  }

  /** The item index at a wheel step, or -1 where a non-cyclic wheel has none. */
  private int index(int step) {
    int count = count();
    if (count == 0) {
      return -1;
    }
    if (cyclic) {
      return ((step % count) + count) % count;
    }
    return step >= 0 && step < count ? step : -1;
  }

  private float clamp(float p) {
    if (cyclic || count() == 0) {
      return count() == 0 ? 0 : p;
    }
    return Math.max(0, Math.min(count() - 1, p));
  }

  private void settleTo(int step) {
    if (settle != null) {
      settle.cancel();
    }
    settle = ValueAnimator.ofFloat(position, step);
    settle.setDuration(250);
    settle.setInterpolator(new DecelerateInterpolator());
    settle.addUpdateListener(a -> {
      position = (float) a.getAnimatedValue();
      invalidate();
    });
    settle.addListener(new android.animation.AnimatorListenerAdapter() {
      private boolean cancelled;

      @Override
      public void onAnimationCancel(android.animation.Animator animation) {
        cancelled = true;
      }

      @Override
      public void onAnimationEnd(android.animation.Animator animation) {
        if (cancelled) {
          return;
        }
        position = step;
        if (cyclic && count() > 0) {
          position = index(step);
        }
        invalidate();
        int selected = getCurrentItem();
        if (listener != null && selected >= 0) {
          listener.onItemSelected(selected);
        }
      }
    });
    settle.start();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = gestures.onTouchEvent(event);
    int action = event.getActionMasked();
    if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
        && (settle == null || !settle.isRunning())) {
      settleTo(Math.round(position));
    }
    if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    return handled || super.onTouchEvent(event);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = Math.round(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float itemHeight = itemHeight();
    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
    canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
    if (count() == 0) {
      return;
    }
    int middle = Math.round(position);
    Paint.FontMetrics fm = centerPaint.getFontMetrics();
    float baselineShift = -(fm.ascent + fm.descent) / 2f;
    int half = VISIBLE_ITEMS / 2 + 1;
    for (int step = middle - half; step <= middle + half; step++) {
      int index = index(step);
      if (index < 0) {
        continue;
      }
      float y = centerY + (step - position) * itemHeight;
      Object item = adapter.getItem(index);
      String text = item == null ? "" : item.toString();
      Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
      canvas.drawText(text, centerX, y + baselineShift, paint);
    }
  }
}
