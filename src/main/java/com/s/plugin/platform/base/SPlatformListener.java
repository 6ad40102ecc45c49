package com.s.plugin.platform.base;

import com.s.plugin.platform.entity.SErrorPlatform;

import java.util.Map;

public interface SPlatformListener {

    // action is init, login, pay, accountSwitch or exit; error is null on success.
    void onResult(String action, Map<String, String> data, SErrorPlatform error);
}
