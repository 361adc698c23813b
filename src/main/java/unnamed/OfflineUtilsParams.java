/*
 * Immutable holder for an activity, an overlay view, a query id and a uri, with equals, hashCode
 * and toString over all four fields. activity is dereferenced in each of those three methods, so
 * it must be non-null; the other three may be null, and two nulls compare equal.
 */
package unnamed;

import android.app.Activity;

public final class OfflineUtilsParams {

    public final Activity activity;
    public final OverlayAdView overlay;
    public final String gwsQueryId;
    public final String uri;

    public OfflineUtilsParams(Activity activity, OverlayAdView overlay, String gwsQueryId, String uri) {
        this.activity = activity;
        this.overlay = overlay;
        this.gwsQueryId = gwsQueryId;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this
                || ((other instanceof OfflineUtilsParams)
                && (activity.equals(((OfflineUtilsParams) other).activity))
                && (overlay == null ? ((OfflineUtilsParams) other).overlay == null : overlay.equals(((OfflineUtilsParams) other).overlay))
                && (gwsQueryId == null ? ((OfflineUtilsParams) other).gwsQueryId == null : gwsQueryId.equals(((OfflineUtilsParams) other).gwsQueryId))
                && (uri == null ? ((OfflineUtilsParams) other).uri == null : uri.equals(((OfflineUtilsParams) other).uri)));
    }

    @Override
    public final int hashCode() {
        // Each field is folded in, in declaration order, by multiplying by 1000003 and XOR-ing; a
        // null field adds 0, so objects that are equal under equals hash alike.
        int a = activity.hashCode() ^ 1000003;
        int b = overlay == null ? 0 : overlay.hashCode();
        int c = gwsQueryId == null ? 0 : gwsQueryId.hashCode();
        int d = uri == null ? 0 : uri.hashCode();
        return ((a * 1000003 ^ b) * 1000003 ^ c) * 1000003 ^ d;
    }

    @Override
    public final String toString() {
        String a = activity.toString();
        String b = String.valueOf(overlay);
        String c = String.valueOf(gwsQueryId);
        String d = String.valueOf(uri);
        // Capacity is the field texts plus the fixed text: 40 for the class name with "{activity="
        // and ", adOverlay=", 13 for ", gwsQueryId=", 6 for ", uri=" and 1 for the closing brace;
        // the overlay field appears under the key adOverlay.
        StringBuilder f = new StringBuilder(
                a.length() + 40 + b.length() + 13 + c.length() + 6 + d.length() + 1
        );
        f.append("OfflineUtilsParams")
                .append("{activity=")
                .append(a)
                .append(", adOverlay=")
                .append(b)
                .append(", gwsQueryId=")
                .append(c)
                .append(", uri=")
                .append(d)
                .append("}");
        return f.toString();
    }

}
