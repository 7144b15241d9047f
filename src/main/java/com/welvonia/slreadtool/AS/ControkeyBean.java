package com.welvonia.slreadtool.AS;

public class ControkeyBean {
    private String keyValue;

    public ControkeyBean(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getKeyValue() {
        return keyValue;
    }
}
