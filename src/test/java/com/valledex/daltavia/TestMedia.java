package com.valledex.daltavia;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part: the MediaStore provider ("media") for tests, as the platform's would answer the app's queries,
 * inserts, updates and deletes on the audio, video and image tables; and media made with ffmpeg.
 */
public class TestMedia extends ContentProvider {
    static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, title TEXT, _data TEXT,"
            + " _size INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, artist TEXT, album TEXT, album_id INTEGER DEFAULT 0,"
            + " mime_type TEXT, date_added INTEGER DEFAULT 0, date_modified INTEGER DEFAULT 0, bucket_id INTEGER DEFAULT 0,"
            + " bucket_display_name TEXT, relative_path TEXT, width INTEGER DEFAULT 0, height INTEGER DEFAULT 0,"
            + " is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0,"
            + " is_alarm INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0";
    static final List<String> TABLES = Arrays.asList("audio", "video", "images", "file");
    static TestMedia current;
    private SQLiteDatabase db;

    /** Registers the provider for this test (Robolectric resets it between tests). */
    public static TestMedia register() {
        return current = Robolectric.setupContentProvider(TestMedia.class, "media");
    }

    /** The platform's scanner, as the host: the file gets its MediaStore audio row, then the callback. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) throws Exception {
            for (String path : paths) {
                File file = new File(path);
                Uri uri = current.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, Math.round(duration(file) * 1000));
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }

    /** The platform's metadata reader, as the host: the duration that ffprobe reads, by path or content uri; no cover. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever {
        private String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        protected void setDataSource(Context context, Uri uri) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
            }
        }

        @Implementation
        protected String extractMetadata(int key) throws Exception {
            if (key != MediaMetadataRetriever.METADATA_KEY_DURATION || !new File(path).exists()) return null;
            return String.valueOf(Math.round(duration(new File(path)) * 1000));
        }

        @Implementation
        protected byte[] getEmbeddedPicture() {
            return null;
        }

        @Implementation
        protected void release() {
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : TABLES) db.execSQL("CREATE TABLE " + table + " (" + COLUMNS + ")");
        return true;
    }

    /** A row for a file, as the platform's scanner would add it; returns its content uri. */
    public Uri add(Uri collection, File file, long durationMs) {
        ContentValues values = new ContentValues();
        String name = file.getName();
        values.put("_display_name", name);
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("_data", file.getAbsolutePath());
        values.put("_size", file.length());
        values.put("duration", durationMs);
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("mime_type", name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "audio/mpeg");
        return insert(collection, values);
    }

    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        for (String segment : segments) if (TABLES.contains(segment)) return segment;
        return "file";
    }

    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return selection;
        String byId = "_id = " + Long.parseLong(last);
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Makes a media file with Debian's ffmpeg: e.g. ffmpeg(out, "-f", "lavfi", "-i", "sine=frequency=440:duration=3"). */
    public static File ffmpeg(File out, String... input) throws Exception {
        out.getParentFile().mkdirs();
        String[] command = new String[input.length + 5];
        command[0] = "ffmpeg";
        command[1] = "-nostdin";
        command[2] = "-y";
        System.arraycopy(input, 0, command, 3, input.length);
        command[command.length - 2] = "-loglevel";
        command[command.length - 1] = "error";
        String[] withOut = Arrays.copyOf(command, command.length + 1);
        withOut[withOut.length - 1] = out.getAbsolutePath();
        Process process = new ProcessBuilder(withOut).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("ffmpeg failed for " + out);
        return out;
    }

    /** The loudest level in dB that ffmpeg's volumedetect finds in length seconds of a file from start. */
    public static double maxVolume(File file, double start, double length) throws Exception {
        Process process = new ProcessBuilder("ffmpeg", "-nostdin", "-ss", String.valueOf(start), "-t", String.valueOf(length),
                "-i", file.getAbsolutePath(), "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        String text = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        java.util.regex.Matcher level = java.util.regex.Pattern.compile("max_volume: (\\S+) dB").matcher(text);
        if (!level.find()) throw new IllegalStateException(text);
        return level.group(1).equals("-inf") ? Double.NEGATIVE_INFINITY : Double.parseDouble(level.group(1));
    }

    /** The duration in seconds that ffprobe reads back from a file. */
    public static double duration(File file) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "default=nw=1:nk=1", file.getAbsolutePath()).start();
        String text = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return Double.parseDouble(text);
    }
}
