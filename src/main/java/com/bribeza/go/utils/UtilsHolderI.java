/*
 * Declares an empty final class with no members declared in it.
 */
package com.bribeza.go.utils;

public final class UtilsHolderI {
}
