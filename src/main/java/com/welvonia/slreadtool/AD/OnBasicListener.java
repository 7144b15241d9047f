package com.welvonia.slreadtool.AD;

public interface OnBasicListener {
    void result(boolean isSuccess, String msg);
}
