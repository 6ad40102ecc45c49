/*
 * Application subclass that runs WSdkApplication's onCreate and adds nothing to it.
 */
package com.s.plugin.platform;

import com.sum.wsdk.WSdkApplication;

public class SPlatformApplication extends WSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
