/* Stand-in for Google native ad templates (com.google.android.ads.nativetemplates), which no registry serves. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** A view that shows a native ad in a fixed template; the stand-in's ads are blank, so it shows its background. */
public class TemplateView extends FrameLayout {
  private NativeAd nativeAd;

  public TemplateView(Context context) {
    super(context);
  }

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setStyles(NativeTemplateStyle styles) {
    if (styles.getMainBackgroundColor() != null) {
      setBackground(styles.getMainBackgroundColor());
    }
  }

  public void setNativeAd(NativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }
}
