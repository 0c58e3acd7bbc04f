/*
 * Public mutable fields hold the selected text and its start and end offsets.
 */
package com.mirovia.chat.expose.net.entity;

public class SelectionInfo {
    public String mSelectionContent;
    public int mStart;
    public int mEnd;
}
