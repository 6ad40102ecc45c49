/*
 * Splash screen on a white background that, when the splash stops, opens YouGuSdkSplashActivity
 * and finishes itself.
 */
package com.sydador.cfqzjdldyz.yangkang;

import android.content.Intent;
import android.graphics.Color;

import com.s.core.activity.YouGuSdkSplashActivity;
import com.sum.wsdk.WanSplashActivity;

public class SplashActivity extends WanSplashActivity {

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(this, YouGuSdkSplashActivity.class);
        startActivity(intent);

        // Finishing removes the splash from the back stack.
        finish();
    }

    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
