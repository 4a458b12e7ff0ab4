/*
 * A final BarcodeDao subclass whose no-argument constructor creates nine AtomicBoolean objects,
 * each starting false, and keeps no reference to any of them.
 */
package app.dao;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagHolder extends BarcodeDao {
    public AtomicFlagHolder() {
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
