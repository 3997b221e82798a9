package com.yahoo.uda.yi13n;

import com.yahoo.uda.yi13n.internal.KeyValueContainer;

/**
 * Key-values describing a link click, sent with its event as "ci".
 */
public class ClickInfo extends KeyValueContainer {
}
