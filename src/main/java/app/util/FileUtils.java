/*
 * Builds file-system strings. It quotes path segments that contain spaces, and it picks an unused
 * mp3 name inside the DaltaVia folder of the public Music directory.
 */
package app.util;

import android.content.Context;
import android.os.Environment;


import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class FileUtils {
    public static String escapePathSegments(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Splitting keeps empty segments, so leading, trailing or doubled slashes survive the
        // rejoin, and an empty input comes back empty. Example: a/my dir/b becomes a/"my dir"/b.
        Iterable segments = (Iterable) StringsKt.split(input, new String[]{"/"}, false, 0);
        ArrayList quotedSegments = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
        for (String segment : (Iterable<String>) segments) {
            // Only a space triggers quoting; tabs or quotes already inside a segment are left as
            // they are.
            if (StringsKt.contains(segment, " ", false)) {
                segment = "\"" + segment + '\"';
            }
            quotedSegments.add(segment);
        }
        return CollectionsKt.joinToString(quotedSegments, "/", "", "", -1, "...", null);
    }

    /**
     * Returns an mp3 file in Music/DaltaVia that does not yet exist; no file is created.
     */
    public static File getUniqueMusicFile(Context context, String originalFileName) {
        Intrinsics.checkNotNullParameter(originalFileName, "originalFileName");
        Intrinsics.checkNotNullParameter(context, "context");
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        File file = new File(externalStoragePublicDirectory, "DaltaVia");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The base name drops everything from the last dot: song.wav gives song, archive.tar.gz
        // gives archive.tar, and track, with no dot, stays track.
        int dotIndex = StringsKt.lastIndexOf(originalFileName, ".", StringsKt.getLastIndex(originalFileName), false);
        String baseName;
        if (dotIndex == -1) {
            baseName = originalFileName;
        } else {
            baseName = originalFileName.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        int suffix = 0;
        // The first candidate has no counter and uses the same base name, computed again inline.
        File candidate = new File(file, String.format("%s.mp3", StringsKt.lastIndexOf(originalFileName, ".", StringsKt.getLastIndex(originalFileName), false) == -1 ? originalFileName : originalFileName.substring(0, StringsKt.lastIndexOf(originalFileName, ".", StringsKt.getLastIndex(originalFileName), false))));
        // Append a counter until the name is free
        while (candidate.exists()) {
            suffix++;
            // Counters start at 1: if song.mp3 and song(1).mp3 both exist, the result is
            // song(2).mp3.
            candidate = new File(file, String.format("%s(%d).mp3", baseName, Integer.valueOf(suffix)));
        }
        return candidate;
    }
}
