/* Stand-in for Google native ad templates (com.google.android.ads.nativetemplates), which no registry serves. */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/** The look of a TemplateView: its main background. */
public final class NativeTemplateStyle {
  private ColorDrawable mainBackgroundColor;

  public ColorDrawable getMainBackgroundColor() {
    return mainBackgroundColor;
  }

  public static final class Builder {
    private final NativeTemplateStyle style = new NativeTemplateStyle();

    public Builder withMainBackgroundColor(ColorDrawable color) {
      style.mainBackgroundColor = color;
      return this;
    }

    public NativeTemplateStyle build() {
      return style;
    }
  }
}
