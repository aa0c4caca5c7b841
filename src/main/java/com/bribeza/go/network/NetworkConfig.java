/*
 * Declares an empty final class; it holds no configuration values.
 */
package com.bribeza.go.network;

public final class NetworkConfig {
}
