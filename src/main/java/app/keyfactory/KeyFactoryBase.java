package app.keyfactory;

import java.security.KeyFactorySpi;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

/**
 * Base class for key factories.
 */
public abstract class KeyFactoryBase
        extends KeyFactorySpi
        implements AsymmetricKeyInfoConverter {
}
