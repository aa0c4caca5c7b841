package com.bribeza.go.utils.download

/**
 * Kind of a downloaded file; each kind has its own folder under the download cache directory.
 */
enum class FileType(val folder: String) {
    TYPE_IMAGE("image"),
    TYPE_AUDIO("audio")
}
