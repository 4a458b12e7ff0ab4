/*
 * A final ClientDao subclass whose no-argument constructor creates ten AtomicBoolean objects, each
 * starting false, without storing any of them in a field.
 */
package app.dao;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ClientDaoFlags extends ClientDao {
    public ClientDaoFlags() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
