package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * One save from JS: the JSON is parsed first, so malformed input never replaces the last good
 * file, then saved and published. Failures are logged and end here; the caller has already
 * answered JS.
 */
public final class SaveProgramsTask {
    private final Context context;
    private final String json;

    public SaveProgramsTask(Context context, String json) {
        this.context = context;
        this.json = json;
    }

    public void execute() {
        try {
            List rows = ShelfHelper.parseShelfRows(json);
            TvChannelPublisher.save(context, json);
            TvChannelPublisher.publish(context, rows);
        } catch (Exception e) {
            Log.w("TvChannels", "programs not saved", e);
        }
    }
}
