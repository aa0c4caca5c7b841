/*
 * Makes web addresses in text clickable. canClickLink collects candidate URLs from a string, and
 * each LinkClick span opens its URL in a browser through ActivityUtil, drawn colored and
 * underlined.
 */
package com.bribeza.go.widget

import android.content.Context
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import com.bribeza.go.utils.ActivityUtil
import java.util.Locale
import java.util.regex.Pattern

class LinkClick(private val context: Context, private val url: String, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        var url = url
        url = if (url.startsWith("http", ignoreCase = true) || url.startsWith("https", ignoreCase = true)) {
            url
        } else {
            "http://$url"
        }
        ActivityUtil.openBrowser(context, Uri.parse(url).normalizeScheme().toString())
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = true
    }

    companion object {
        fun canClickLink(string: String): List<String> {
            val pattern: Pattern = Patterns.WEB_URL
            val matcher = pattern.matcher(string)
            val stringList: MutableList<String> = ArrayList()
            while (matcher.find()) {
                val urlStr = matcher.group()
                // Patterns.WEB_URL also matches bare domains such as example.com. Only matches
                // beginning with http or www, in any letter case, are kept, in the order they
                // appear.
                if (urlStr.uppercase(Locale.US).startsWith("HTTP") || urlStr.uppercase(Locale.US)
                        .startsWith("WWW")
                ) {
                    stringList.add(urlStr)
                }
            }
            return stringList
        }
    }
}
