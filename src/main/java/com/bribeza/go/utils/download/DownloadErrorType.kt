/*
 * Integer codes for why a download failed: network, invalid URL, or other.
 */
package com.bribeza.go.utils.download

class DownloadErrorType {
    companion object {
        val ERROR_NETWORK = 0
        val ERROR_URL_INVALID = 1
        val ERROR_OTHER = 2
    }
}
