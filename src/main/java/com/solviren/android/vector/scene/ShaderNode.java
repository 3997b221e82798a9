/*
 * Compiles a vertex and a fragment shader read from raw resources, links them into a GL program,
 * and looks up the vtxPos attribute and pvmMatrix uniform locations. During draw it binds the
 * program, publishes its locations into the shared SceneState through setLocations, uploads the
 * scene's projection-view-model matrix and then draws each child with that state. Children
 * therefore read attribute and uniform locations from SceneState, not from this node. Subclasses
 * look up further locations after the super constructor and extend setLocations. Construction
 * calls GL, so it needs a current GL context on the calling thread.
 */
package com.solviren.android.vector.scene;

import android.content.Context;
import android.opengl.GLES20;

import com.solviren.android.commoncore.log.L;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShaderNode extends SceneNode {
	/**
	 * Location of the vtxPos attribute, or -1 if the linked program lacks it; copied into
	 * SceneState.mVertexAttribute before any child draws.
	 */
	protected int mVtxPosLoc;

	protected int mPvmMatrixLoc;

	/**
	 * Scratch 4x4 matrix of 16 floats that every draw call reuses when uploading the pvm matrix.
	 */
	protected float[] mTempResult;

	/**
	 * Program handle: 0 when never created or when linking failed, and -1 after destroy, so draw
	 * treats any value <= 0 as unusable.
	 */
	protected int mProgram;

	/**
	 * Creates no program, so draw logs an error and draws nothing unless a subclass sets mProgram.
	 */
	public ShaderNode() {
		super();
		mProgram = 0;
		mTempResult = new float[16];
	}

	public ShaderNode(Context context, int iVertexShaderId,
			int iFragmentShaderId) {
		int vshd;
		int fshd;
		L.d("Vertex Shader" + context.getResources().getResourceName(iVertexShaderId));
		vshd = loadShader(GLES20.GL_VERTEX_SHADER, readTextFileFromRawResource(
				context, iVertexShaderId));
		L.d("Fragment shader" + context.getResources().getResourceName(iFragmentShaderId));
		fshd = loadShader(GLES20.GL_FRAGMENT_SHADER,
				readTextFileFromRawResource(context, iFragmentShaderId));
		// Both shaders are compiled before the program is created; if either fails, loadShader
		// throws before any program exists.
		mProgram = GLES20.glCreateProgram();
		if (mProgram != 0) {
			GLES20.glAttachShader(mProgram, vshd);
			GLES20.glAttachShader(mProgram, fshd);
			GLES20.glLinkProgram(mProgram);
			final int[] linkStatus = new int[1];
			GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, linkStatus,
					0);

			// On link failure the program is deleted and the handle reset before throwing, so no
			// half-built program handle is kept.
			if (linkStatus[0] == 0) {
				L.e("SHADERS", "Could not link shaders "	+ linkStatus[0]);
				L.e("SHADERS", GLES20.glGetProgramInfoLog(mProgram));

				GLES20.glDeleteProgram(mProgram);
				mProgram = 0;
				throw new RuntimeException("Error linking shader program.");
			}

			GLES20.glUseProgram(mProgram);
		} else {
			L.e("error creating shader program");
			throw new RuntimeException("Error creating shader program.");
		}

		// get uniform positions from shader
		mVtxPosLoc = getAttributeLocation("vtxPos");
		mPvmMatrixLoc = getUniformLocation("pvmMatrix");

		mTempResult = new float[16];
	}

	/**
	 * The shaderId parameter holds the shader source text, not an id. A compile failure logs the
	 * info log, deletes the shader and throws, the same exception as when glCreateShader returns
	 * 0.
	 */
	private int loadShader(int type, String shaderId) {
		int shader = GLES20.glCreateShader(type);

		if (shader != 0) {
			GLES20.glShaderSource(shader, shaderId);
			GLES20.glCompileShader(shader);
			final int[] compiled = new int[1];
			GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
			if (compiled[0] == 0) {
				L.e("Error compiling shader: "
						+ GLES20.glGetShaderInfoLog(shader));
				GLES20.glDeleteShader(shader);
				shader = 0;
			}
		}

		if (shader == 0) {
			throw new RuntimeException("Error creating shader.");
		}

		return shader;
	}

	/**
	 * Rejoins the lines with '\n' so the GLSL line structure survives; an IOException makes it
	 * return null instead of partial text.
	 */
	private static String readTextFileFromRawResource(
			final Context context, final int resourceId) {
		final InputStream inputStream = context.getResources()
				.openRawResource(resourceId);
		final InputStreamReader inputStreamReader = new InputStreamReader(
				inputStream);
		final BufferedReader bufferedReader = new BufferedReader(
				inputStreamReader);

		String nextLine;
		final StringBuilder body = new StringBuilder();

		try {
			while ((nextLine = bufferedReader.readLine()) != null) {
				body.append(nextLine);
				body.append('\n');
			}
		} catch (IOException e) {
			return null;
		}

		return body.toString();
	}

	@Override
	public void destroy() {
		// The guard plus the -1 marker make a second destroy call a no-op.
		if (mProgram > 0) {
			GLES20.glDeleteProgram(mProgram);
			mProgram = -1;
		}
	}

	@Override
	public void draw(SceneState sceneState) {

		if (mProgram <= 0) {
			L.e("Invalid GL program");
			return;
		}

		// With no children nothing is drawn, so the program is not even bound.
		if (mChildren.size() == 0)
			return;

		GLES20.glUseProgram(mProgram);

		// Must come before the matrix upload, which reads sceneState.mPvmMatrixAttribute set here.
		setLocations(sceneState);

		sceneState.mPvmMatrix.getIntoFloatArray(mTempResult);

		// update matrix uniform
		GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, mTempResult,
				0);
		for (SceneNode node : mChildren) {
			node.draw(sceneState);
		}

	}

	protected int getAttributeLocation(String attributeName) {
		int loc = GLES20.glGetAttribLocation(mProgram, attributeName);

		if (loc < 0) {
			L.e("SHADER ATTRIBUTE"," " + attributeName + " not found = " + loc);
		}

		return loc;
	}

	protected int getUniformLocation(String uniformName) {
		int loc = GLES20.glGetUniformLocation(mProgram, uniformName);
		if (loc < 0) {
			L.e("SHADER UNIFORM"," " + uniformName + " not found = " + loc);
		}
		return loc;
	}

	// called before children drawn in draw() method
	protected void setLocations(SceneState sceneState) {
		// Overwrites whatever the previously drawn shader node left in SceneState; subclasses call
		// super first and then add their own slots.
		sceneState.mVertexAttribute = mVtxPosLoc;
		sceneState.mPvmMatrixAttribute = mPvmMatrixLoc;
	}
}
