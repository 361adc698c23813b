/*
 * Serves home-shelf rows as a read-only cursor, but only to one launcher package whose signing
 * certificate matches this app's. query first checks that the URI path is exactly the single
 * segment programs, and returns null otherwise. It then narrows the requested projection to the
 * codec's known columns and checks the caller's package name and signature. Only then does it
 * decode a file from the no-backup directory and copy each item's fields into those columns. The
 * other rejections and failures return an empty cursor that still has the resolved columns;
 * getType uses the same path rule, and every write throws.
 */
package com.norverix.seeclap.homeshelf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.ArrayUtils3;
import unnamed.CallerPolicy;
import unnamed.CollectionHelpers;
import kotlin.collections.EmptyList;
import unnamed.FileExtKt;
import unnamed.ListUtils;
import unnamed.ObjectEquality;
import unnamed.ShelfItem;
import unnamed.WatchProgressCodec;

/**
 * Lecture seule du tiroir d'accueil pour le lanceur. La signature de
 * l'appelant est vérifiée avant de servir l'état courant.
 */
public final class HomeShelfProvider extends ContentProvider {

    /**
     * Compared as a whole list against uri.getPathSegments(), so a URI ending in /programs/1 gives
     * two segments and does not match.
     */
    public static final List<String> programsPath = ArrayUtils3.listOf("programs");

    @Override
    public boolean onCreate() {
        return true; // aucune initialisation : lue à la demande
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        if (!ObjectEquality.areEqual(uri.getPathSegments(), programsPath)) {
            return null;
        }
        String[] columns = WatchProgressCodec.COLUMNS;
        // A null projection keeps every codec column. Otherwise names the codec does not know are
        // dropped, so ["title", "foo"] resolves to ["title"], and an empty array gives rows with
        // no values.
        if (projection != null) {
            ArrayList<String> filtered = new ArrayList<>();
            for (String requested : projection) {
                if (ArrayUtils2.contains(requested, columns)) {
                    filtered.add(requested);
                }
            }
            columns = ListUtils.distinct(CollectionHelpers.toList(filtered)).toArray(new String[0]);
        }
        // The 8 is only the initial row capacity; the cursor grows if more items are decoded.
        MatrixCursor cursor = new MatrixCursor(columns, 8);
        Context context = getContext();
        if (context == null) {
            return cursor;
        }
        PackageManager manager = context.getPackageManager();
        String caller = null;
        try {
            // If the lookup throws, caller stays null and fails the name check below, so an
            // unidentified caller receives an empty cursor.
            caller = getCallingPackage();
        } catch (Throwable expected) {
            // pas d'appelant identifiable : caller reste null
        }
        int callerPolicy = CallerPolicy.MODE;
        Binder.getCallingUid();
        // ne sert que le lanceur signé avec la même clé que l'application
        if (!ObjectEquality.areEqual(caller, "studio.seeapps.home")) {
            return cursor;
        }
        boolean genuine;
        // The name match alone is not enough: this comparison requires the caller's certificate to
        // match this package's, and a missing package lands in the catch.
        try {
            genuine = manager.checkSignatures(context.getPackageName(), caller)
                    == PackageManager.SIGNATURE_MATCH;
        } catch (Throwable expected) {
            genuine = false; // au moindre doute : rien
        }
        if (!genuine) {
            return cursor;
        }
        Iterable items = EmptyList.INSTANCE;
        File file = new File(context.getNoBackupFilesDir(), "home_shelf.bin");
        try {
            long size = file.length();
            // File.length() returns 0 for a missing file, so no read is attempted. The bound also
            // caps the read at 65536 bytes: a 65536-byte file is decoded, a 65537-byte one is
            // skipped and yields an empty shelf.
            if (1 <= size && size < 65537) {
                items = WatchProgressCodec.decode(FileExtKt.readBytes(file));
            }
        } catch (Exception expected) {
            // tampon absent ou illisible : tiroir vide, jamais d'erreur brute
        }
        int position = 0;
        for (Object element : items) {
            ShelfItem item = (ShelfItem) element;
            // Ids are zero-based positions in decoded order, so the third item gets _id 2, and
            // they are not stable across rewrites of the file.
            long rowId = position++;
            Object[] row = new Object[columns.length];
            for (int index = 0; index < row.length; index++) {
                String column = columns[index];
                Object value;
                switch (column) {
                    case "_id": {
                        value = rowId;
                        break;
                    }
                    case "kind": {
                        value = item.kind;
                        break;
                    }
                    case "title": {
                        value = item.title;
                        break;
                    }
                    case "subtitle": {
                        value = item.subtitle;
                        break;
                    }
                    case "image_url": {
                        value = item.imageUrl;
                        break;
                    }
                    case "progress": {
                        value = item.progress;
                        break;
                    }
                    case "remaining_ms": {
                        value = item.remainingMs;
                        break;
                    }
                    case "deep_link": {
                        value = item.deepLink;
                        break;
                    }
                    case "restart_link": {
                        value = item.restartLink;
                        break;
                    }
                    case "logo_url": {
                        value = item.logoUrl;
                        break;
                    }
                    case "overview": {
                        value = item.overview;
                        break;
                    }
                    // Reached for a codec column that has no mapping here, which puts null in that
                    // cell instead of failing the row.
                    default: {
                        value = null;
                        break;
                    }
                }
                row[index] = value;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        if (ObjectEquality.areEqual(uri.getPathSegments(), programsPath)) {
            // Only the exact programs path has a type; any other URI returns null, matching
            // query's rejection.
            return "vnd.android.cursor.dir/vnd.seeclap.program";
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The shelf file is never written through this provider, so all three write methods reject
        // every call.
        throw new UnsupportedOperationException("lecture seule");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("lecture seule");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        throw new UnsupportedOperationException("lecture seule");
    }
}
