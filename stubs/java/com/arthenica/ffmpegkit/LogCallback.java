// Stand-in for com.arthenica.ffmpegkit.LogCallback (FFmpegKit): receives each log line of a session.
package com.arthenica.ffmpegkit;

public interface LogCallback {

    void apply(Log log);
}
