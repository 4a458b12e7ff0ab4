/*
 * Mutable value holder for a good with its quantity, price, sum, weight flag, unit and rest.
 * equals and hashCode both use all nine fields, so equal objects always hash alike, and toString
 * prints them in constructor order.
 */
package app.dao;

import kotlin.jvm.internal.Intrinsics;

public final class GoodWithRest {
    public String code;
    public String guid;
    public String name;
    public Float price;
    public Float quant;
    public Float rest;
    public Float sum;
    public Boolean weight;
    public String unit;

    public GoodWithRest() {
        // The no-argument form sets guid to an empty string and every other field to null.
        this("", null, null, null, null, null, null, null, null);
    }

    /**
     * Parameters come in the order guid, code, name, quant, price, sum, weight, unit, rest, which
     * differs from the field declaration order.
     */
    public GoodWithRest(String guid, String code, String name, Float quant, Float price, Float sum, Boolean weight, String unit, Float rest) {
        this.guid = guid;
        this.code = code;
        this.name = name;
        this.quant = quant;
        this.price = price;
        this.sum = sum;
        this.weight = weight;
        this.unit = unit;
        this.rest = rest;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GoodWithRest(guid=");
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
        sb.append(", rest=");
        sb.append(this.rest);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoodWithRest)) {
            return false;
        }
        GoodWithRest goodWithRest = (GoodWithRest) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two objects built with the no-argument
        // constructor are equal.
        if (!Intrinsics.areEqual(this.guid, goodWithRest.guid) || !Intrinsics.areEqual(this.code, goodWithRest.code) || !Intrinsics.areEqual(this.name, goodWithRest.name) || !Intrinsics.areEqual(this.quant, goodWithRest.quant) || !Intrinsics.areEqual(this.price, goodWithRest.price) || !Intrinsics.areEqual(this.sum, goodWithRest.sum) || !Intrinsics.areEqual(this.weight, goodWithRest.weight) || !Intrinsics.areEqual(this.unit, goodWithRest.unit) || !Intrinsics.areEqual(this.rest, goodWithRest.rest)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, with null counting as 0; if only
        // rest is set, with hash h, the result is h.
        int result = (this.guid == null ? 0 : this.guid.hashCode()) * 31;
        result = (result + (this.code == null ? 0 : this.code.hashCode())) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.quant == null ? 0 : this.quant.hashCode())) * 31;
        result = (result + (this.price == null ? 0 : this.price.hashCode())) * 31;
        result = (result + (this.sum == null ? 0 : this.sum.hashCode())) * 31;
        result = (result + (this.weight == null ? 0 : this.weight.hashCode())) * 31;
        result = (result + (this.unit == null ? 0 : this.unit.hashCode())) * 31;
        return result + (this.rest == null ? 0 : this.rest.hashCode());
    }
}
