/*
 * Stand-in for CoorChice SuperTextView (com.coorchice.library), which no registry serves: a
 * TextView that draws its own rounded background (solid fill, stroke, per-corner radius), up to two
 * "state" drawables placed by a mode, and runs Adjusters around its drawing and touches.
 * Attributes: styleable SuperTextView in res/values/attrs_stubs.xml.
 */
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SuperTextView extends TextView {
  /** A rotation this value or below means none. */
  public static final float NO_ROTATE = -1000f;
  /** A tint of this value means none. */
  public static final int NO_COLOR = 0;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  private final RectF rect = new RectF();
  private final float[] radii = new float[8];
  private final List<Adjuster> adjusters = new ArrayList<>();

  private float corner;
  private boolean leftTopCornerEnable = true;
  private boolean rightTopCornerEnable = true;
  private boolean leftBottomCornerEnable = true;
  private boolean rightBottomCornerEnable = true;
  private int solid = NO_COLOR;
  private float strokeWidth;
  private int strokeColor = NO_COLOR;
  private boolean autoAdjust = true;
  private final StateDrawable first = new StateDrawable();
  private final StateDrawable second = new StateDrawable();

  public SuperTextView(Context context) {
    this(context, null);
  }

  public SuperTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (attrs == null) {
      return;
    }
    // This stub reads only the corner, fill, stroke, state-drawable and auto-adjust attributes.
    // CoorChice's SuperTextView also reads other attributes, such as its text-stroke and
    // gradient-shader ones, and this constructor does not read those.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView, defStyleAttr, 0);
    try {
      corner = a.getDimension(R.styleable.SuperTextView_stv_corner, 0f);
      leftTopCornerEnable = a.getBoolean(R.styleable.SuperTextView_stv_left_top_corner, true);
      rightTopCornerEnable = a.getBoolean(R.styleable.SuperTextView_stv_right_top_corner, true);
      leftBottomCornerEnable = a.getBoolean(R.styleable.SuperTextView_stv_left_bottom_corner, true);
      rightBottomCornerEnable = a.getBoolean(R.styleable.SuperTextView_stv_right_bottom_corner, true);
      solid = a.getColor(R.styleable.SuperTextView_stv_solid, NO_COLOR);
      strokeWidth = a.getDimension(R.styleable.SuperTextView_stv_stroke_width, 0f);
      strokeColor = a.getColor(R.styleable.SuperTextView_stv_stroke_color, NO_COLOR);
      autoAdjust = a.getBoolean(R.styleable.SuperTextView_stv_autoAdjust, true);
      first.read(a, R.styleable.SuperTextView_stv_state_drawable,
          R.styleable.SuperTextView_stv_isShowState,
          R.styleable.SuperTextView_stv_state_drawable_mode,
          R.styleable.SuperTextView_stv_state_drawable_width,
          R.styleable.SuperTextView_stv_state_drawable_height,
          R.styleable.SuperTextView_stv_state_drawable_padding_left,
          R.styleable.SuperTextView_stv_state_drawable_padding_top,
          R.styleable.SuperTextView_stv_state_drawable_tint,
          R.styleable.SuperTextView_stv_state_drawable_rotate);
      second.read(a, R.styleable.SuperTextView_stv_state_drawable2,
          R.styleable.SuperTextView_stv_isShowState2,
          R.styleable.SuperTextView_stv_state_drawable2_mode,
          R.styleable.SuperTextView_stv_state_drawable2_width,
          R.styleable.SuperTextView_stv_state_drawable2_height,
          R.styleable.SuperTextView_stv_state_drawable2_padding_left,
          R.styleable.SuperTextView_stv_state_drawable2_padding_top,
          R.styleable.SuperTextView_stv_state_drawable2_tint,
          R.styleable.SuperTextView_stv_state_drawable2_rotate);
    } finally {
      a.recycle();
    }
    first.attach(this);
    second.attach(this);
  }

  // ---- background ----

  public float getCorner() {
    return corner;
  }

  public SuperTextView setCorner(float corner) {
    this.corner = corner;
    invalidate();
    return this;
  }

  public boolean isLeftTopCornerEnable() {
    return leftTopCornerEnable;
  }

  public SuperTextView setLeftTopCornerEnable(boolean enable) {
    leftTopCornerEnable = enable;
    invalidate();
    return this;
  }

  public boolean isRightTopCornerEnable() {
    return rightTopCornerEnable;
  }

  public SuperTextView setRightTopCornerEnable(boolean enable) {
    rightTopCornerEnable = enable;
    invalidate();
    return this;
  }

  public boolean isLeftBottomCornerEnable() {
    return leftBottomCornerEnable;
  }

  public SuperTextView setLeftBottomCornerEnable(boolean enable) {
    leftBottomCornerEnable = enable;
    invalidate();
    return this;
  }

  public boolean isRightBottomCornerEnable() {
    return rightBottomCornerEnable;
  }

  public SuperTextView setRightBottomCornerEnable(boolean enable) {
    rightBottomCornerEnable = enable;
    invalidate();
    return this;
  }

  public int getSolid() {
    return solid;
  }

  public SuperTextView setSolid(int color) {
    solid = color;
    invalidate();
    return this;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public SuperTextView setStrokeWidth(float width) {
    strokeWidth = width;
    invalidate();
    return this;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public SuperTextView setStrokeColor(int color) {
    strokeColor = color;
    invalidate();
    return this;
  }

  // ---- state drawables ----

  public Drawable getDrawable() {
    return first.drawable;
  }

  public SuperTextView setDrawable(Drawable drawable) {
    first.set(drawable, this);
    return this;
  }

  public SuperTextView setDrawable(int resId) {
    return setDrawable(resId == 0 ? null : getContext().getDrawable(resId));
  }

  public Drawable getDrawable2() {
    return second.drawable;
  }

  public SuperTextView setDrawable2(Drawable drawable) {
    second.set(drawable, this);
    return this;
  }

  public SuperTextView setDrawable2(int resId) {
    return setDrawable2(resId == 0 ? null : getContext().getDrawable(resId));
  }

  public boolean isShowState() {
    return first.show;
  }

  public SuperTextView setShowState(boolean show) {
    first.show = show;
    invalidate();
    return this;
  }

  public boolean isShowState2() {
    return second.show;
  }

  public SuperTextView setShowState2(boolean show) {
    second.show = show;
    invalidate();
    return this;
  }

  public DrawableMode getStateDrawableMode() {
    return first.mode;
  }

  public SuperTextView setStateDrawableMode(DrawableMode mode) {
    first.mode = mode;
    invalidate();
    return this;
  }

  public DrawableMode getStateDrawable2Mode() {
    return second.mode;
  }

  public SuperTextView setStateDrawable2Mode(DrawableMode mode) {
    second.mode = mode;
    invalidate();
    return this;
  }

  public float getDrawableWidth() {
    return first.width;
  }

  public SuperTextView setDrawableWidth(float width) {
    first.width = width;
    invalidate();
    return this;
  }

  public float getDrawableHeight() {
    return first.height;
  }

  public SuperTextView setDrawableHeight(float height) {
    first.height = height;
    invalidate();
    return this;
  }

  public float getDrawablePaddingLeft() {
    return first.paddingLeft;
  }

  public SuperTextView setDrawablePaddingLeft(float padding) {
    first.paddingLeft = padding;
    invalidate();
    return this;
  }

  public float getDrawablePaddingTop() {
    return first.paddingTop;
  }

  public SuperTextView setDrawablePaddingTop(float padding) {
    first.paddingTop = padding;
    invalidate();
    return this;
  }

  public float getDrawable2Width() {
    return second.width;
  }

  public SuperTextView setDrawable2Width(float width) {
    second.width = width;
    invalidate();
    return this;
  }

  public float getDrawable2Height() {
    return second.height;
  }

  public SuperTextView setDrawable2Height(float height) {
    second.height = height;
    invalidate();
    return this;
  }

  public float getDrawable2PaddingLeft() {
    return second.paddingLeft;
  }

  public SuperTextView setDrawable2PaddingLeft(float padding) {
    second.paddingLeft = padding;
    invalidate();
    return this;
  }

  public float getDrawable2PaddingTop() {
    return second.paddingTop;
  }

  public SuperTextView setDrawable2PaddingTop(float padding) {
    second.paddingTop = padding;
    invalidate();
    return this;
  }

  public int getDrawableTint() {
    return first.tint;
  }

  public SuperTextView setDrawableTint(int color) {
    first.tint = color;
    invalidate();
    return this;
  }

  public int getDrawable2Tint() {
    return second.tint;
  }

  public SuperTextView setDrawable2Tint(int color) {
    second.tint = color;
    invalidate();
    return this;
  }

  public float getDrawableRotate() {
    return first.rotate;
  }

  public SuperTextView setDrawableRotate(float degrees) {
    first.rotate = degrees;
    invalidate();
    return this;
  }

  public float getDrawable2Rotate() {
    return second.rotate;
  }

  public SuperTextView setDrawable2Rotate(float degrees) {
    second.rotate = degrees;
    invalidate();
    return this;
  }

  // ---- adjusters ----

  public boolean isAutoAdjust() {
    return autoAdjust;
  }

  public SuperTextView setAutoAdjust(boolean autoAdjust) {
    this.autoAdjust = autoAdjust;
    invalidate();
    return this;
  }

  public SuperTextView addAdjuster(Adjuster adjuster) {
    if (adjuster != null) {
      adjusters.add(adjuster);
      invalidate();
    }
    return this;
  }

  /** The adjuster at index, or null when there is none there. */
  public Adjuster getAdjuster(int index) {
    return index >= 0 && index < adjusters.size() ? adjusters.get(index) : null;
  }

  public SuperTextView removeAdjuster(int index) {
    if (index >= 0 && index < adjusters.size()) {
      adjusters.remove(index);
      invalidate();
    }
    return this;
  }

  // ---- drawing and touches ----

  @Override
  protected void onDraw(Canvas canvas) {
    drawBackground(canvas);
    runAdjusters(canvas, Adjuster.Opportunity.BEFORE_DRAWABLE);
    first.draw(canvas, this);
    second.draw(canvas, this);
    runAdjusters(canvas, Adjuster.Opportunity.BEFORE_TEXT);
    super.onDraw(canvas);
    runAdjusters(canvas, Adjuster.Opportunity.AT_LAST);
  }

  private void drawBackground(Canvas canvas) {
    if (solid == NO_COLOR && (strokeWidth <= 0 || strokeColor == NO_COLOR)) {
      return;
    }
    float half = strokeWidth / 2f;
    rect.set(half, half, getWidth() - half, getHeight() - half);
    float r = Math.min(corner, Math.min(rect.width(), rect.height()) / 2f);
    setRadius(0, leftTopCornerEnable, r);
    setRadius(2, rightTopCornerEnable, r);
    setRadius(4, rightBottomCornerEnable, r);
    setRadius(6, leftBottomCornerEnable, r);
    path.reset();
    path.addRoundRect(rect, radii, Path.Direction.CW);
    paint.setShader(null);
    if (solid != NO_COLOR) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(solid);
      canvas.drawPath(path, paint);
    }
    if (strokeWidth > 0 && strokeColor != NO_COLOR) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);
      paint.setColor(strokeColor);
      canvas.drawPath(path, paint);
    }
  }

  private void setRadius(int at, boolean enabled, float r) {
    radii[at] = enabled ? r : 0f;
    radii[at + 1] = enabled ? r : 0f;
  }

  private void runAdjusters(Canvas canvas, Adjuster.Opportunity opportunity) {
    if (!autoAdjust) {
      return;
    }
    for (Adjuster adjuster : new ArrayList<>(adjusters)) {
      if (adjuster.getOpportunity() == opportunity) {
        adjuster.adjust(this, canvas);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = false;
    if (autoAdjust) {
      for (Adjuster adjuster : new ArrayList<>(adjusters)) {
        handled |= adjuster.onTouch(this, event);
      }
    }
    return super.onTouchEvent(event) || handled;
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (first == null) { // called by TextView's constructor, before the fields are set
      return;
    }
    boolean changed = first.updateState(getDrawableState());
    changed |= second.updateState(getDrawableState());
    if (changed) {
      invalidate();
    }
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    return super.verifyDrawable(who)
        || (first != null && (who == first.drawable || who == second.drawable));
  }

  /** Where a state drawable sits in the view. */
  public enum DrawableMode {
    LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM, CENTER, FILL
  }

  /**
   * Draws on a SuperTextView at its opportunity (before the state drawables, before the text or
   * last) and may react to its touches.
   */
  public abstract static class Adjuster {
    /** When an adjuster draws. */
    public enum Opportunity {
      BEFORE_DRAWABLE, BEFORE_TEXT, AT_LAST
    }

    private Opportunity opportunity = Opportunity.BEFORE_TEXT;

    protected abstract void adjust(SuperTextView v, Canvas canvas);

    /** Returns true when it consumed the touch. */
    public boolean onTouch(SuperTextView v, MotionEvent event) {
      return false;
    }

    public Opportunity getOpportunity() {
      return opportunity;
    }

    public Adjuster setOpportunity(Opportunity opportunity) {
      this.opportunity = opportunity;
      return this;
    }
  }

  /** One state drawable with its placement. */
  private static final class StateDrawable {
    Drawable drawable;
    boolean show;
    DrawableMode mode = DrawableMode.LEFT;
    float width;
    float height;
    float paddingLeft;
    float paddingTop;
    int tint = NO_COLOR;
    float rotate = NO_ROTATE;

    void read(TypedArray a, int drawableAt, int showAt, int modeAt, int widthAt, int heightAt,
        int paddingLeftAt, int paddingTopAt, int tintAt, int rotateAt) {
      drawable = a.getDrawable(drawableAt);
      show = a.getBoolean(showAt, false);
      mode = DrawableMode.values()[a.getInt(modeAt, 0)];
      width = a.getDimension(widthAt, 0f);
      height = a.getDimension(heightAt, 0f);
      paddingLeft = a.getDimension(paddingLeftAt, 0f);
      paddingTop = a.getDimension(paddingTopAt, 0f);
      tint = a.getColor(tintAt, NO_COLOR);
      rotate = a.getFloat(rotateAt, NO_ROTATE);
    }

    void attach(SuperTextView view) {
      if (drawable != null) {
        drawable.setCallback(view);
        drawable.setState(view.getDrawableState());
      }
    }

    void set(Drawable d, SuperTextView view) {
      if (drawable != null) {
        drawable.setCallback(null);
      }
      drawable = d;
      attach(view);
      view.invalidate();
    }

    boolean updateState(int[] state) {
      return drawable != null && drawable.isStateful() && drawable.setState(state);
    }

    void draw(Canvas canvas, SuperTextView view) {
      if (!show || drawable == null) {
        return;
      }
      int viewWidth = view.getWidth();
      int viewHeight = view.getHeight();
      float w;
      float h;
      if (mode == DrawableMode.FILL) {
        w = viewWidth;
        h = viewHeight;
      } else {
        w = width > 0 ? width : Math.max(drawable.getIntrinsicWidth(), 0);
        h = height > 0 ? height : Math.max(drawable.getIntrinsicHeight(), 0);
      }
      float x;
      float y;
      switch (mode) {
        case TOP:
          x = (viewWidth - w) / 2f;
          y = 0;
          break;
        case RIGHT:
          x = viewWidth - w;
          y = (viewHeight - h) / 2f;
          break;
        case BOTTOM:
          x = (viewWidth - w) / 2f;
          y = viewHeight - h;
          break;
        case LEFT_TOP:
        case FILL:
          x = 0;
          y = 0;
          break;
        case RIGHT_TOP:
          x = viewWidth - w;
          y = 0;
          break;
        case LEFT_BOTTOM:
          x = 0;
          y = viewHeight - h;
          break;
        case RIGHT_BOTTOM:
          x = viewWidth - w;
          y = viewHeight - h;
          break;
        case CENTER:
          x = (viewWidth - w) / 2f;
          y = (viewHeight - h) / 2f;
          break;
        case LEFT:
        default:
          x = 0;
          y = (viewHeight - h) / 2f;
          break;
      }
      x += paddingLeft;
      y += paddingTop;
      drawable.setBounds(Math.round(x), Math.round(y), Math.round(x + w), Math.round(y + h));
      if (tint != NO_COLOR) {
        drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
      } else {
        drawable.clearColorFilter();
      }
      int saved = canvas.save();
      if (rotate > NO_ROTATE) {
        canvas.rotate(rotate, x + w / 2f, y + h / 2f);
      }
      drawable.draw(canvas);
      canvas.restoreToCount(saved);
    }
  }
}
