package com.pelvora.milagro.PaxPayment;

/**
 * Reads single values out of the XML-like ExtData text the terminal returns, e.g.
 * findXMl("&lt;PLEntryMode&gt;1&lt;/PLEntryMode&gt;", "PLEntryMode") gives "1".
 */
public class UtilXML {

    /**
     * The text between the first &lt;tag&gt; and the following &lt;/tag&gt;; "" when the data is
     * null or the tag is absent.
     */
    public static String findXMl(String data, String tag) {
        if (data == null) {
            return "";
        }
        int start = data.indexOf("<" + tag + ">");
        if (start < 0) {
            return "";
        }
        start += tag.length() + 2;
        int end = data.indexOf("</" + tag + ">", start);
        return end < 0 ? "" : data.substring(start, end);
    }
}
