/*
 * Hosts a permission dialog fragment in the body container of this screen, attaching the
 * activity's listener to it. After recreation it reuses the restored fragment instead of adding
 * another. Once showButton reveals the button, pressing it opens the main activity and closes this
 * one.
 */
package com.norraria.plus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norraria.plus.MainActivity;
import com.norraria.plus.R;

import unnamed.ActivityPermissionCallback;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.ExternalDevicesDialog;

public class GrantStorageActivity extends BaseActivity {
	/**
	 * A single listener, tied to this activity, is given to whichever dialog fragment ends up in
	 * the body container.
	 */
	public final BaseDialogFragment.Listener permissionCallback = new ActivityPermissionCallback(this);

	public void showButton() {
		findViewById(android.R.id.button1).setVisibility(View.VISIBLE);
	}

	public void buttonPress(View v) {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing means Back from the main activity does not return here.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so it applies when the window is built.
		setTheme(R.style.AppTheme_Tutorial);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grant_permissions_layout);

		ExternalDevicesDialog permissionFragment = ExternalDevicesDialog
				.newInstance(R.string.message_require_permissions_external_devices, false);
		permissionFragment.setCallback(this.permissionCallback);

		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager == null)
			throw new NullPointerException();
		// After recreation the fragment manager has already restored the old dialog, so only its
		// callback is rebound and the new instance is dropped. Adding it again would stack two
		// dialogs.
		if (fragmentManager.findFragmentById(R.id.body) instanceof ExternalDevicesDialog) {
			((ExternalDevicesDialog) fragmentManager.findFragmentById(R.id.body)).setCallback(this.permissionCallback);
			return;
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction
			.add(R.id.body, permissionFragment, null);
		transaction.commit();
	}
}
