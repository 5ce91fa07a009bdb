package com.valledex.daltavia;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * The host's part: the contacts provider ("com.android.contacts") for tests, as the platform's answers the app's
 * queries on contacts and phone_lookup and its update of a contact's custom ringtone (names sort without case as the
 * platform's localized order does; other columns are ignored,
 * as the platform's provider does).
 */
public class TestContacts extends ContentProvider {
    private SQLiteDatabase db;

    public static TestContacts register() {
        return Robolectric.setupContentProvider(TestContacts.class, "com.android.contacts");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT COLLATE NOCASE, custom_ringtone TEXT, number TEXT)");
        return true;
    }

    /** A contact with its phone number; returns its id. */
    public long add(String name, String number) {
        ContentValues values = new ContentValues();
        values.put("display_name", name);
        values.put("number", number);
        return db.insert("contacts", null, values);
    }

    public String ringtone(long id) {
        try (Cursor c = db.rawQuery("SELECT custom_ringtone FROM contacts WHERE _id = ?", new String[]{String.valueOf(id)})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if ("phone_lookup".equals(uri.getPathSegments().get(0))) {
            return db.query("contacts", projection, "number = ?", new String[]{uri.getLastPathSegment()}, null, null, null);
        }
        return db.query("contacts", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        ContentValues kept = new ContentValues();
        if (values.containsKey("custom_ringtone")) kept.put("custom_ringtone", values.getAsString("custom_ringtone"));
        return db.update("contacts", kept, "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
