package com.welvonia.slreadtool.AS;

/**
 * Run state shared by the float window and the running AutoThread.
 */
public class SDK {
    public static volatile boolean pause;
    public static volatile boolean isRunning;
}
