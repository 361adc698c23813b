package unnamed;

import android.view.View;

/** A native ad asset shown in a view of its own, with the media that view shows. */
public interface AdAssetView {
    View getView();

    AdMedia getMedia();
}
