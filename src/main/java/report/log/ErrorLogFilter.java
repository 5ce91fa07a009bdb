/*
 * Accepts only file names made of error_log_, then one or more digits, then a json ending, for use
 * when listing a directory; the directory argument is ignored.
 */
package report.log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 *  Simple class to allow running a filter to match error logs
 */
public final class ErrorLogFilter implements FilenameFilter {

    @Override
    public final boolean accept(File file, String str) {
        Intrinsics.checkNotNullExpressionValue(str, "name");
        // The pattern is built and compiled again on every call. Example: error_log_42.json
        // matches, while error_log_.json fails because at least one digit is required.
        String format = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Pattern compile = Pattern.compile(format);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        return compile.matcher(str).matches();
    }
}
