/*
 * Declares an empty final class with no fields or methods.
 */
package com.bribeza.go.ui.viewHolder;

public final class ViewHolderHelper {
}
