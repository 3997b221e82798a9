package com.solviren.android.fonts;

/**
 * Per-glyph layout values filled in by StringMetrics.addCharacter; pageID names the glyph texture
 * page.
 */
public class CharMetrics
{
	public float horizontal_bearing_x;
	public float advance;
	public float ascent;
	public float descent;				
	public float kern;					// Additional kerning
	public float width;
	public float extra_space;			// Extra space beyond visible pixels
	// Pen position (x) and texture coordinates of the glyph quad
	public float x, x1, y1, x2, y2;
	
	public int pageID;
}
