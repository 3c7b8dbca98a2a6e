/*
 * Turns list tags met by Html.fromHtml into plain text: each opening li starts a new tab-indented
 * bullet line, and a closing ul ends the list with a line break.
 */
package com.selravia.myphonemate.util;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class UlTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("ul") && !opening) {
            output.append("\n");
        }
        if (tag.equals("li") && opening) {
            output.append("\n\t• ");
        }
    }
}
