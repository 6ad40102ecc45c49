/*
 * Error passed to SPlatformListener; the private constructor leaves the static factories as the
 * only way to build one, each fixing its message except getInitFailure, which takes the caller's
 * text.
 */
package com.s.plugin.platform.entity;

public class SErrorPlatform {

    public final String message;

    private SErrorPlatform(String message) {
        this.message = message;
    }

    public static SErrorPlatform getInitFailure(String message) { return new SErrorPlatform(message); }
    public static SErrorPlatform getLoginFailure() { return new SErrorPlatform("login failure"); }
    public static SErrorPlatform getPayCancel() { return new SErrorPlatform("pay cancel"); }
    public static SErrorPlatform getPayFailure() { return new SErrorPlatform("pay failure"); }
    public static SErrorPlatform getAccountSwitchFailure() { return new SErrorPlatform("account switch failure"); }
}
