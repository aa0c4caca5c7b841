/*
 * Declares an empty final class that has no declared members.
 */
package com.bribeza.go.mvpframework.presenter;

public final class PresenterHolder {
}
