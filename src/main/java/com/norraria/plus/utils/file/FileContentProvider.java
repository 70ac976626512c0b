/*
 * Exists only for onCreate, which Android calls during process startup, before
 * Application.onCreate, and which hands the application context to StorageEntryFactory.INSTANCE.
 * Every data method returns null or 0, so querying or writing through this provider yields
 * nothing.
 */
package com.norraria.plus.utils.file;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import unnamed.StorageEntryFactory;

/**
 * Content provider used only to initialize {@link StorageEntryFactory} with the application context.
 */
public final class FileContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // A missing context raises NullPointerException instead of returning false, so startup
        // cannot go on with the factory left uninitialized.
        if (context != null) {
            // The application context is passed so that the factory holds no reference tied to a
            // shorter-lived component.
            StorageEntryFactory.INSTANCE.init(context.getApplicationContext());
        } else {
            throw new NullPointerException("Cannot init file provider because context is null");
        }
        return true;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
