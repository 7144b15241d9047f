package com.welvonia.slreadtool.AS;

public class TopClickTypeBean {
    private TopClickType topClickType;
    private String msg;

    public TopClickTypeBean(TopClickType topClickType, String msg) {
        this.topClickType = topClickType;
        this.msg = msg;
    }

    public TopClickType getTopClickType() {
        return topClickType;
    }
}
