/*
 * Holds the mod identifier, the config file name and a logger named after that identifier; it
 * cannot be instantiated.
 */
package com.dorlanex.merric;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Dorlanex {
    public static final String MOD_ID = "dorlanex";
    public static final String CONFIG_FILE_NAME = "clientarmortrims.json";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private Dorlanex() {
    }
}
