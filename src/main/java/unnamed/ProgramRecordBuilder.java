package unnamed;

import android.content.ContentValues;

/** Collects a program row's column values before the record is made from them. */
public class ProgramRecordBuilder {
    public final ContentValues values = new ContentValues();
}
