/*
 * Mutable S/T texture coordinate pair that defaults to (0, 0).
 */
package com.solviren.android.vector.scene;

public class TextureCoord {
	public float mS;
	public float mT;

	public TextureCoord() {
		mS = 0;
		mT = 0;
	}

	public TextureCoord(float setS, float setT) {
		mS = setS;
		mT = setT;
	}	
}
