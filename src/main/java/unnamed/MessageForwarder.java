/*
 * View holder that, after prepare(), writes a given string into its target ForwardedMessage
 * through ForwardedMessage.setValue.
 */
package unnamed;

public final class MessageForwarder extends ViewHolderBase {
    public MessageForwarder(ViewHolderSource viewHolderSource) {
        super(viewHolderSource);
    }

    public final void forwardString(String str) {
        prepare();
        ForwardedMessage.setValue((ForwardedMessage) this.target, str);
    }
}
