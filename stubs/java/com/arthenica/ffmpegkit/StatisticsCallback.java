// Stand-in for com.arthenica.ffmpegkit.StatisticsCallback (FFmpegKit): receives each progress report of a session.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {

    void apply(Statistics statistics);
}
