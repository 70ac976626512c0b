package com.norraria.plus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norraria.plus.MainActivity;
import com.norraria.plus.R;

import unnamed.ActivityPermissionCallback;
import unnamed.BackStackTransaction;
import unnamed.BaseActivity;
import unnamed.FragmentTransactionBase;
import unnamed.PermissionFragment;
import unnamed.PermissionFragmentFactory;
import unnamed.SupportFragmentManager;

public class GrantStorageActivity extends BaseActivity {
	public final PermissionFragment.Callback permissionCallback = new ActivityPermissionCallback(this);

	public void showButton() {
		findViewById(android.R.id.button1).setVisibility(View.VISIBLE);
	}

	public void buttonPress(View v) {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing keeps Back in MainActivity from returning here.
		finish();
	}

	@Override
	public void onCreate(Bundle bundle) {
		// The theme must be set before super.onCreate and setContentView so the layout inflates
		// with it.
		setTheme(R.style.AppTheme_Tutorial);
		super.onCreate(bundle);
		setContentView(R.layout.grant_permissions_layout);

		PermissionFragment permissionFragment = PermissionFragmentFactory
				.newInstance(0, R.string.message_require_permissions_external_devices);
		permissionFragment.permissionCallback = this.permissionCallback;

		SupportFragmentManager fragmentManager = (SupportFragmentManager) getSupportManager();
		if (fragmentManager == null)
			throw new NullPointerException();
		// The fragment goes into R.id.body, which exists only after setContentView above.
		FragmentTransactionBase transaction = new BackStackTransaction(fragmentManager);
		transaction
			.add(R.id.body, permissionFragment, null);
		transaction.commit();
	}
}
