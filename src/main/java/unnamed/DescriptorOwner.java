package unnamed;

/** A callable member descriptor, with its modality and visibility, answering its original callable. */
public interface DescriptorOwner extends MutableSequence {
    /** The original callable this descriptor was copied or substituted from. */
    MutableSequence getSourceOwner();

    ModalityKind getModality();

    VisibilityKind getVisibility();
}
