/*
 * Compiles a vertex and a fragment shader from raw resources and links them into a GL program. The
 * program is wrapped as a scene node whose draw makes it current before drawing the children.
 * Before the children draw, setLocations writes the program's attribute and uniform locations into
 * the shared SceneState, where the children read them. The state's pvm matrix is then uploaded.
 * Subclasses extend setLocations to publish more locations. Every GL call here needs a current GL
 * context on the calling thread.
 */
package com.solviren.android.scene;

import android.content.Context;
import android.opengl.GLES20;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShaderNode extends SceneNode {
    private static final String LOG_TAG = "mq.scene.ShaderNode";

    protected int m_program;
    protected int m_vtxPosLoc;
    protected int m_pvmMatrixLoc;

    // temp used to avoid allocation during draw
    protected float[] m_tmpResult;

    /**
     * With m_program at 0, draw on this node returns at once.
     */
    public ShaderNode() {
        m_program = 0;
        m_tmpResult = new float[16];
    }

    /**
     * Throws RuntimeException if either shader fails to compile or if the program cannot be
     * created or linked; on a link failure the program is deleted first.
     */
    public ShaderNode(Context context, int vertexShaderResIdx, int fragmentShaderResIdx) {
        int vertexShader;
        int fragmentShader;

        String rvtx = context.getResources().getResourceName(vertexShaderResIdx);
        StringBuilder sb = new StringBuilder();
        sb.append("Vertex Shader");
        sb.append(rvtx);

        String resultVtx = readTextFileFromRawResource(context, vertexShaderResIdx);
        vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, resultVtx);

        String rfrag = context.getResources().getResourceName(fragmentShaderResIdx);
        sb = new StringBuilder();
        sb.append("Fragment shader");
        sb.append(rfrag);

        String resultFrag = readTextFileFromRawResource(context, fragmentShaderResIdx);
        fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, resultFrag);

        m_program = GLES20.glCreateProgram();
        if (m_program == 0) {
            throw new RuntimeException("Error creating shader program.");
        }

        GLES20.glAttachShader(m_program, vertexShader);
        GLES20.glAttachShader(m_program, fragmentShader);
        GLES20.glLinkProgram(m_program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(m_program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] == 0) {
            sb = new StringBuilder();
            sb.append("Could not link shaders ");
            sb.append(linkStatus[0]);
            String info = GLES20.glGetShaderInfoLog(m_program);

            GLES20.glDeleteProgram(m_program);
            m_program = 0;

            throw new RuntimeException("Error linking shader program.");
        }

        // The program is left current after construction, and its vtxPos attribute and pvmMatrix
        // uniform locations are cached for setLocations.
        GLES20.glUseProgram(m_program);

        m_vtxPosLoc = getAttributeLocation("vtxPos");

        m_pvmMatrixLoc = getUniformLocation("pvmMatrix");

        m_tmpResult = new float[16];
    }

    /**
     * Returns a compiled shader name, which is never 0; a failed compile deletes the shader, and
     * both failure paths end in the same RuntimeException.
     */
    private int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (0 != shader) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);

            if (0 == compiled[0]) {
                String errormsg = GLES20.glGetShaderInfoLog(shader);
                StringBuilder sb = new StringBuilder();
                sb.append("Error compiling shader: ");
                sb.append(errormsg);
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        } else {
            shader = 0;
        }

        if (0 == shader) {
            throw new RuntimeException("Error creating shader.");
        }

        return shader;
    }

    /**
     * Reads the resource line by line and ends every line, the last included, with a newline; an
     * IOException while reading yields null.
     */
    private static String readTextFileFromRawResource(final Context context, final int resourceId) {
        final InputStream inputStream = context.getResources().openRawResource(resourceId);
        final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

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

    /**
     * Only a positive program is deleted; setting -1 turns later destroy calls and draw into
     * no-ops.
     */
    public void destroy() {
        if (m_program > 0) {
            GLES20.glDeleteProgram(m_program);
            m_program = -1;
        }
    }

    public void draw(SceneState state) {
        // With no children, the glUseProgram call and the uniform upload are skipped as well.
        if (m_program <= 0 || m_children.size() == 0) {
            return;
        }

        GLES20.glUseProgram(m_program);
        // Must precede the matrix upload, because it sets state.m_pvmMatrixAttribute to this
        // program's pvmMatrix location.
        setLocations(state);

        state.m_pvmMatrix.getIntoFloatArray(m_tmpResult);
        GLES20.glUniformMatrix4fv(state.m_pvmMatrixAttribute, 1, false, m_tmpResult, 0);

        // Children draw with this program still current and with the locations left in state.
        for (SceneNode child : m_children) {
            child.draw(state);
        }
    }

    /**
     * Returns GL's location unchanged, which is -1 when the name is not an active attribute;
     * callers store it as is.
     */
    protected int getAttributeLocation(String attributeName) {
        int loc = GLES20.glGetAttribLocation(m_program, attributeName);
        if (loc < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(" ");
            sb.append(attributeName);
            sb.append(" not found = ");
            sb.append(loc);
        }

        return loc;
    }

    protected String getLogTag() {
        return LOG_TAG;
    }

    /**
     * As getAttributeLocation, but for uniforms; a missing uniform yields -1, and GL ignores
     * uniform uploads to location -1.
     */
    protected int getUniformLocation(String uniformName) {
        int loc = GLES20.glGetUniformLocation(m_program, uniformName);
        if (loc < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(" ");
            sb.append(uniformName);
            sb.append(" not found = ");
            sb.append(loc);
        }

        return loc;
    }

    /**
     * Subclass overrides call this so the base vertex and matrix locations are still published.
     */
    protected void setLocations(SceneState state) {
        state.m_vertexAttribute = m_vtxPosLoc;
        state.m_pvmMatrixAttribute = m_pvmMatrixLoc;
    }
}
