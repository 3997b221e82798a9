/*
 * Holds the draw priority and visibility shared by rendered styles, both read from style
 * properties.
 */
package com.solviren.android.style;

import com.solviren.android.common.model.AbstractModel;

public class RenderStyle extends AbstractModel {
	private int drawPriority;
	private boolean display;
	
	public RenderStyle(){
		drawPriority = 0;
		display = true;
	}
	
	/**
	 * drawPriority defaults to 0 and addDrawPriority is added on top, so 5 plus 2 gives 7. display
	 * is false only for the exact value none. A non-integer priority throws NumberFormatException.
	 */
	public RenderStyle(StyleProperties props){
		if (props.containsKey("drawPriority")){
			drawPriority = Integer.parseInt(props.get("drawPriority"));
		} else {
			drawPriority = 0;
		}
		
		if (props.containsKey("addDrawPriority")){
			drawPriority += Integer.parseInt(props.get("addDrawPriority"));
		}
		
		if (props.containsKey("display")){
			display = (props.get("display").equals("none")) ? false : true;
		} else {
			display = true;
		}
	}
		
	public boolean getDisplay(){
		return display;
	}
	
	public int getDrawPriority(){
		return drawPriority;
	}
	
	public void setDrawPriority(int drawPriority){
		this.drawPriority = drawPriority;
	}
}
