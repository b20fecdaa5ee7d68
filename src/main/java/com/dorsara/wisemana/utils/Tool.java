/*
 * Strips HTML down to text with three regex passes.
 */
package com.dorsara.wisemana.utils;

/**
 * 文本工具
 */
public class Tool {

    /**
     * 去掉 html 的 script、style 块和所有标签，只留文字
     */
    public static String delHTMLTag(String htmlStr) {
        // The blocks go first so their bodies vanish too; (?is) ignores case and lets . span
        // lines.
        htmlStr = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        htmlStr = htmlStr.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        htmlStr = htmlStr.replaceAll("<[^>]+>", "");
        return htmlStr.trim();
    }
}
