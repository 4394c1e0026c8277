/*
 * Turns plain text into HTML paragraphs and returns two fixed lists: the first ten articles and
 * four watermark images.
 */
package com.elnodor.image.nten.data;

import android.text.TextUtils;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.entity.DataModel;

import java.util.Arrays;
import java.util.List;

public class ContentFormatter {

    /**
     * Plain text as HTML: each non-blank line a paragraph, with its markup characters escaped.
     */
    public static String format(String text) {
        StringBuilder html = new StringBuilder();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                // Each line is trimmed and HTML-escaped, and blank lines are dropped. For example,
                // "a<b\n\n  c " becomes <p>a&lt;b</p><p>c</p>.
                html.append("<p>").append(TextUtils.htmlEncode(line.trim())).append("</p>");
            }
        }
        return html.toString();
    }

    public static List<DataModel> getTab3Data() {
        // Takes articles 0 to 9; subList throws if the file holds fewer than ten.
        return DataFactory.getArticles(0, 10);
    }

    public static List<Integer> getWatermarkList() {
        return Arrays.asList(R.mipmap.icon01, R.mipmap.icon02, R.mipmap.icon03, R.mipmap.icon04);
    }
}
