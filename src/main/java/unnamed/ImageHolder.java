package unnamed;

import android.media.Image;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** The camera frames acquired by an analyzer, waiting to be read. */
public final class ImageHolder {
    public final Queue<Image> queue = new ConcurrentLinkedQueue<>();
}
