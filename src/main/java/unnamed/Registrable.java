package unnamed;

import com.google.firebase.components.ComponentContainer;

/** Builds a component's instance from the dependencies the container holds. */
public interface Registrable {
    Object createInstance(ComponentContainer container);
}
