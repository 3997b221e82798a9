/*
 * Immutable pair of a note text and its type string, with a copy constructor that Maneuver uses
 * when it copies its note list.
 */
package com.solviren.android.platformservices;

public class ManeuverNote {
    private final String mNote;
    private final String mNoteType;

    public ManeuverNote(ManeuverNote maneuverNote) {
        this(maneuverNote.getNote(), maneuverNote.getNoteType());
    }

    public ManeuverNote(String note, String noteType) {
        mNote = note;
        mNoteType = noteType;
    }


    public String getNote() {
        return mNote;
    }


    public String getNoteType() {
        return mNoteType;
    }
}
