/*
 * Immutable value describing a media track: a key, exactly one of two URIs, longs for position,
 * duration, size and timing, live and merged flags, segments and three item collections, plus
 * title, label and type strings. The constructor checks the URI rule and builds the collections
 * through CollectionBuilder. equals and hashCode both use all 20 fields, so two instances are
 * equal only when every field matches.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MediaTrackInfo
{
    public final long duration;
    public final long endPosition;
    public final long endTime;
    public final Uri fallbackUri;
    public final boolean live;
    public final String title;
    public final Uri uri;
    public final boolean merged;
    /**
     * Built by sorting the third list with KeyedComparator(21), so its order follows that
     * comparator, not the caller's list.
     */
    public final ImmutableStringList itemMap;
    /**
     * Built from the first list through CollectionBuilder.copyOf; secondaryItems does the same
     * with the second list.
     */
    public final CollectionBuilder primaryItems;
    public final CollectionBuilder secondaryItems;
    public final long size;
    public final long startPosition;
    public final long startTime;
    /**
     * Stored as the caller's list itself, unlike the three collections built in the constructor,
     * so later changes to it show in equals and hashCode.
     */
    public final List segments;
    public final String key;
    public final long timeOffset;
    public final String type;
    public final long windowSize;
    public final String label;
    
    /**
     * Many adjacent longs and ArrayLists share types, so swapped arguments such as startPosition
     * and endPosition compile without error. The URI check passes with uri set and fallbackUri
     * null, and fails when both are null or both are set.
     */
    public MediaTrackInfo(final String key, final Uri uri, final Uri fallbackUri, final long startPosition, final long endPosition, final long duration, final long size, final ArrayList segments, final boolean live, final long timeOffset, final long windowSize, final ArrayList list, final ArrayList list2, final ArrayList list3, final boolean merged, final String title, final String label, final long startTime, final long endTime, final String type) {
        // Exactly one of the two URIs must be set.
        Asserts.check((uri == null || fallbackUri == null) && (uri != null || fallbackUri != null));
        this.key = key;
        this.uri = uri;
        this.fallbackUri = fallbackUri;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.duration = duration;
        this.size = size;
        this.segments = segments;
        this.live = live;
        this.timeOffset = timeOffset;
        this.windowSize = windowSize;
        this.primaryItems = CollectionBuilder.copyOf(list);
        this.secondaryItems = CollectionBuilder.copyOf(list2);
        this.itemMap = CollectionBuilder.sortedCopyOf(new KeyedComparator(21), list3);
        this.merged = merged;
        this.title = title;
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The same object returns true at once; anything that is not a MediaTrackInfo, including
        // null, returns false.
        if (this != o) {
            if (o instanceof MediaTrackInfo) {
                final MediaTrackInfo mediaTrackInfo = (MediaTrackInfo)o;
                // Primitive fields are compared first with ==, then the nullable ones with
                // Objects.equals, which treats two nulls as equal.
                if (this.startPosition == mediaTrackInfo.startPosition && this.endPosition == mediaTrackInfo.endPosition && this.duration == mediaTrackInfo.duration && this.size == mediaTrackInfo.size && this.live == mediaTrackInfo.live && this.timeOffset == mediaTrackInfo.timeOffset && this.windowSize == mediaTrackInfo.windowSize && this.merged == mediaTrackInfo.merged && this.startTime == mediaTrackInfo.startTime && this.endTime == mediaTrackInfo.endTime && Objects.equals(this.key, mediaTrackInfo.key) && Objects.equals(this.uri, mediaTrackInfo.uri) && Objects.equals(this.fallbackUri, mediaTrackInfo.fallbackUri) && Objects.equals(this.segments, mediaTrackInfo.segments) && Objects.equals(this.primaryItems, mediaTrackInfo.primaryItems) && Objects.equals(this.secondaryItems, mediaTrackInfo.secondaryItems) && Objects.equals(this.itemMap, mediaTrackInfo.itemMap) && Objects.equals(this.title, mediaTrackInfo.title) && Objects.equals(this.label, mediaTrackInfo.label) && Objects.equals(this.type, mediaTrackInfo.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Boxes the same 20 fields that equals compares into one array for Objects.hash, so
        // instances that are equal under equals hash alike.
        final Object[] array = new Object[20];
        final long startPosition = this.startPosition;
        final long endPosition = this.endPosition;
        final long duration = this.duration;
        final long size = this.size;
        final String title = this.title;
        final String label = this.label;
        final Object o = this.primaryItems;
        final Object o2 = this.secondaryItems;
        final long timeOffset = this.timeOffset;
        final long windowSize = this.windowSize;
        final long startTime = this.startTime;
        final long endTime = this.endTime;
        final String type = this.type;
        array[0] = this.key;
        array[1] = this.uri;
        array[2] = this.fallbackUri;
        // Longs and booleans autobox here. The slot order feeds into the hash value, so reordering
        // the slots changes every hash.
        array[3] = startPosition;
        array[4] = endPosition;
        array[5] = duration;
        array[6] = size;
        array[7] = this.segments;
        array[8] = this.live;
        array[9] = timeOffset;
        array[10] = windowSize;
        array[11] = o;
        array[12] = o2;
        array[13] = this.itemMap;
        array[14] = this.merged;
        array[15] = title;
        array[16] = label;
        array[17] = startTime;
        array[18] = endTime;
        array[19] = type;
        return Objects.hash(array);
    }
}
