/*
 * Settings screen that gives the action bar an Up button and a title. On first creation only, it
 * puts a SettingsFragment into the content area through the framework fragment manager. After
 * recreation the manager restores that fragment itself, so adding it again would stack a second
 * copy. Up closes the screen.
 */
package com.belsania.kh.taskmanager.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.avrilapp.appskiller.R;

import app.fragments.SettingsFragment;

/**
 * Settings screen hosting the framework SettingsFragment.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.settings));
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
