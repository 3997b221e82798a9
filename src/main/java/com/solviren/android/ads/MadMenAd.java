package com.solviren.android.ads;

/**
 * One ad as parsed by MadMenParser: its size, base URL and the HTML to show.
 */
public class MadMenAd {

	public String baseUrl;
	public String html;

	public int width;
	public int height;
}
