/*
 * Counts the values a Compose preview parameter provider yields, callable from Java as
 * PreviewParameterCounter static methods.
 */
@file:JvmName("PreviewParameterCounter")

package app.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.io.IOException

@Throws(IOException::class)
fun PreviewParameterProvider<*>.countValues(): Int {
    // count() walks the whole sequence, so an endless provider never returns.
    return values.count()
}

@Throws(IOException::class)
fun PreviewParameterProvider<*>.countPreviewValues(): Int {
    return countValues()
}
