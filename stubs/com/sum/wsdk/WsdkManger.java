package com.sum.wsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Setter;

/**
 * Stand-in for the channel SDK's sign-in and billing manager, which can't be had here.
 */
public class WsdkManger {

    private static final WsdkManger instance = new WsdkManger();

    public static boolean paid;

    @Setter public InitLinstener initLinstener;
    @Setter public LoginLinstener loginLinstener;
    @Setter public PayLinstener payLinstener;
    @Setter public LoginOutLinstener loginOutLinstener;
    @Setter public SwitchUserLinstener switchUserLinstener;
    @Setter public ExitLinstener exitLinstener;

    public PayInfor payInfor;
    public RoleInfo roleInfo;
    public final List<String> calls = new ArrayList<>();

    public static WsdkManger getInstance(Context context) {
        return instance;
    }

    public void onCreate(Activity activity) {}

    public void init(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> initLinstener.onSuccess());
    }

    public void login(Activity activity) {
        String time = System.currentTimeMillis() / 1000 + "";
        loginLinstener.onSuccess(new UserInfo("guest", time, UUID.randomUUID().toString()));
    }

    public void pay(Activity activity, PayInfor payInfor) {
        this.payInfor = payInfor;
        if (paid) {
            payLinstener.onSuccess(payInfor.cpOrderID);
        } else {
            payLinstener.onFailed("unpaid");
        }
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public void onResume(Activity activity) { calls.add("onResume"); }
    public void onStart(Activity activity) { calls.add("onStart"); }
    public void onRestart(Activity activity) { calls.add("onRestart"); }
    public void onPause(Activity activity) { calls.add("onPause"); }
    public void onStop(Activity activity) { calls.add("onStop"); }
    public void onDestroy(Activity activity) { calls.add("onDestroy"); }
    public void onNewIntent(Intent intent) { calls.add("onNewIntent"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("onActivityResult"); }

    public interface InitLinstener { void onSuccess(); void onFailed(); }
    public interface LoginLinstener { void onSuccess(UserInfo userInfo); void onFailed(String s); }
    public interface PayLinstener { void onSuccess(String s); void onCancel(String s); void onFailed(String s); }
    public interface LoginOutLinstener { void onSuccess(); void onFailed(); }
    public interface SwitchUserLinstener { void onSuccess(UserInfo userInfo); void onFailed(); }
    public interface ExitLinstener { void onSuccess(); void onFailed(); }
}
