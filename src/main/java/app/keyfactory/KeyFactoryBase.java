package app.keyfactory;

import java.security.KeyFactorySpi;

import ta.KeyFactoryExtension;

/**
 * Base class for key factories.
 */
public abstract class KeyFactoryBase
        extends KeyFactorySpi
        implements KeyFactoryExtension {
}
