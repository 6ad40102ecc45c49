/*
 * Abstract base for a channel platform: init stores the game activity and listener, hooks that
 * activity's resume to onResume, then calls the subclass's initSDK. Subclasses report outcomes
 * through the protected do*Success and do*Failure helpers, each of which calls listener.onResult
 * with an action name ("init", "login", "pay", "accountSwitch" or "exit") and a null error on
 * success. setRoleInfo and pay turn the game's string maps into SRoleInfo and SPayInfo, kept in
 * protected fields for subclasses to read. A login requested before init finishes is replayed by
 * doInitSDKSuccess if a subclass has set isDidCallLogin.
 */
package com.s.plugin.platform.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayInfo;
import com.s.plugin.platform.entity.SPayOrder;
import com.s.plugin.platform.entity.SRoleInfo;

import java.util.Map;

public abstract class SBasePlatform {

    /**
     * State shared with subclasses; isDidCallLogin is cleared by both login outcomes, so an init
     * success arriving after a finished login does not start another one.
     */
    protected boolean isDidCallInitSDK, isInitSucceed, isDidCallLogin;
    protected SRoleInfo roleInfo;
    protected SPayInfo payInfo;

    private Activity activity;
    private SPlatformListener listener;

    public abstract String getPlatformKey();
    public abstract String getPlatformSDKVersion();
    protected abstract void initSDK();
    protected abstract void doPlatformAntiAddiction();
    protected abstract void doPay(SPayOrder order);

    public void init(final Activity activity, SPlatformListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The callback is registered on the whole Application and so fires for every activity;
        // comparing with the stored activity limits onResume to the game's own activity.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { if (a == activity) onResume(); }
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {}
        });
        // initSDK runs only after activity and listener are stored, because a subclass may report
        // its result at once and the helpers need the listener.
        initSDK();
    }

    public Activity getActivity() {
        return activity;
    }

    public void doLogin() {}
    public void doAccountSwitch() {}

    public void setRoleInfo(Map<String, String> dict) {
        roleInfo = new SRoleInfo(dict);
    }

    /**
     * roleInfo stays null until setRoleInfo has run, so calling this first throws
     * NullPointerException.
     */
    public void onRoleLevelUpgrade(int newLevel) {
        roleInfo.roleLevel = newLevel;
    }

    /**
     * SPayInfo parses the price and the role numbers with Integer.parseInt, so a missing or
     * non-numeric value throws before doPay; the order only carries orderId, and the rest stays in
     * payInfo for the subclass.
     */
    public void pay(Map<String, String> dict) {
        payInfo = new SPayInfo(dict);
        SPayOrder order = new SPayOrder();
        order.orderId = dict.get("orderId");
        doPay(order);
    }

    public void doExit() {
        doPlatformExit();
    }

    protected void doInitSDKSuccess() {
        isInitSucceed = true;
        listener.onResult("init", null, null);
        // Replays a login the game asked for while init was still pending.
        if (isDidCallLogin) {
            doLogin();
        }
    }

    protected void doInitSDKFailure(SErrorPlatform error) { listener.onResult("init", null, error); }

    protected void doLoginVerify(Map<String, String> loginMap) {
        isDidCallLogin = false;
        listener.onResult("login", loginMap, null);
    }

    protected void doLoginFailure(SErrorPlatform error) {
        isDidCallLogin = false;
        listener.onResult("login", null, error);
    }

    protected void doPaySuccess() { listener.onResult("pay", null, null); }
    protected void doPayFailure(SErrorPlatform error) { listener.onResult("pay", null, error); }
    protected void doAccountSwitchLogoutSuccess() { listener.onResult("accountSwitch", null, null); }
    protected void doAccountSwitchFailure(SErrorPlatform error) { listener.onResult("accountSwitch", null, error); }
    protected void doPlatformExit() { listener.onResult("exit", null, null); }

    protected void onResume() {}
    public void onStart() {}
    public void onRestart() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
