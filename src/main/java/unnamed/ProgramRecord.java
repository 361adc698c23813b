package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A program row of the TV provider (a preview or watch-next program), kept as the column values
 * read from or to be written to the provider.
 */
public abstract class ProgramRecord {
    /** The columns every program row has; subclasses add their own after these. */
    public static final String[] BASE_COLUMNS = {
            "_id", "package_name", "channel_id", "type", "title", "episode_title",
            "season_display_number", "episode_display_number", "short_description",
            "long_description", "poster_art_uri", "poster_art_aspect_ratio", "thumbnail_uri",
            "thumbnail_aspect_ratio", "preview_video_uri", "last_playback_position_millis",
            "duration_millis", "intent_uri", "internal_provider_id", "content_rating",
            "canonical_genre", "start_time_utc_millis", "end_time_utc_millis", "browsable",
            "searchable", "transient", "live", "interaction_type", "interaction_count", "author",
            "review_rating_style", "review_rating", "logo_uri", "availability", "starting_price",
            "offer_price", "release_date", "item_count", "content_id"};

    public ContentValues values;

    /** A copy of the values, so the caller may change it without touching this record. */
    public ContentValues toValues() {
        return new ContentValues(this.values);
    }

    /**
     * Copies each base column the cursor has into the builder's values, typed as the cursor holds
     * it. A missing column or a null cell leaves the key out.
     */
    public static void populateBuilder(Cursor cursor, ProgramRecordBuilder builder) {
        ContentValues values = builder.values;
        for (String column : BASE_COLUMNS) {
            int index = cursor.getColumnIndex(column);
            if (index < 0) {
                continue;
            }
            switch (cursor.getType(index)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(column, Long.valueOf(cursor.getLong(index)));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(column, Double.valueOf(cursor.getDouble(index)));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    values.put(column, cursor.getString(index));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values.put(column, cursor.getBlob(index));
                    break;
                default:
                    break;
            }
        }
    }
}
