/*
 * Declares a final class whose body is empty: no members declared.
 */
package com.bribeza.go.network;

public final class NetworkRegistry {
}
