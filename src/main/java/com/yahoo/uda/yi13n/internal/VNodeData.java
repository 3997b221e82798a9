/*
 * Carries a file name and an integer event code as final fields of a DataCapsuleBase.
 */
package com.yahoo.uda.yi13n.internal;

public class VNodeData extends DataCapsuleBase{
    public final String fileName;
    public final int event;
    public VNodeData(String fileName,int event)
    {
        this.fileName = fileName;
        this.event = event;
    }
}
