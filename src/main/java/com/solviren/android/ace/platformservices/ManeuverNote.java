/*
 * Immutable pair of a note text and a note type, with a copy constructor used when maneuvers copy
 * their notes.
 */
package com.solviren.android.ace.platformservices;

public class ManeuverNote {

    private final String mNote;
    private final String mNoteType;

    public ManeuverNote(String note, String noteType) {
        mNote = note;
        mNoteType = noteType;
    }

    public ManeuverNote(ManeuverNote other) {
        this(other.getNote(), other.getNoteType());
    }

    public String getNote() {
        return mNote;
    }

    public String getNoteType() {
        return mNoteType;
    }
}
