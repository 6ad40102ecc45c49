package com.sum.wsdk;

import android.app.Application;

/**
 * Stand-in for the channel SDK's application, which can't be had here: it does no setup.
 */
public class WSdkApplication extends Application {}
