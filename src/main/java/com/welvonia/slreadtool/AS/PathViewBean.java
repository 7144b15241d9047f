package com.welvonia.slreadtool.AS;

public class PathViewBean {
    private int[] path;

    /**
     * @param path x0, y0, x1, y1 of one swipe
     */
    public PathViewBean(int[] path) {
        this.path = path;
    }

    public int[] getPath() {
        return path;
    }
}
