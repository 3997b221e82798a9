// Stand-in for RevenueCat purchases (not served): how much the SDK logs.
package com.revenuecat.purchases;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
