/*
 * Collects one CharMetrics per glyph, appended in order through addCharacter, and keeps running
 * totals so a string's width and height can be read without walking the list. FreeType returns an
 * empty instance when no native font is set up.
 */
package com.solviren.android.fonts;

import java.util.ArrayList;
import java.util.List;

public class StringMetrics 
{
	private ArrayList<CharMetrics> m_characters = new ArrayList<CharMetrics>();
	private float m_total_length = 0;
	private float m_end_overflow = 0;
	private float m_max_ascent = 0;
	private float m_max_descent = 0;
	private float m_line_height = 0;
	
	public StringMetrics()
	{
		m_line_height = 0;
	}
	
	public StringMetrics(float line_height)
	{
		m_line_height = line_height;
	}
	
	/**
	 * Copies the arguments into a new CharMetrics. Length and overflow are overwritten by each
	 * call, so they describe only the last glyph added.
	 */
	public void addCharacter(float x, float horizontal_bearing_x, float advance,
								  float kern, float width, float ascent,
								  float descent, float x1, float y1,
								  float x2, float y2, float extra_space,
								  int page)
	{
		CharMetrics cm = new CharMetrics();
		
		cm.horizontal_bearing_x = horizontal_bearing_x;
		cm.advance				= advance;
		cm.kern					= kern;
		cm.width				= width;	
		cm.ascent				= ascent;	
		cm.descent				= descent;
		cm.extra_space			= extra_space;
		cm.x					= x;
		cm.x1					= x1;
		cm.y1					= y1;
		cm.x2					= x2;
		cm.y2					= y2;
		cm.pageID				= page;

		m_characters.add(cm);
		
		// Length ends at the last character; ascent and descent keep the largest seen
		m_total_length = cm.x + cm.advance;
		// This is the trailing space the last advance leaves past its visible width. E.g. x 40,
		// advance 10 and width 8 give length 50, overflow 2 and textLength 48.
		m_end_overflow = cm.advance - cm.width;
		
		if (cm.ascent > m_max_ascent) m_max_ascent = cm.ascent;
		if (cm.descent > m_max_descent) m_max_descent = cm.descent;
	}
	
	public List<CharMetrics> getCharacters()
	{
		return m_characters;
	}
	
	public float getLineHeight()
	{
		return m_line_height;
	}
	
	public float getMaxAscent()
	{
		return m_max_ascent;
	}
	
	public float getMaxDescent()
	{
		return m_max_descent;
	}
	
	public void setLineHeight(float line_height)
	{
		m_line_height = line_height;
	}
	
	public float textHeight()
	{
		return m_max_ascent + m_max_descent;
	}
	
	public float textLength()
	{
		return m_total_length - m_end_overflow;
	}
}
