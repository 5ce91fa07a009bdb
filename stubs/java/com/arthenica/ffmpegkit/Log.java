// Stand-in for com.arthenica.ffmpegkit.Log (FFmpegKit): one line that ffmpeg wrote to its stderr.
package com.arthenica.ffmpegkit;

public class Log {
    private final long sessionId;
    private final String message;

    Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }
}
