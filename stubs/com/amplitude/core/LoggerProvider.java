// Stand-in for the Amplitude analytics SDK (not served): supplies the SDK's logger.
package com.amplitude.core;

public interface LoggerProvider {
}
