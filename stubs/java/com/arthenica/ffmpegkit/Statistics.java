// Stand-in for com.arthenica.ffmpegkit.Statistics (FFmpegKit): one ffmpeg progress report; only the time is read.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final double time;

    Statistics(double time) {
        this.time = time;
    }

    /** Output time reached so far, in milliseconds. */
    public double getTime() {
        return time;
    }
}
