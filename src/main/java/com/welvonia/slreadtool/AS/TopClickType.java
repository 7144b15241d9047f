package com.welvonia.slreadtool.AS;

public enum TopClickType {
    RESUME, PAUSE, EXIT
}
