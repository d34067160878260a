package com.belsania.kh.taskmanager.model.entries;

/**
 * A battery health status from the battery broadcast, with its text and the color resource it is
 * shown in.
 */
public class BatteryHealth {
    /**
     * The status is set but never read back; only text and color are.
     */
    private int mStatus;
    /**
     * A color resource id, not a resolved color value.
     */
    private int mColor;
    private String mHealth;

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public String getHealth() {
        return mHealth;
    }

    public void setHealth(String health) {
        mHealth = health;
    }
}
