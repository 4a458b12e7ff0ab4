/*
 * Holds the navigation arguments for a document screen and rebuilds them from a Bundle. Missing
 * keys get defaults: docId -1, state 0, type 0 and editable true, which are also the values the
 * no-argument constructor gives. equals, hashCode and toString use all four fields, so two
 * instances are equal exactly when every field matches.
 */
package app.document;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentFragmentArgs {
    public static final DocumentFragmentArgs.Factory Companion = new DocumentFragmentArgs.Factory();
    public final int docId;
    public final boolean editable;
    public final int state;
    public final int type;

    public DocumentFragmentArgs() {
        this(-1, 0, 0, true);
    }

    /**
     * Arguments come in the order docId, state, type, editable, which differs from the order the
     * fields are declared in.
     */
    public DocumentFragmentArgs(int docId, int state, int type, boolean editable) {
        this.docId = docId;
        this.state = state;
        this.type = type;
        this.editable = editable;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DocumentFragmentArgs(docId=");
        builder.append(this.docId);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", editable=");
        builder.append(this.editable);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Folds the fields in with multiplier 31, and int overflow wraps silently. E.g. docId 5, state
     * 0, type 1 and editable true give 155, then 4806, then 148987.
     */
    @Override
    public final int hashCode() {
        int result = this.docId;
        result = result * 31 + this.state;
        result = result * 31 + this.type;
        return result * 31 + (this.editable ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference skips every field check and counts as equal at once.
        if (this != other) {
            if (!(other instanceof DocumentFragmentArgs)) {
                return false;
            }

            DocumentFragmentArgs args = (DocumentFragmentArgs) other;
            if (this.docId != args.docId) {
                return false;
            }

            if (this.state != args.state) {
                return false;
            }

            if (this.type != args.type) {
                return false;
            }

            if (this.editable != args.editable) {
                return false;
            }
        }

        return true;
    }

    public static DocumentFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final class Factory {
        public final DocumentFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting the class loader lets the bundle unparcel values of this app's own classes
            // when it is read.
            bundle.setClassLoader(DocumentFragmentArgs.class.getClassLoader());
            int docId;
            // containsKey decides whether the default applies, so an explicitly stored docId of 0
            // is kept and not replaced by -1.
            if (bundle.containsKey("docId")) {
                docId = bundle.getInt("docId");
            } else {
                docId = -1;
            }

            int state;
            if (bundle.containsKey("state")) {
                state = bundle.getInt("state");
            } else {
                state = 0;
            }

            int type;
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            } else {
                type = 0;
            }

            boolean editable;
            if (bundle.containsKey("editable")) {
                editable = bundle.getBoolean("editable");
            } else {
                editable = true;
            }

            return new DocumentFragmentArgs(docId, state, type, editable);
        }
    }
}
