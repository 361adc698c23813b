package unnamed;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Window;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class AndroidCompat {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flag) {
        context.registerReceiver(receiver, filter, flag);
    }

    public static void useWideColorMode(Window window) {
        // Mode 1 is the platform's wide color gamut color mode.
        window.setColorMode(1);
    }

    public static void copyFile(Path source, Path target, CopyOption[] options) {
        try {
            Files.copy(source, target, options);
        } catch (Throwable throwable) {
            // A checked IOException from Files.copy is rethrown unwrapped, so callers see the
            // original type though none is declared.
            throw rethrowUnchecked(throwable);
        }
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        // Importance 3 is the platform's default notification importance.
        return new NotificationChannel(id, name, 3);
    }

    public static void disableItemCardFocusHighlight(ItemCardView view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void disablePreviewFocusHighlight(PreviewView view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void setJustificationModeInterWord(TextView view) {
        view.setJustificationMode(1);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flag) {
        context.registerReceiver(receiver, filter, flag);
    }

    public static void clipOutPath(Canvas canvas, android.graphics.Path path) {
        canvas.clipOutPath(path);
    }

    public static void clipOutRect(Canvas canvas, Rect rect) {
        canvas.clipOutRect(rect);
    }

    public static void setWideColorMode(Window window) {
        window.setColorMode(1);
    }

    public static void moveFile(Path source, Path target, CopyOption[] options) throws IOException {
        // Unlike copyFile, this declares IOException and lets it propagate.
        Files.move(source, target, options);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
