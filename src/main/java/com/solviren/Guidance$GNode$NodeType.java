/*
 * Enumerates the five node kinds a GNode can carry in its type field, each paired with the wire
 * number from 0 to 4 that GNode writes and reads. getNumber gives a constant's number,
 * valueOf(int) maps it back, and internalGetValueMap returns the map created once in the static
 * block.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Guidance$GNode$NodeType
     implements EnumLite
{
    NODE_STREET(0, 0),
    NODE_RAIL(1, 1),
    NODE_BUS(2, 2),
    NODE_EGRESS(3, 3),
    NODE_EXIT(4, 4);

	public static final int NODE_BUS_VALUE = 2;
	public static final int NODE_EGRESS_VALUE = 3;
	public static final int NODE_EXIT_VALUE = 4;
	public static final int NODE_RAIL_VALUE = 1;
	public static final int NODE_STREET_VALUE = 0;
	private static EnumLiteMap<Guidance$GNode$NodeType> internalValueMap;
	private final int value;

	/**
	 * The index argument is ignored and only value is stored, so getNumber and valueOf depend
	 * solely on the second argument.
	 */
	private Guidance$GNode$NodeType(int index, int value)
    {
        this.value = value;
    }

    static
    {
        internalValueMap = new Guidance$GNode$NodeType$1();
    }

    public static EnumLiteMap<Guidance$GNode$NodeType> internalGetValueMap()
    {
        return internalValueMap;
    }

    public final int getNumber()
    {
        return value;
    }

    /**
     * Numbers outside 0 to 4 fall through to null; for example, valueOf(5) returns null, so
     * callers must check the result before using it.
     */
    public static Guidance$GNode$NodeType valueOf(int value)
    {
        switch (value)
        {
        case 0:
            return NODE_STREET;

        case 1:
            return NODE_RAIL;

        case 2:
            return NODE_BUS;

        case 3:
            return NODE_EGRESS;

        case 4:
            return NODE_EXIT;
        }
        return null;
    }

}
