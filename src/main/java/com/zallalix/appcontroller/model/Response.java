package com.zallalix.appcontroller.model;

/**
 * Envelope of the configuration data.
 */
public class Response{
    private Body responseBody;

    /**
     * Null when the data holds no body; nothing here sets a default.
     */
    public Body getResponseBody(){
        return responseBody;
    }
}
