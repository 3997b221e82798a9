// Stand-in for the Amplitude analytics SDK (not served): the Android logger provider.
package com.amplitude.android.utilities;

import com.amplitude.core.LoggerProvider;

public class AndroidLoggerProvider implements LoggerProvider {
}
