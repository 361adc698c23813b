package unnamed;

import kotlin.jvm.functions.Function1;

/** A pending long-press command of a text view: the command to send and who else hears it. */
public final class TransitionHolder {
    public final String command;
    public final Function1 onCommand;
    public volatile boolean handled;

    public TransitionHolder(String command, Function1 onCommand) {
        this.command = command;
        this.onCommand = onCommand;
    }
}
