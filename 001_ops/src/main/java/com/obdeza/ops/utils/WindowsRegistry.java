package com.obdeza.ops.utils;

import java.io.IOException;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowsRegistry{
    private static final Logger log = LoggerFactory.getLogger(WindowsRegistry.class);

    /**
     * GUID of the installer's uninstall key, used only to build the registry path.
     */
    static final String OPS_PROJECT_ID = "{77d0c3dc-8cdb-43b9-b987-94181308a33a}";

    public static final int REG_SUCCESS = 0;

    /**
     * Queries the 64-bit view first and tries the 32-bit view only when that query exits non-zero.
     * Output lines are joined without separators before matching.
     */
    public String getLanguageValue () throws IOException, InterruptedException {
        String result = "";

        // Registry path of the OPS project installer
        String installerRegistryPath = "HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\" + OPS_PROJECT_ID;

        // First, we try to read the Language value from the 64 bit registry.
        Process proc = Runtime.getRuntime().exec("REG QUERY " + installerRegistryPath + " /v Language /reg:64");
        proc.waitFor();

        if (proc.exitValue() == REG_SUCCESS) {
            Scanner sc = new Scanner(proc.getInputStream());
            String str = "";
            while(sc.hasNextLine()) {
                str = sc.nextLine();
                result += str;
            }
        } else {
            // We try to read the Language value from the 32bit registry.
            proc = Runtime.getRuntime().exec("REG QUERY " + installerRegistryPath + " /v Language /reg:32");
            proc.waitFor();
            if (proc.exitValue() == REG_SUCCESS) {
                Scanner sc = new Scanner(proc.getInputStream());
                String str = "";
                while(sc.hasNextLine()) {
                    str = sc.nextLine();
                    result += str;
                }
            }
        }

        // Takes the digits after the first REG_SZ. If neither query succeeds or nothing matches,
        // the fixed default 1033 is returned.
        String regex = "REG_SZ\\s+(\\d+)"; // we use regex to select the value from the entire registry entry
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(result);
        if (matcher.find()) {
            String matchedValue = matcher.group(1);
            log.info("Matched value: " + matchedValue);
            return matchedValue;
        } else {
            log.info("No match found.");
            return "1033";
        }
    }

    /**
     * Reads USERNAME from the current user's volatile environment key. The path is quoted because
     * it contains a space. Returns an empty string when the query fails.
     */
    public String getCurrentLoggedInUserValue() throws IOException, InterruptedException {
        String loggedInUser = "";
        String registryValue = "";

        String installerRegistryPath = "HKCU\\Volatile Environment";

        //We get the logged in user from registry
        Process proc = Runtime.getRuntime().exec("REG QUERY \"" + installerRegistryPath + "\" /v USERNAME");
        proc.waitFor();

        if (proc.exitValue() == REG_SUCCESS) {
            Scanner sc = new Scanner(proc.getInputStream());
            String str = "";
            while(sc.hasNextLine()) {
                str = sc.nextLine();
                registryValue += str;
            }
        }

        // required regex to match the username value (within the registry)
        String regex = "REG_SZ\\s+(.*)";

        // Create a Pattern object
        Pattern pattern = Pattern.compile(regex);

        // Now create matcher object.
        Matcher matcher = pattern.matcher(registryValue);

        if (matcher.find()) {
            loggedInUser = matcher.group(1);
        }

        return loggedInUser;
    }
}
