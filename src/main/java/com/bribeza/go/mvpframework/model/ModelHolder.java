/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.bribeza.go.mvpframework.model;

public final class ModelHolder {
}
