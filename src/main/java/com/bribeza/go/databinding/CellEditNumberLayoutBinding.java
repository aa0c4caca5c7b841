/*
 * Binds a LinearLayout-rooted layout holding six views: a country code field, a flag image, an
 * error text, a phone EditText and two MyTextView actions. bind finds each view by resource ID in
 * declaration order. It throws on the first one that is absent, and otherwise returns a holder
 * with final references to all six.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class CellEditNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvCountryCode;

  @NonNull
  public final RoundedImageView ivFlag;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final MyTextView tvSms;

  @NonNull
  public final MyTextView tvVoiceCall;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CellEditNumberLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvCountryCode,
      @NonNull RoundedImageView ivFlag, @NonNull TextView tvError, @NonNull EditText etPhone,
      @NonNull MyTextView tvSms, @NonNull MyTextView tvVoiceCall) {
    this.rootView = rootView;
    this.tvCountryCode = tvCountryCode;
    this.ivFlag = ivFlag;
    this.tvError = tvError;
    this.etPhone = etPhone;
    this.tvSms = tvSms;
    this.tvVoiceCall = tvVoiceCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEditNumberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.w0;
      MyTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.P1;
      RoundedImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.b3;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The inferred type EditText means a non-EditText view under R.id.Z5 throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.Z5;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.w7;
      MyTextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.q8;
      MyTextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new CellEditNumberLayoutBinding((LinearLayout) rootView, tvCountryCode, ivFlag,
          tvError, etPhone, tvSms, tvVoiceCall);
    }
    // Builds the error text from the resource name of the first missing ID; later IDs are never
    // checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
