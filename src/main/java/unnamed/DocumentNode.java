package unnamed;

import android.content.Context;
import android.net.Uri;

/** One document of a document tree, by its document Uri; parent is null for a document found by Uri. */
public final class DocumentNode {
    public final DocumentNode parent;
    public final Context context;
    public final Uri uri;

    public DocumentNode(DocumentNode parent, Context context, Uri uri) {
        this.parent = parent;
        this.context = context;
        this.uri = uri;
    }
}
