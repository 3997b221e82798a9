/*
 * Holds the settings for a circle overlay: its radius, stroke width, a fill flag, and a pixel
 * radius with a flag for using it. The constructor tags the overlay with the CIRCLE type so it can
 * be told apart from other overlays.
 */
package com.solviren.android.mapquest3d;

public class CircleOverlay extends Overlay 
{

	private float radius;
	private float width;	
	/**
	 * New circles are filled unless setFill(false) is called; the outer location halo calls it so
	 * that only an outline is drawn.
	 */
	private boolean fill = true;
	private boolean usePixels = false;
	private int pixelRadius = 0;

	public CircleOverlay(String _key) 
	{
		super(_key);
		type = OverlayType.CIRCLE;
	}

	@Override
	public void destroy() 
	{
		super.destroy();
	}

	public int getPixelRadius() {
		return pixelRadius;
	}

	public float getRadius() 
	{
		return radius;
	}

	public float getWidth() 
	{
		return width;
	}

	public boolean isFill() 
	{
		return fill;
	}

	public boolean isPixels()
	{
		return usePixels;
	}

	public void setFill(boolean fill) 
	{
		this.fill = fill;
	}

	public void setPixelRadius(int pixelRadius) {
		this.pixelRadius = pixelRadius;
	}

	public void setPixels(boolean usePixels) {
		this.usePixels = usePixels;
	}

	public void setRadius(float radius) 
	{
		this.radius = radius;
	}

	public void setWidth(float width) 
	{
		this.width = width;
	}	


}
