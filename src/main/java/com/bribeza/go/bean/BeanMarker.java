/*
 * Declares an empty final class with no fields or methods.
 */
package com.bribeza.go.bean;

public final class BeanMarker {
}
