/*
 * Shows whether premium is held and reruns the check on every resume and network change.
 * startCheck disables the retry and settings buttons and then asks PremiumChecker for the status.
 * Sync receives the answer and first restores the default layout: explanation text, store button
 * shown, retry area hidden. It then changes that layout only for a purchased result. The premium
 * message appears when the first flag is true, and the retry area plus a network-dependent notice
 * appear when it is false.
 */
package com.norraria.plus.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.norraria.plus.R;

import unnamed.NetworkAwareActivity;
import unnamed.PremiumChecker;

/**
 * Activity showing the premium status.
 */
public class PremiumStatusActivity
        extends NetworkAwareActivity {

    /**
     * Kept in one field so every checkStatus call passes the same listener instance.
     */
    public final PremiumChecker.Listener checkListener = this::Sync;

    public PremiumChecker billingChecker;
    public TextView messageText;
    public View tryAgainLayout;
    public Button storeButton;
    public Button retryButton;
    public Button openProSettingsButton;

    public final void startCheck() {
        retryButton.setEnabled(false);
        openProSettingsButton.setEnabled(false);
        billingChecker.checkStatus(checkListener);
    }

    /**
     * With a nonzero errorCode, and likewise when isPurchased is false, the default layout set
     * above is what remains on screen.
     */
    private void Sync(boolean ignore, boolean isPurchased, int errorCode) {
        retryButton.setEnabled(true);
        openProSettingsButton.setEnabled(true);
        messageText.setText(R.string.message_premium_explanation);
        storeButton.setVisibility(View.VISIBLE);
        tryAgainLayout.setVisibility(View.GONE);
        if (errorCode != 0) {
            StringBuilder sb = new StringBuilder().append("Cannot check, error ").append(errorCode);
        } else if (isPurchased) {
            // Example: (true, true, 0) shows the premium message and hides the store button.
            // (false, true, 0) keeps the store button and shows the retry area.
            if (ignore) {
                messageText.setText(R.string.message_has_premium);
                storeButton.setVisibility(View.GONE);
            } else {
                tryAgainLayout.setVisibility(View.VISIBLE);
                /* 当手机不连接网线的时候提示检查网络，连接网线的时候提示检查失败（但无法判断
                 * 目前为什么失败，因此只能模糊回复） */
                if (!isOnline()) {
                    Snackbar.make(findViewById(android.R.id.content),
                            R.string.snackbar_premium_check_no_network, Snackbar.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, R.string.toast_checker_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium_status_layout);
        this.messageText = (TextView) findViewById(R.id.message);
        this.tryAgainLayout = findViewById(R.id.try_again_layout);
        this.storeButton = (Button) findViewById(R.id.store_button);
        this.retryButton = (Button) findViewById(R.id.retry_button);
        this.openProSettingsButton = (Button) findViewById(R.id.open_pro_setting_button);
        this.billingChecker = new PremiumChecker(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        startCheck();
    }

    /**
     * Opens the pro app details.
     *
     * @param button the clicked button.
     */
    public void openProSettings(View button) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getString(R.string.app_pro_pkg_name), null));
        startActivity(intent);
    }

    /**
     * Opens the store page of the pro app.
     *
     * @param button the clicked button.
     */
    public void openStore(View button) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website_store_pro_app)));
        startActivity(intent);
    }

    /**
     * Calls the checker without disabling the buttons, unlike startCheck, so they stay enabled
     * while this check runs.
     */
    public void retryClick(View view) {
        billingChecker.checkStatus(checkListener);
    }

    @Override
    public void onNetworkChanged(boolean fromDirect, boolean start) {
        startCheck();
    }

}
