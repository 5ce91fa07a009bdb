/*
 * Copies a Throwable, along with its cause chain, suppressed exceptions and stack trace, into
 * plain final fields.
 */
package app.diagnostics;

import stacktrace.StackTraceElementInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * A simplified plain-old-java-object for Throwables - the type of exceptions.
 */
public final class ThrowableInfo {
    public final String message;
    public final ThrowableInfo cause;
    public final String className;
    public final ThrowableInfo[] suppressed;
    public final StackTraceElementInfo[] stackTrace;

    /**
     * The shared added set records every throwable already copied, so a cause or suppressed entry
     * seen before is skipped. This keeps cyclic chains from recursing forever.
     */
    public ThrowableInfo(Set<Throwable> added, final Throwable throwable) {
        added.add(throwable);
        this.message = throwable.getMessage();
        // A cause that is already in the set is left as null rather than copied again.
        if (throwable.getCause() != null && !added.contains(throwable.getCause())) {
            this.cause = new ThrowableInfo(added, throwable.getCause());
        } else {
            this.cause = null;
        }
        this.className = throwable.getClass().getName();
        final Throwable[] sup = throwable.getSuppressed();
        final List<ThrowableInfo> suppressed = new LinkedList<>();
        // Only suppressed throwables not yet visited are copied, so the array can be shorter than
        // getSuppressed().
        for (final Throwable s : sup) {
            if (added.contains(s)) {
                continue;
            }
            suppressed.add(new ThrowableInfo(added, s));
        }
        this.suppressed = suppressed.toArray(new ThrowableInfo[0]);
        final StackTraceElement[] elms = throwable.getStackTrace();
        // Each stack frame is wrapped one-for-one, so the array keeps the same length and order as
        // the throwable's stack trace.
        this.stackTrace = new StackTraceElementInfo[elms.length];
        for (int i = 0, elmsLength = elms.length; i < elmsLength; i++) {
            stackTrace[i] = new StackTraceElementInfo(elms[i]);
        }
    }
}
