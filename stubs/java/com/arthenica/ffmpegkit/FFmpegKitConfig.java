// Stand-in for com.arthenica.ffmpegkit.FFmpegKitConfig (FFmpegKit): argument parsing, cancel, and the async executor
// that runs the sessions.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKitConfig {

    // The library's default async concurrency limit is 10. The threads are daemons so that a host JVM can exit.
    static final ExecutorService asyncExecutorService = Executors.newFixedThreadPool(10, runnable -> {
        Thread thread = new Thread(runnable, "ffmpegkit-async");
        thread.setDaemon(true);
        return thread;
    });

    // Sessions that have been submitted and not yet completed, by id.
    static final Map<Long, FFmpegSession> runningSessions = new ConcurrentHashMap<>();

    private FFmpegKitConfig() {
    }

    /**
     * Splits a command into arguments at spaces. Single and double quotes group (and are removed), a quote of the
     * other kind inside them is kept, and a quote preceded by a backslash is an ordinary character. No shell.
     */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean singleQuoteStarted = false;
        boolean doubleQuoteStarted = false;
        for (int i = 0; i < command.length(); i++) {
            char previous = i > 0 ? command.charAt(i - 1) : 0;
            char c = command.charAt(i);
            if (c == ' ') {
                if (singleQuoteStarted || doubleQuoteStarted) {
                    current.append(c);
                } else if (current.length() > 0) {
                    arguments.add(current.toString());
                    current = new StringBuilder();
                }
            } else if (c == '\'' && previous != '\\') {
                if (singleQuoteStarted) {
                    singleQuoteStarted = false;
                } else if (doubleQuoteStarted) {
                    current.append(c);
                } else {
                    singleQuoteStarted = true;
                }
            } else if (c == '"' && previous != '\\') {
                if (doubleQuoteStarted) {
                    doubleQuoteStarted = false;
                } else if (singleQuoteStarted) {
                    current.append(c);
                } else {
                    doubleQuoteStarted = true;
                }
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }

    /**
     * Cancels the running session with this id: its ffmpeg process is ended and the session completes with return
     * code 255. An id of 0 cancels every running session. An unknown or completed id does nothing.
     */
    public static void nativeFFmpegCancel(long sessionId) {
        if (sessionId == 0) {
            for (FFmpegSession session : runningSessions.values()) {
                session.cancel();
            }
        } else {
            FFmpegSession session = runningSessions.get(sessionId);
            if (session != null) {
                session.cancel();
            }
        }
    }

    static void asyncFFmpegExecute(FFmpegSession session) {
        runningSessions.put(session.getSessionId(), session);
        asyncExecutorService.submit(() -> {
            try {
                session.run();
            } finally {
                runningSessions.remove(session.getSessionId());
            }
            session.complete();
        });
    }
}
