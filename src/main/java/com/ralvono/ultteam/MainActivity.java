/*
 * Hosts the home screen and two ad managers, and turns app-wide broadcasts into interstitial
 * requests. onCreate initialises both managers and registers one receiver per broadcast action
 * before adding the first screen, so a screen can ask for an ad as soon as it runs. onDestroy
 * unregisters the same two receivers, and each resume asks Ogury for its thumbnail ad again.
 */
package com.ralvono.ultteam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvono.ultteam.manager.AdMobManager;
import com.ralvono.ultteam.manager.OguryManager;
import com.ralvono.ultteam.ui.fragment.home.HomeFragment;

/**
 * The start: shows the home screen, runs both ad managers and shows their interstitials when the
 * screens ask for them by broadcast.
 */
public class MainActivity extends AppCompatActivity {

    private final AdMobManager adMobManager = new AdMobManager();
    private final OguryManager oguryManager = new OguryManager();

    /**
     * Runs on the main thread for each BROADCAST_OPEN_ADMOB_INTERESTIAL broadcast and reads
     * nothing from the intent.
     */
    private final BroadcastReceiver adMobReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adMobManager.showInterstitial();
        }
    };

    private final BroadcastReceiver oguryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            oguryManager.showInterstitial();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adMobManager.init(this);
        oguryManager.init(this);
        registerReceiver(adMobReceiver, new IntentFilter(Constants.BROADCAST_OPEN_ADMOB_INTERESTIAL));
        registerReceiver(oguryReceiver, new IntentFilter(Constants.BROADCAST_OPEN_OGURY_INTERESTIAL));
        // On recreation the fragment manager restores the earlier HomeFragment itself, so adding
        // another here would stack a second home screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, HomeFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        oguryManager.showThumbnailAd(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(adMobReceiver);
        unregisterReceiver(oguryReceiver);
        super.onDestroy();
    }
}
