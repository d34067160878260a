/*
 * Callback reporting a checkbox's new checked state and its item position.
 */
package com.belsania.kh.taskmanager.util.listener;

/**
 * Checkbox state listener
 **/

public interface CheckListener {
    void onChecked(int position, boolean isChecked);
}
