package com.pelberio.shared.helper;

public class Range<ValueType> {
    private ValueType min;
    private ValueType max;
    private RangeType rangeType;

    /**
     * This constructor is for default range behavior.
     * It will create a range of type RangeType.Between.
     */
    public Range(ValueType min, ValueType max) {
        this(min, max, RangeType.Between);
    }

    /**
     * This constructor for special range behavior.
     * @param rangeType the kind of range described by min and max
     */
    public Range(ValueType min, ValueType max, RangeType rangeType) {
        this.min = min;
        this.max = max;
        this.rangeType = rangeType;
    }

    public ValueType getMin() {
        return min;
    }

    public void setMin(ValueType min) {
        this.min = min;
    }

    public ValueType getMax() {
        return max;
    }

    public void setMax(ValueType max) {
        this.max = max;
    }

    public RangeType getRangeType() {
        return rangeType;
    }
}
