/*
 * Value holder for one row of the temporary document, with the good's code, name, weight flag and
 * unit alongside quantity, price and sum. The full constructor rejects a null goodGuid, while the
 * other fields may be null. equals and hashCode use all eight fields, so equal objects always hash
 * alike, and toString labels the guid as good_guid.
 */
package app.dao;

import kotlin.jvm.internal.Intrinsics;

public final class TmpDocumentItem {
    public String code;
    public String guid;
    public String name;
    public Float price;
    public Float quant;
    public Float sum;
    public Boolean weight;
    public String unit;

    public TmpDocumentItem() {
        // The no-argument form passes an empty string as the guid, which satisfies the null check
        // of the full constructor.
        this("", null, null, null, null, null, null, null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TmpDocumentItem)) {
            return false;
        }
        TmpDocumentItem tmpDocumentItem = (TmpDocumentItem) obj;
        // Intrinsics.areEqual is null-safe, so two items that both lack a matching good, with null
        // code, name, weight and unit, can still be equal.
        if (!Intrinsics.areEqual(this.guid, tmpDocumentItem.guid) || !Intrinsics.areEqual(this.code, tmpDocumentItem.code) || !Intrinsics.areEqual(this.name, tmpDocumentItem.name) || !Intrinsics.areEqual(this.quant, tmpDocumentItem.quant) || !Intrinsics.areEqual(this.price, tmpDocumentItem.price) || !Intrinsics.areEqual(this.sum, tmpDocumentItem.sum) || !Intrinsics.areEqual(this.weight, tmpDocumentItem.weight) || !Intrinsics.areEqual(this.unit, tmpDocumentItem.unit)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // guid is hashed without a null check, relying on the constructor rejecting a null guid.
        int result = this.guid.hashCode() * 31;
        result = (result + (this.code == null ? 0 : this.code.hashCode())) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.quant == null ? 0 : this.quant.hashCode())) * 31;
        result = (result + (this.price == null ? 0 : this.price.hashCode())) * 31;
        result = (result + (this.sum == null ? 0 : this.sum.hashCode())) * 31;
        result = (result + (this.weight == null ? 0 : this.weight.hashCode())) * 31;
        return result + (this.unit == null ? 0 : this.unit.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TmpDocumentItem(good_guid=");
        sb.append(this.guid);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", quant=");
        sb.append(this.quant);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", sum=");
        sb.append(this.sum);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(')');
        return sb.toString();
    }

    public TmpDocumentItem(String goodGuid, String code, String name, Float quant, Float price, Float sum, Boolean weight, String unit) {
        // Throws when goodGuid is null, reporting the parameter as good_guid.
        Intrinsics.checkNotNullParameter(goodGuid, "good_guid");
        this.guid = goodGuid;
        this.code = code;
        this.name = name;
        this.quant = quant;
        this.price = price;
        this.sum = sum;
        this.weight = weight;
        this.unit = unit;
    }
}
