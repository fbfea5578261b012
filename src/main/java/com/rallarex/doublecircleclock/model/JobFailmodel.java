/*
 * Mutable pair of strings, both null until set; content keeps the body as an unparsed string.
 */
package com.rallarex.doublecircleclock.model;

/**
 * A post that failed, kept for retry: its URL and its body.
 */
public class JobFailmodel {
    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
