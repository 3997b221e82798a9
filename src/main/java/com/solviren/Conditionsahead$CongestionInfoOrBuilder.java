/*
 * Declares read access to a congestion entry's seconds, length and severity, plus a presence check
 * for each.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Conditionsahead$CongestionInfoOrBuilder extends
		MessageLiteOrBuilder {
	float getLength();

	int getSeconds();

	Conditionsahead$CongestionInfo$Severity getSeverity();

	boolean hasLength();

	boolean hasSeconds();

	boolean hasSeverity();
}
