/*
 * Robolectric tests that drive SPlatformWrapper against the WsdkManger singleton. Each test calls
 * init with a listener that records every result as a string, then either waits on the main looper
 * or invokes the SDK's listener fields directly, and compares the recorded strings. The splash
 * test checks a white screen that then starts YouGuSdkSplashActivity and finishes itself.
 */
package com.s.plugin.platform;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.s.core.activity.YouGuSdkSplashActivity;
import com.sum.wsdk.WsdkManger;
import com.sydador.cfqzjdldyz.yangkang.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {

    /**
     * Each entry is the action, the data map's toString and the error message, or "null" where
     * absent, e.g. "init null null".
     */
    private final List<String> results = new ArrayList<>();
    private final ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).create();
    private final SPlatformWrapper wrapper = new SPlatformWrapper();
    /**
     * getInstance returns one static instance, so the listeners the wrapper sets on it are the
     * same ones the tests fire.
     */
    private final WsdkManger sdk = WsdkManger.getInstance(game.get());

    private void init() {
        wrapper.init(game.get(), (action, data, error) ->
                results.add(action + " " + data + " " + (error == null ? null : error.message)));
    }

    private static void idle() {
        // Runs tasks already posted to the main thread, such as the stub init's posted onSuccess.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashShowsWhiteThenOpensTheNextSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.getApplication() instanceof SPlatformApplication);
        assertEquals(Color.WHITE, ((ColorDrawable) shadowOf(splash).getContentView().getBackground()).getColor());

        // Unlike idle, this also runs delayed tasks, such as the splash's one-second postDelayed
        // onSplashStop.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(YouGuSdkSplashActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginAskedBeforeInitGoesOnOnceInitSucceeds() {
        init();
        wrapper.doLogin();
        idle();
        assertEquals("init null null", results.get(0));
        // The stub login sends username "guest", the time as currentTimeMillis/1000 (ten digits,
        // seconds) and a random UUID string of 36 hex digits and hyphens.
        assertTrue(results.get(1).matches(
                "login \\{(?=.*username=guest)(?=.*logintime=\\d{10})(?=.*token=[0-9a-f-]{36}).*\\} null"));
        assertEquals("init null null", results.get(2));

        // Firing the failure callbacks directly checks the messages the wrapper maps them to: "SDK
        // init fail" and "login failure".
        sdk.initLinstener.onFailed();
        sdk.loginLinstener.onFailed("");
        assertEquals(asList("init null SDK init fail", "login null login failure"), results.subList(3, 5));
    }

    @Test
    public void roleAndPayReachTheSdk() {
        init();
        idle();
        Map<String, String> dict = new HashMap<>();
        dict.put("roleId", "r1");
        dict.put("orderId", "o1");
        dict.put("roleLevel", "3");
        dict.put("roleVipLevel", "2");
        dict.put("balance", "100");
        dict.put("productPrice", "6");
        // The role creation time is read from the "roleCreateTime" preferences under the role id,
        // so "r1" maps to "1" in the role report.
        game.get().getSharedPreferences("roleCreateTime", 0).edit().putString("r1", "1").apply();
        wrapper.setRoleInfo(dict);
        // Level 3 from the map, raised to 4, must reach the SDK's role report as the string "4".
        wrapper.onRoleLevelUpgrade(4);
        assertEquals(asList("4", "r1", "100", "1"), asList(sdk.roleInfo.roleLevel, sdk.roleInfo.roleId,
                sdk.roleInfo.gameRoleBalance, sdk.roleInfo.roleCreateTime));

        wrapper.pay(dict);
        // productPrice 6 becomes both amount and price, with count 1.
        assertEquals(asList(6, 6, 1), asList(sdk.payInfor.amount, sdk.payInfor.price, sdk.payInfor.count));
        assertEquals(asList("o1", "o1"), asList(sdk.payInfor.cpOrderID, sdk.payInfor.extrasParams));
        // The static flag switches the stub pay between onSuccess and onFailed("unpaid"): the
        // first pay recorded "pay failure", this one records "pay null null", and the cancel after
        // it "pay cancel".
        WsdkManger.paid = true;
        wrapper.pay(dict);
        WsdkManger.paid = false;
        // paid is reset before any assertion so later tests start unpaid even if this one fails.
        sdk.payLinstener.onCancel("");
        assertEquals(asList("init null null", "pay null pay failure", "pay null null", "pay null pay cancel"), results);
    }

    @Test
    public void switchExitAndLifecycleReachTheirSide() {
        init();
        idle();
        wrapper.doAccountSwitch();
        sdk.loginOutLinstener.onSuccess();
        sdk.switchUserLinstener.onSuccess(null);
        sdk.loginOutLinstener.onFailed();
        sdk.switchUserLinstener.onFailed();
        wrapper.doExit();
        sdk.exitLinstener.onSuccess();
        sdk.exitLinstener.onFailed();
        String logout = "accountSwitch null null", failure = "accountSwitch null account switch failure";
        // Logout success and switch success each report as a plain accountSwitch, both failures as
        // "account switch failure", and both exit outcomes as "exit null null".
        assertEquals(asList("init null null", logout, logout, logout, failure, failure, "exit null null",
                "exit null null"), results);

        // Resuming the game activity fires the lifecycle callback registered in init, which is why
        // "onResume" comes first in calls.
        game.start().resume();
        wrapper.onStart();
        wrapper.onRestart();
        wrapper.onPause();
        wrapper.onStop();
        wrapper.onDestroy();
        wrapper.onNewIntent(null);
        wrapper.onActivityResult(1, 2, null);
        assertEquals(asList("onResume", "onStart", "onRestart", "onPause", "onStop", "onDestroy", "onNewIntent",
                "onActivityResult"), sdk.calls);
    }
}
