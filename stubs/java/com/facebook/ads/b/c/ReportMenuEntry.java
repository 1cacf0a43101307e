// Stand-in for the ad SDK's ad reporting menu entry (ad network not available here).
package com.facebook.ads.b.c;

import java.util.ArrayList;
import java.util.List;

public class ReportMenuEntry {
    private final String key;
    private final String text;
    private final String header;
    private final ReportMenuEntry parent;
    private final List<ReportMenuEntry> children = new ArrayList<>();

    public ReportMenuEntry(String key, String text, String header, ReportMenuEntry parent) {
        this.key = key;
        this.text = text;
        this.header = header;
        this.parent = parent;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public String getHeader() {
        return header;
    }

    public List<ReportMenuEntry> getChildren() {
        return children;
    }

    public ReportMenuEntry getParent() {
        return parent;
    }
}
