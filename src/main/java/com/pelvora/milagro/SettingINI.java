package com.pelvora.milagro;

import android.util.Log;

import com.pax.poslink.CommSetting;
import com.pax.poslink.LogSetting;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Reads and writes the POSLink settings file (setting.ini): a [COMMUNICATE] section with the
 * terminal connection and a [LOG] section with the POSLink log settings, one key=value per line.
 */
public class SettingINI {

    private static final String SECTION_COMM = "COMMUNICATE";
    private static final String SECTION_LOG = "LOG";

    /**
     * A CommSetting filled with the values the file holds; keys the file lacks (or a missing file)
     * leave the CommSetting's own values.
     */
    public static CommSetting getCommSettingFromFile(String fileName) {
        CommSetting commSetting = new CommSetting();
        Map<String, String> comm = read(fileName).get(SECTION_COMM);
        if (comm != null) {
            BiConsumer<String, Consumer<String>> apply = (key, setter) -> {
                if (comm.containsKey(key)) {
                    setter.accept(comm.get(key));
                }
            };
            apply.accept("CommType", commSetting::setType);
            apply.accept("TimeOut", commSetting::setTimeOut);
            apply.accept("SerialPort", commSetting::setSerialPort);
            apply.accept("BaudRate", commSetting::setBaudRate);
            apply.accept("DestIP", commSetting::setDestIP);
            apply.accept("DestPort", commSetting::setDestPort);
            apply.accept("MacAddr", commSetting::setMacAddr);
            apply.accept("EnableProxy", value -> commSetting.setEnableProxy("Y".equalsIgnoreCase(value)));
        }
        return commSetting;
    }

    /**
     * Applies the [LOG] section to LogSetting. False when the file or the section is missing, so
     * nothing was loaded.
     */
    public static boolean loadSettingFromFile(String fileName) {
        Map<String, String> log = read(fileName).get(SECTION_LOG);
        if (log == null) {
            return false;
        }
        LogSetting.setLogMode("Y".equalsIgnoreCase(log.get("LogMode")));
        if (log.containsKey("LogLevel")) {
            LogSetting.setLevel(log.get("LogLevel"));
        }
        if (log.containsKey("LogFilePath")) {
            LogSetting.setOutputPath(log.get("LogFilePath"));
        }
        return true;
    }

    /**
     * Writes LogSetting's current values as the [LOG] section; other sections are kept.
     */
    public static void saveLogSettingToFile(String fileName) {
        Map<String, Map<String, String>> ini = read(fileName);
        Map<String, String> log = new LinkedHashMap<>();
        log.put("LogMode", LogSetting.getLogMode() ? "Y" : "N");
        log.put("LogLevel", LogSetting.getLevel());
        log.put("LogFilePath", LogSetting.getOutputPath());
        ini.put(SECTION_LOG, log);
        try (FileWriter writer = new FileWriter(fileName)) {
            for (Map.Entry<String, Map<String, String>> section : ini.entrySet()) {
                writer.write("[" + section.getKey() + "]\n");
                for (Map.Entry<String, String> entry : section.getValue().entrySet()) {
                    writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
                }
            }
        } catch (IOException e) {
            Log.e("SettingINI", "cannot write " + fileName, e);
        }
    }

    /**
     * Sections by name, keys in file order; empty when the file does not exist or cannot be read.
     * Lines starting with ; or # are comments.
     */
    private static Map<String, Map<String, String>> read(String fileName) {
        Map<String, Map<String, String>> ini = new LinkedHashMap<>();
        if (!new File(fileName).exists()) {
            return ini;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(fileName))) {
            Map<String, String> section = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = new LinkedHashMap<>();
                    ini.put(line.substring(1, line.length() - 1).trim(), section);
                } else if (section != null && line.contains("=") && !line.startsWith(";") && !line.startsWith("#")) {
                    int split = line.indexOf('=');
                    section.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
                }
            }
        } catch (IOException e) {
            Log.e("SettingINI", "cannot read " + fileName, e);
        }
        return ini;
    }
}
