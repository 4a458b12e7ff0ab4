/*
 * Carries five navigation arguments: parent GUID, query, folder path, GUID path and receipt id.
 * fromBundle builds an instance from a Bundle. It requires four string keys to be present and lets
 * receipt_id default to -1. equals, hashCode and toString all cover the same five fields, so two
 * instances with equal values behave as one value.
 */
package app.ui.goods;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsFragmentArgs {
    /**
     * The static field is named Companion but its type is Factory; the static fromBundle below
     * only delegates to it.
     */
    public static final Factory Companion = new Factory();
    public final int receiptId;
    public final String fldrPath;
    public final String guidPath;
    public final String parentGuid;
    public final String query;

    @Override
    public final String toString() {
        return new StringBuilder("GoodsFragmentArgs(parentGuid=").append(this.parentGuid).append(", query=").append(this.query).append(", fldrPath=").append(this.fldrPath).append(", guidPath=").append(this.guidPath).append(", receiptId=").append(this.receiptId).append(')').toString();
    }

    public GoodsFragmentArgs(String parentGuid, String query, String fldrPath, String guidPath, int receiptId) {
        this.parentGuid = parentGuid;
        this.query = query;
        this.fldrPath = fldrPath;
        this.guidPath = guidPath;
        this.receiptId = receiptId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodsFragmentArgs)) {
            return false;
        }
        GoodsFragmentArgs goodsFragmentArgs = (GoodsFragmentArgs) obj;
        // Strings are compared null-safely, so two null fields count as equal, and receiptId is
        // compared by value.
        if (!Intrinsics.areEqual(this.parentGuid, goodsFragmentArgs.parentGuid) || !Intrinsics.areEqual(this.query, goodsFragmentArgs.query) || !Intrinsics.areEqual(this.fldrPath, goodsFragmentArgs.fldrPath) || !Intrinsics.areEqual(this.guidPath, goodsFragmentArgs.guidPath) || this.receiptId != goodsFragmentArgs.receiptId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null string adds 0. For
        // example, with all four strings null and receiptId 5, each step gives 0 and the result is
        // 5.
        int result = (this.parentGuid == null ? 0 : this.parentGuid.hashCode()) * 31;
        result = (result + (this.query == null ? 0 : this.query.hashCode())) * 31;
        result = (result + (this.fldrPath == null ? 0 : this.fldrPath.hashCode())) * 31;
        result = (result + (this.guidPath == null ? 0 : this.guidPath.hashCode())) * 31;
        return result + this.receiptId;
    }

    public static GoodsFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final class Factory {
        public final GoodsFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting the class loader first lets the Bundle unparcel its contents with this app's
            // classes.
            bundle.setClassLoader(GoodsFragmentArgs.class.getClassLoader());
            // A required key must exist, but its value may still be null, since getString returns
            // null for a key that is mapped to null.
            if (!bundle.containsKey("parent_guid")) {
                throw new IllegalArgumentException("Required argument \"parent_guid\" is missing and does not have an android:defaultValue");
            }
            String parentGuid = bundle.getString("parent_guid");
            // receipt_id is the only optional key; when it is absent the id becomes -1.
            int receiptId = bundle.containsKey("receipt_id") ? bundle.getInt("receipt_id") : -1;
            // Keys are checked in this order, so when several are missing the exception names the
            // first one: parent_guid, then query, fldrPath and guidPath.
            if (!bundle.containsKey("query")) {
                throw new IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue");
            }
            String query = bundle.getString("query");
            if (!bundle.containsKey("fldrPath")) {
                throw new IllegalArgumentException("Required argument \"fldrPath\" is missing and does not have an android:defaultValue");
            }
            String fldrPath = bundle.getString("fldrPath");
            if (!bundle.containsKey("guidPath")) {
                throw new IllegalArgumentException("Required argument \"guidPath\" is missing and does not have an android:defaultValue");
            }
            String guidPath = bundle.getString("guidPath");
            return new GoodsFragmentArgs(parentGuid, query, fldrPath, guidPath, receiptId);
        }
    }
}
