/*
 * Hosts the cache cleaner screen and asks for storage read and write permission as soon as it is
 * created. An attached fragment that implements ToggleListener is remembered, and the permission
 * outcome is passed to it as toggle(true) when granted or toggle(false) when denied. Results from
 * the system are handed to PermissionHelper.handlePermissionResult, the same helper that made the
 * request.
 */
package com.belsania.kh.taskmanager.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.avrilapp.appskiller.R;
import com.belsania.kh.taskmanager.util.FabribUtil;

import base.BaseActivity;
import permission.PermissionCallback;
import permission.PermissionHelper;

public class CacheCleanerActivity extends BaseActivity {

    public interface ToggleListener {
        void toggle(boolean enabled);
    }

    /**
     * Only the most recently attached fragment implementing ToggleListener is kept; if none has
     * attached when the permission result arrives, the result is dropped.
     */
    private ToggleListener cleanerFragment;
    public static final String[] STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while dispatching a touch is swallowed and the event reported as
        // not consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof ToggleListener) {
            cleanerFragment = (ToggleListener) fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache_cleaner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FabribUtil.init(this);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.cache_cleaner));
        // Requested on every creation, recreation included; the outcome reaches the fragment only
        // through the two callbacks below.
        PermissionHelper.requestPermissions(this, STORAGE_PERMISSIONS, new PermissionCallback() {
            @Override
            public void onDenied() {
                if(cleanerFragment != null) {
                    cleanerFragment.toggle(false);
                }
            }

            @Override
            public void onGranted() {
                if(cleanerFragment != null) {
                    cleanerFragment.toggle(true);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }
}
