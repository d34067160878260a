/*
 * Explicit intent that opens AdvanceBoostActivity from the given Context, carrying no extras.
 */
package com.belsania.kh.taskmanager.intent;

import android.content.Context;
import android.content.Intent;

import com.belsania.kh.taskmanager.ui.AdvanceBoostActivity;

public class AdvanceBoostIntent extends Intent {
    public AdvanceBoostIntent(Context packageContext) {
        super(packageContext, AdvanceBoostActivity.class);
    }
}
