package unnamed;

import com.swmansion.enriched.markdown.segments.DynamicBlockProps;
import com.swmansion.enriched.markdown.segments.VideoContainerView;
import com.swmansion.enriched.markdown.views.ContextMenuPopup;

import java.lang.reflect.Method;

import kotlin.Unit;

/**
 * The context menu of a video block: "copy" puts the video's URL on the clipboard, "copy as
 * Markdown" the video as Markdown. The view formats and copies through its own private members,
 * which are reached reflectively.
 */
public final class VideoMenuItems {
    private VideoMenuItems() {
    }

    public static Unit add(VideoContainerView view, String url, ContextMenuPopup.Builder builder) {
        DynamicBlockProps props = view.getDynamicProps();
        builder.item(ContextMenuPopup.Icon.COPY, props.getCopyLabel(), () -> {
            copy(view, url);
            return Unit.INSTANCE;
        });
        builder.item(ContextMenuPopup.Icon.DOCUMENT, props.getCopyAsMarkdownLabel(), () -> {
            copy(view, (String) call(view, "videoMarkdown", url));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private static void copy(VideoContainerView view, String text) {
        call(view, "copyToClipboard", text);
    }

    private static Object call(VideoContainerView view, String name, String argument) {
        try {
            Method method = VideoContainerView.class.getDeclaredMethod(name, String.class);
            method.setAccessible(true);
            return method.invoke(view, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call VideoContainerView." + name, e);
        }
    }
}
