/*
 * A final DocumentBodyDao subclass whose no-argument constructor creates nine AtomicBoolean
 * objects, each starting false, and stores none of them.
 */
package app.dao;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DocumentBodyFlags extends DocumentBodyDao {
    public DocumentBodyFlags() {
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
