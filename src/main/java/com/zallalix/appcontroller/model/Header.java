/*
 * Holds a title and a subtitle, each paired with a format string. Both pairs are set through
 * setters, or the title pair can be set through the constructor.
 */
package com.zallalix.appcontroller.model;

public class Header{
    private String formatTitle;
    private String title;
    private String formatSubtitle;
    private String subtitle;

    public Header(){

    }

    /**
     * The title comes first in the arguments but formatTitle is assigned first. Both subtitle
     * fields stay null until their setters run.
     */
    public Header(String title, String formatTitle){
        this.formatTitle = formatTitle;
        this.title = title;
    }

    public String getFormatSubtitle(){
        return formatSubtitle;
    }

    public String getFormatTitle(){
        return formatTitle;
    }

    public String getSubtitle(){
        return subtitle;
    }

    public String getTitle(){
        return title;
    }

    public void setFormatSubtitle(String formatSubtitle){
        this.formatSubtitle = formatSubtitle;
    }

    public void setFormatTitle(String formatTitle){
        this.formatTitle = formatTitle;
    }

    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }

    public void setTitle(String title){
        this.title = title;
    }

    @Override
    public String toString(){
        // A null field prints as null inside its quotes.
        return "Header{" + "formatTitle='" + formatTitle + '\'' + ", title='" + title + '\'' + ", formatSubtitle='"
            + formatSubtitle + '\'' + ", subtitle='" + subtitle + '\'' + '}';
    }
}
