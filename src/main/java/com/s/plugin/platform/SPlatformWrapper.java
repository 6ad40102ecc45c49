/*
 * Bridges SBasePlatform's login, pay, role, account-switch and lifecycle calls onto the WsdkManger
 * singleton. initSDK obtains the singleton and registers listeners. Their callbacks turn
 * WsdkManger results into the base class's doInitSDK, doLogin, doPay, doAccountSwitch and
 * doPlatformExit reports, and only after that does initSDK call init. doLogin starts init when it
 * has not yet succeeded and otherwise calls login. doPay and submitRoleData copy the inherited
 * payInfo and roleInfo into WsdkManger's PayInfor and RoleInfo. Each Activity lifecycle override
 * runs the base version first and then forwards to the singleton.
 */
package com.s.plugin.platform;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.s.plugin.platform.base.SBasePlatform;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayOrder;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * WSDK包装类
 */
public final class SPlatformWrapper extends SBasePlatform {

    /**
     * Set only by initSDK and read by doLogin; doPay, submitRoleData and the lifecycle forwarders
     * fetch the singleton through getInstance instead.
     */
    private WsdkManger wsdkManger;

    @Override
    public String getPlatformKey() {
        return "yangkang";
    }

    @Override
    public String getPlatformSDKVersion() {
        return "1.0";
    }

