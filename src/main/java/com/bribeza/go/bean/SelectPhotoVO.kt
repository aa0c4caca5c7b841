/*
 * Pairs an image with a position, and counts two selections as equal only when both the image and
 * the position match.
 */
package com.bribeza.go.bean

class SelectPhotoVO(
    imageVo: ImageMediaVO,
    val position: Int
) {
    val imageMediaVO: ImageMediaVO = imageVo

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is SelectPhotoVO) {
            other.imageMediaVO == imageMediaVO && other.position == position
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal selections always get equal
        // hash codes.
        return 31 * imageMediaVO.hashCode() + position
    }
}
