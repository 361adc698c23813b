package unnamed;

import java.security.GeneralSecurityException;

/** Turns key parameters into the key template that makes such keys. */
public interface KeyDataFactory {
    SeeClapController createKeyData(KeyParametersBase parameters) throws GeneralSecurityException;
}
