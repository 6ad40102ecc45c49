package com.sum.wsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the channel SDK's splash: a plain view of getBackgroundColor() for about a second.
 */
public abstract class WanSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        view.postDelayed(this::onSplashStop, 1000);
    }

    public int getBackgroundColor() {
        return Color.BLACK;
    }

    public abstract void onSplashStop();
}
