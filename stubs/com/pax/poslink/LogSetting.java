// Stand-in for PAX POSLink (LogSetting), written from the app's calls (MainApplication, SettingINI);
// not the vendor's code. The settings are only kept; the stand-in writes no log.
package com.pax.poslink;

public class LogSetting {
    public static class LOGLEVEL {
        public static final String DEBUG = "DEBUG";
    }

    private static boolean logMode;
    private static String level = "", outputPath = "";

    public static void setLogMode(boolean on) {
        logMode = on;
    }

    public static boolean getLogMode() {
        return logMode;
    }

    public static void setLevel(String value) {
        level = value;
    }

    public static String getLevel() {
        return level;
    }

    public static void setOutputPath(String path) {
        outputPath = path;
    }

    public static String getOutputPath() {
        return outputPath;
    }
}
