/*
 * Holds a URL String and a body String. Implementing Serializable lets an instance pass through
 * Java serialization, since both fields are Strings, which serialize too.
 */
package com.rallarex.doublecircleclock.model;

import java.io.Serializable;

public class JobPostModel implements Serializable {
    private String postUrl;
    private String postBody;

    public String getPostBody() {
        return postBody;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostBody(String postBody) {
        this.postBody = postBody;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
