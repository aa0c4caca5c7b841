/*
 * Declares an empty final class with no fields or methods.
 */
package com.bribeza.go.base;

public final class BaseMarker {
}
