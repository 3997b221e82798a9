/*
 * Holds note text and a note type, both set once; the copy constructor lets Maneuver keep its own
 * note objects.
 */
package com.solviren.platformservices;

public class ManeuverNote {

    private String mNote;
    private String mNoteType;

    public ManeuverNote(ManeuverNote from) {
        this(from.getNote(), from.getNoteType());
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
