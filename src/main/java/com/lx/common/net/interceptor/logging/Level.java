package com.lx.common.net.interceptor.logging;

/**
 * Each level logs everything the level before it does, plus more.
 */
public enum Level {
    NONE,       //No logs.

    BASIC,      //Logs request and result lines.

    HEADERS,    //Logs request and result lines and their respective headers.

    BODY        //Logs request and result lines and their respective headers and bodies (if present).
}
