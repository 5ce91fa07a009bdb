// Stand-in for com.arthenica.ffmpegkit.FFmpegSession (FFmpegKit): one ffmpeg run, here a /usr/bin/ffmpeg process.
package com.arthenica.ffmpegkit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegSession {
    static final String FFMPEG_BINARY = "/usr/bin/ffmpeg";

    private static final AtomicLong sessionIdGenerator = new AtomicLong(1);
    private static final Pattern TIME_PATTERN = Pattern.compile("time=\\s*(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final long sessionId;
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private final List<String> logs = new ArrayList<>();
    private Process process;
    private boolean cancelled;
    private volatile ReturnCode returnCode;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback,
            StatisticsCallback statisticsCallback) {
        this.sessionId = sessionIdGenerator.getAndIncrement();
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public String getCommand() {
        return String.join(" ", arguments);
    }

    /** The exit code once the session has completed (255 if cancelled); null while running or if ffmpeg could not start. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** All log lines received so far, one per line. */
    public String getOutput() {
        synchronized (logs) {
            return String.join("\n", logs);
        }
    }

    // Runs ffmpeg with -nostdin and the session's arguments (no shell) and waits for it to end.
    void run() {
        List<String> command = new ArrayList<>();
        command.add(FFMPEG_BINARY);
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        ProcessBuilder builder = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD);
        Process started;
        try {
            synchronized (this) {
                if (cancelled) {
                    returnCode = new ReturnCode(ReturnCode.CANCEL);
                    return;
                }
                process = builder.start();
                started = process;
            }
            readStderr(started.getErrorStream());
            int exitCode = started.waitFor();
            synchronized (this) {
                returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : exitCode);
            }
        } catch (IOException | InterruptedException e) {
            // As in the library, a session that fails to run has no return code.
            e.printStackTrace();
        }
    }

    synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            // ends ffmpeg with SIGTERM and leaves its stderr open, so the last lines are still read
            process.toHandle().destroy();
        }
    }

    void complete() {
        if (completeCallback != null) {
            try {
                completeCallback.apply(this);
            } catch (Exception e) {
                // The library catches callback exceptions so that the executor thread goes on.
                e.printStackTrace();
            }
        }
    }

    // ffmpeg ends log lines with '\n' and progress lines with '\r'; both end a line here.
    private void readStderr(InputStream stream) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = stream.read(buffer)) != -1) {
            for (int i = 0; i < count; i++) {
                byte b = buffer[i];
                if (b == '\n' || b == '\r') {
                    onLine(line.toString(StandardCharsets.UTF_8.name()));
                    line.reset();
                } else {
                    line.write(b);
                }
            }
        }
        onLine(line.toString(StandardCharsets.UTF_8.name()));
    }

    private void onLine(String line) {
        if (line.trim().isEmpty()) {
            return;
        }
        synchronized (logs) {
            logs.add(line);
        }
        if (logCallback != null) {
            try {
                logCallback.apply(new Log(sessionId, line));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Matcher matcher = TIME_PATTERN.matcher(line);
        if (statisticsCallback != null && (line.startsWith("size=") || line.startsWith("frame=")) && matcher.find()) {
            double time = (Long.parseLong(matcher.group(2)) * 3600 + Long.parseLong(matcher.group(3)) * 60
                    + Double.parseDouble(matcher.group(4))) * 1000;
            if (!matcher.group(1).isEmpty()) {
                time = -time;
            }
            try {
                statisticsCallback.apply(new Statistics(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
