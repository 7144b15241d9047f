package com.welvonia.slreadtool.AS;

/**
 * Posted when the accessibility service connects.
 */
public class OpenAsBean {
}
