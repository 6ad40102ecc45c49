package com.s.core.activity;

import android.app.Activity;

/**
 * 闪屏之后的下一个闪屏
 */
public class YouGuSdkSplashActivity extends Activity {}