    /**
     * 初始化
     */
    @Override
    protected void initSDK() {
        // Skips only when init was both started and reported successful, so a call after a failed
        // or still pending init registers the listeners and calls init again.
        if (isDidCallInitSDK && isInitSucceed) {
            return;
        }

        isDidCallInitSDK = true;

        wsdkManger = WsdkManger.getInstance(getActivity());

        wsdkManger.onCreate(getActivity());
        // All listeners are set before the final init call, so handlers are in place when
        // WsdkManger reports its result.
        wsdkManger.setLoginLinstener(new WsdkManger.LoginLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Passes username, logintime and token to doLoginVerify under exactly these keys;
                // on failure the message s is dropped in favour of the generic login failure.
                Map<String, String> loginMap = new HashMap<String, String>();
                loginMap.put("username", userInfo.getUsername());
                loginMap.put("logintime", userInfo.getLogin_time());
                loginMap.put("token", userInfo.getToken());
                doLoginVerify(loginMap);
            }

            @Override
            public void onFailed(String s) {

                doLoginFailure(SErrorPlatform.getLoginFailure());
            }
        });
        wsdkManger.setPayLinstener(new WsdkManger.PayLinstener() {
            @Override
            public void onSuccess(String s) {
                doPaySuccess();
            }

            // Cancel and failure both go to doPayFailure and differ only in the error object
            // passed.
            @Override
            public void onCancel(String s) {

                doPayFailure(SErrorPlatform.getPayCancel());
            }

            @Override
            public void onFailed(String s) {

                doPayFailure(SErrorPlatform.getPayFailure());
            }
        });

        wsdkManger.setInitLinstener(new WsdkManger.InitLinstener() {
            @Override
            public void onSuccess() {
                doInitSDKSuccess();
            }

            @Override
            public void onFailed() {
                doInitSDKFailure(SErrorPlatform.getInitFailure("SDK init fail"));
            }
        });

        // A logout and a successful user switch are both reported as doAccountSwitchLogoutSuccess.
        wsdkManger.setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
            @Override
            public void onSuccess() {
                doAccountSwitchLogoutSuccess();
            }

            @Override
            public void onFailed() {
                doAccountSwitchFailure(SErrorPlatform.getAccountSwitchFailure());
            }
        });

        wsdkManger.setSwitchUserLinstener(new WsdkManger.SwitchUserLinstener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                doAccountSwitchLogoutSuccess();
            }

            @Override
            public void onFailed() {
                doAccountSwitchFailure(SErrorPlatform.getAccountSwitchFailure());
            }
        });

        wsdkManger.setExitLinstener(new WsdkManger.ExitLinstener() {
            @Override
            public void onSuccess() {
                doPlatformExit();
            }

            @Override
            public void onFailed() {

            }
        });

        wsdkManger.init(getActivity());
    }


    /**
     * @see SBasePlatform#doLogin()
     */
    @Override
    public void doLogin() {
        super.doLogin();

        isDidCallLogin = true;

        // Before init has succeeded, this call only starts initSDK and returns without calling
        // wsdkManger.login.
        if (!isInitSucceed) {
            initSDK();
            return;
        }

        wsdkManger.login(getActivity());
    }


    /**
     * 进入游戏防沉迷
     */
    @Override
    protected void doPlatformAntiAddiction() {}


    /**
     * 设置游戏角色信息
     * @param dict          游戏角色信息字典
     */
    @Override
    public void setRoleInfo(Map<String, String> dict) {
        super.setRoleInfo(dict);

        submitRoleData();
    }

    /**
     * 角色等级升级
     * @param newLevel      角色新等级
     */
    @Override
    public void onRoleLevelUpgrade(int newLevel) {
        super.onRoleLevelUpgrade(newLevel);

        // The new level reaches WsdkManger only through roleInfo.roleLevel, which submitRoleData
        // reads after super has run.
        submitRoleData();
    }

    /**
     * 切换帐号
     */
    @Override
    public void doAccountSwitch() {
        super.doAccountSwitch();

        // Reports the switch logout directly, without any call into WsdkManger.
        doAccountSwitchLogoutSuccess();
    }


    /**
     * 支付
     * @param order         支付订单
     */
    @Override
    protected void doPay(SPayOrder order) {
        // Amount and price both take productPrice with a count of one, and order.orderId fills
        // both the CP order id and the extras. Numeric fields become strings by appending "", so a
        // roleLevel of 12 becomes "12".
        PayInfor inf = new PayInfor();
        inf.setAmount(payInfo.productPrice);
        inf.setCount(1);
        inf.setPrice(payInfo.productPrice);
        inf.setCpOrderID(order.orderId);
        inf.setExtrasParams(order.orderId);
        inf.setGameRoleBalance(payInfo.balance + "");
        inf.setGoodsdesc(payInfo.productDesc);
        inf.setGoodsID(payInfo.productId);
        inf.setGoodsName(payInfo.productName);
        inf.setPartyName(payInfo.partyName);
        inf.setRoleId(payInfo.roleId);
        inf.setRoleName(payInfo.roleName);
        inf.setServerId(payInfo.zoneId);
        inf.setServerName(payInfo.zoneName);
        inf.setUserLevel(payInfo.roleLevel + "");
        inf.setVipLevel(payInfo.roleVipLevel + "");
        WsdkManger.getInstance(getActivity()).pay(getActivity(), inf);
     }

    /**
     * 退出游戏
     */
    @Override
    public void doExit() {
        super.doExit();

    }

    /**
     * 提交角色数据
     */
    private void submitRoleData() {
        // Gender, power, party id, party role name, profession, profession id and friend list are
        // fixed literals, the other fields come from roleInfo, and party role id repeats roleId.
        RoleInfo info = new RoleInfo();
        info.setFriendlist("");
        info.setGameRoleBalance(roleInfo.balance+"");
        info.setGameRoleGender("男");
        info.setGameRolePower("999");
        info.setPartyId("工会id无");
        info.setPartyName(roleInfo.partyName);
        info.setPartyRoleName("角色帮派id");
        info.setRoleName(roleInfo.roleName);
        info.setPartyRoleId(roleInfo.roleId);
        // Unix seconds of the role's first submission, kept per role id.
        SharedPreferences createTimes = getActivity().getSharedPreferences("roleCreateTime", Context.MODE_PRIVATE);
        // Stores a creation time only on the first submission of a role id, for example 1234567 ms
        // becomes "1234", and later calls keep that value. apply writes to disk later but updates
        // the in-memory preferences at once, so the getString below already sees it.
        if (!createTimes.contains(roleInfo.roleId)) {
            createTimes.edit().putString(roleInfo.roleId, (System.currentTimeMillis() / 1000) + "").apply();
        }
        info.setRoleCreateTime(createTimes.getString(roleInfo.roleId, ""));
        info.setProfession("职业名称");
        info.setProfessionId("职业ID");
        info.setRoleLevel(roleInfo.roleLevel + "");
        info.setRoleId(roleInfo.roleId);
        info.setServerId(roleInfo.zoneId);
        info.setServerName(roleInfo.zoneName);
        info.setVipLevel(roleInfo.roleVipLevel + "");

        WsdkManger.getInstance(getActivity()).setRoleInfo(info);

    }

    @Override
    protected void onResume() {
        super.onResume();

        WsdkManger.getInstance(getActivity()).onResume(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();

        WsdkManger.getInstance(getActivity()).onStart(getActivity());
    }

    @Override
    public void onRestart() {
        super.onRestart();

        WsdkManger.getInstance(getActivity()).onRestart(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();

        WsdkManger.getInstance(getActivity()).onPause(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();

        WsdkManger.getInstance(getActivity()).onStop(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        WsdkManger.getInstance(getActivity()).onDestroy(getActivity());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Unlike the other forwarders, these two pass only the intent or result data and not the
        // Activity.
        WsdkManger.getInstance(getActivity()).onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        WsdkManger.getInstance(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
