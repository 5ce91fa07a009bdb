// Stand-in for the Adjust SDK (com.adjust.sdk) : LogLevel, the log level given to AdjustConfig.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE
}
