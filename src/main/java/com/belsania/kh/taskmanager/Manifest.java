/*
 * Holds permission name strings as constants so other code can refer to them without repeating the
 * literals.
 */
package com.belsania.kh.taskmanager;

public final class Manifest {
    public static final class permission {
        public static final String DELETE_CACHE_FILES = "android.permission.DELETE_CACHE_FILES";
        public static final String CLEAR_APP_USER_DATA = "android.permission.CLEAR_APP_USER_DATA";
        public static final String C2D_MESSAGE = "com.avrilapp.appskiller.permission.C2D_MESSAGE";
    }
}
