package com.belsania.kh.taskmanager.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * SDK levels map to their release names; levels the table leaves out read "Android".
 */
public class UtilVersionNameTest {

    @Test
    public void namesTheListedLevelsAndFallsBackForTheRest() {
        assertEquals("Jelly Bean", Util.getVersionSDKName(18));
        // Level 25 is not in the table, so it reads "Android".
        assertEquals("Android", Util.getVersionSDKName(25));
        assertEquals("Marshmallow", Util.getVersionSDKName(23));
    }
}
