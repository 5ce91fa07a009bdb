// Stand-in for com.arthenica.ffmpegkit.FFmpegKit (FFmpegKit): runs an ffmpeg command asynchronously, here with the
// system's /usr/bin/ffmpeg binary in a separate process.
package com.arthenica.ffmpegkit;

public class FFmpegKit {

    private FFmpegKit() {
    }

    /**
     * Starts the command on the async executor and returns at once. The callbacks are called from the executor's
     * thread: log and statistics while ffmpeg runs, then complete once with the finished session.
     */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
            LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), completeCallback,
                logCallback, statisticsCallback);
        FFmpegKitConfig.asyncFFmpegExecute(session);
        return session;
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments,
            FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(arguments, completeCallback, null, null);
        FFmpegKitConfig.asyncFFmpegExecute(session);
        return session;
    }

    /** Cancels every running session. */
    public static void cancel() {
        FFmpegKitConfig.nativeFFmpegCancel(0);
    }
}
