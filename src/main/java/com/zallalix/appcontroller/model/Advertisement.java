package com.zallalix.appcontroller.model;

/**
 * A promoted app: its title, its store link (the package is the link's id parameter) and its
 * promotion period, "MM/dd/yyyy - MM/dd/yyyy".
 */
public class Advertisement{
    private String title;
    private String link;
    /**
     * Kept as text; parsing the two dates of the period is up to the reader.
     */
    private String expire;

    public String getTitle(){
        return title;
    }

    public String getLink(){
        return link;
    }

    public String getExpire(){
        return expire;
    }
}
