package unnamed;

import java.util.Collection;
import java.util.List;

/** A function or property: its kind, the members it overrides and its types. */
public interface CallableRef extends DescriptorRef, DeclarationRef {
    /** Kind 2 is a fake override: a member inherited without being declared here. */
    int FAKE_OVERRIDE = 2;

    int getKind();

    CallableRef getOriginal();

    /** The members this one overrides (CallableRef). */
    Collection getOverridden();

    ReceiverRef getReceiverParameter();

    Object getUserData(Object key);

    @Override
    List getValueParameters();

    TypeRef getReturnType();
}
