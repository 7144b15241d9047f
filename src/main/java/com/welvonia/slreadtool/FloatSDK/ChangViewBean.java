package com.welvonia.slreadtool.FloatSDK;

/**
 * Names the float window setting that has just changed.
 */
public class ChangViewBean {
    private String viewName;

    public ChangViewBean(String viewName) {
        this.viewName = viewName;
    }

    public String getViewName() {
        return viewName;
    }
}
