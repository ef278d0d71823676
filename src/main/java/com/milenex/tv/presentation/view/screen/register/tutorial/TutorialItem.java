/*
 * Fixed header and body text for one tutorial page; there are no setters, so both values, null
 * included, stay as constructed.
 */
package com.milenex.tv.presentation.view.screen.register.tutorial;

/**
 * Header and text of one tutorial page.
 */
public class TutorialItem {

    private String header;
    private String text;

    public TutorialItem(String header, String text) {
        this.header = header;
        this.text = text;
    }

    public String getHeader() {
        return header;
    }

    public String getText() {
        return text;
    }
}
