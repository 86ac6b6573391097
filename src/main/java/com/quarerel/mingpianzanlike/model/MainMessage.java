/*
 * Immutable carrier for one message string, fixed at construction, with no setter.
 */
package com.quarerel.mingpianzanlike.model;

public class MainMessage {
    private String msg;

    public MainMessage(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
