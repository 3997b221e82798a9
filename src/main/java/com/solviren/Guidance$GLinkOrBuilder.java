/*
 * Read-only accessor contract for the link message: each singular field has a getter plus a
 * has-method reporting presence, and the repeated exits and name indices each have a list getter,
 * an indexed getter and a count. Guidance$GLink implements it by reading its fields and presence
 * bits.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface Guidance$GLinkOrBuilder extends MessageLiteOrBuilder {
    int getAttributes();

    int getBeginNode();

    int getBeginTurnDir();

    Guidance$GLink$AutoUse getDriveability();

    int getEndNode();

    int getEndTurnDir();

    Guidance$GExit getExit(int i);

    int getExitCount();

    List<Guidance$GExit> getExitList();

    float getLength();

    int getLinkId();

    int getNameIndex(int i);

    int getNameIndexCount();

    List<Integer> getNameIndexList();

    int getShapeCount();

    int getShapeIndex();

    float getSpeed();

    int getSpeedLimit();

    Guidance$GLink$LinkType getType();

    boolean hasAttributes();

    boolean hasBeginNode();

    boolean hasBeginTurnDir();

    boolean hasDriveability();

    boolean hasEndNode();

    boolean hasEndTurnDir();

    boolean hasLength();

    boolean hasLinkId();

    boolean hasShapeCount();

    boolean hasShapeIndex();

    boolean hasSpeed();

    boolean hasSpeedLimit();

    boolean hasType();
}
