package com.pelvora.milagro.MagtekPayment;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * A language named by its ISO 639 code (2 or 3 letters, as the card reader sends them in a
 * language selection), with its English name.
 */
public class EMVLanguage {

    private final String name;

    private EMVLanguage(String name) {
        this.name = name;
    }

    /**
     * The language for the code bytes, e.g. "en" or "fra"; null when the code is unknown.
     */
    public static EMVLanguage GetLanguage(byte[] codeBytes) {
        if (codeBytes == null) {
            return null;
        }
        String code = new String(codeBytes, StandardCharsets.US_ASCII).trim().toLowerCase(Locale.US);
        // A 3-letter code is looked up through its 2-letter form, which every runtime can name.
        for (String twoLetter : Locale.getISOLanguages()) {
            if (code.length() == 3 && new Locale(twoLetter).getISO3Language().equals(code)) {
                code = twoLetter;
                break;
            }
        }
        String name = new Locale(code).getDisplayLanguage(Locale.ENGLISH);
        if (code.isEmpty() || name.isEmpty() || name.equalsIgnoreCase(code)) {
            return null;
        }
        return new EMVLanguage(name);
    }

    public String getName() {
        return name;
    }
}
