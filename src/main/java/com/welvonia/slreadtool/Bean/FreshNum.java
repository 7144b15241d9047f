package com.welvonia.slreadtool.Bean;

/**
 * The running count that the read float window shows.
 */
public class FreshNum {
    private String value;

    public FreshNum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
