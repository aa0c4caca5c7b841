/*
 * Copies the constructor argument r into the read-only roomId property.
 */
package com.bribeza.go.event

class ClearChatRoomEvent(r: String) {
    val roomId: String = r
}
