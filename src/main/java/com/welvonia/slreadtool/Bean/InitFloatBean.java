package com.welvonia.slreadtool.Bean;

/**
 * Asks MyApp to build the float window of a type.
 */
public class InitFloatBean {
    private FloatType floatType;

    public enum FloatType {
        read
    }

    public InitFloatBean(FloatType floatType) {
        this.floatType = floatType;
    }

    public FloatType getFloatType() {
        return floatType;
    }
}
