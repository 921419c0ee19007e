package com.pelvora.milagro.MagtekPayment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Hex conversion and BER-TLV parsing of the EMV data the card reader sends.
 */
public class TLVParser {

    /**
     * "9F2701" gives {0x9F, 0x27, 0x01}. Spaces are ignored; null gives an empty array.
     */
    public static byte[] getByteArrayFromHexString(String hex) {
        String clean = hex == null ? "" : hex.replace(" ", "");
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(clean.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Upper-case hex without separators; null gives "".
     */
    public static String getHexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                builder.append(String.format(Locale.US, "%02X", b & 0xFF));
            }
        }
        return builder.toString();
    }

    /**
     * The bytes from offset up to the end or the first zero byte, read as ASCII text.
     */
    public static String getTextString(byte[] data, int offset) {
        if (data == null || offset >= data.length) {
            return "";
        }
        int end = offset;
        while (end < data.length && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset, StandardCharsets.US_ASCII);
    }

    /**
     * Every TLV in the data, in order, as maps with "tag" and "value" (upper-case hex), "len"
     * (value length in bytes) and "parent" (tag of the enclosing container, parentTag at the top).
     * A constructed tag has the value "[Container]" and is followed by its own TLVs. With
     * hasSizeHeader the data starts with a 2-byte length, which is skipped. Parsing stops at a TLV
     * that runs past the end of the data.
     */
    public static List<HashMap<String, String>> parseEMVData(byte[] data, boolean hasSizeHeader, String parentTag) {
        List<HashMap<String, String>> result = new ArrayList<>();
        int i = hasSizeHeader ? 2 : 0;
        while (data != null && i < data.length) {
            if (data[i] == 0x00 || data[i] == (byte) 0xFF) {
                i++; // padding between TLVs
                continue;
            }
            int tagStart = i;
            boolean constructed = (data[i] & 0x20) != 0;
            if ((data[i++] & 0x1F) == 0x1F) {
                // multi-byte tag: more bytes follow while bit 8 is set
                while (i < data.length && (data[i++] & 0x80) != 0) {
                }
            }
            String tag = getHexString(Arrays.copyOfRange(data, tagStart, i));
            if (i >= data.length) {
                break;
            }
            int length = data[i++] & 0xFF;
            if ((length & 0x80) != 0) {
                int lengthBytes = length & 0x7F;
                length = 0;
                for (int k = 0; k < lengthBytes && i < data.length; k++) {
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            }
            if (i + length > data.length) {
                break;
            }
            byte[] value = Arrays.copyOfRange(data, i, i + length);
            i += length;

            HashMap<String, String> item = new HashMap<>();
            item.put("tag", tag);
            item.put("len", String.valueOf(length));
            item.put("value", constructed ? "[Container]" : getHexString(value));
            item.put("parent", parentTag);
            result.add(item);
            if (constructed) {
                result.addAll(parseEMVData(value, false, tag));
            }
        }
        return result;
    }

    /**
     * The value of the first TLV with this tag (any letter case), or "" when there is none.
     */
    public static String getTagValue(List<HashMap<String, String>> tlvList, String tag) {
        if (tlvList != null) {
            for (HashMap<String, String> item : tlvList) {
                if (tag.equalsIgnoreCase(item.get("tag"))) {
                    return item.get("value");
                }
            }
        }
        return "";
    }
}
