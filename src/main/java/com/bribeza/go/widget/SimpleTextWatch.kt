package com.bribeza.go.widget

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher with empty bodies, so a listener overrides only the callback it needs.
 */
open class SimpleTextWatch : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
