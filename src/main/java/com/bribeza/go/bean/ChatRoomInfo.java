/*
 * Holds a chat room's id plus start and end times as public strings, and treats two instances as
 * the same room when their ids match, ignoring the times.
 */
package com.bribeza.go.bean;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class ChatRoomInfo {
    public String roomId = "";
    public String startTime = "";
    public String endTime = "";

    public ChatRoomInfo(@NotNull String roomId, @NotNull String startTime, @NotNull String endTime) {
        this.roomId = roomId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public ChatRoomInfo() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ChatRoomInfo) {
            ChatRoomInfo roomInfo = (ChatRoomInfo) obj;
            return roomInfo.roomId.equals(this.roomId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only roomId, in step with equals, so two entries that differ just in times
        // collapse into one in a hash set.
        return roomId == null ? 0 : roomId.hashCode();
    }
}
