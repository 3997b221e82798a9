package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.geometry.Matrix4x4;
import com.solviren.android.style.LineStyle;

import java.util.List;

/**
 * Implements the rendering of selected routes on the map.
 */
public class GlRouteHighlight {
    private final Matrix4x4 mTmpTransform = new Matrix4x4();
    private final float[] mTmpResult = new float[16];

    /**
     * Configure the render state and draw a list of primitives.
     */
    private void drawArrayPrimitives(SceneState state, List<ArrayPrimitive> primitives) {
        for (ArrayPrimitive primitive : primitives) {
            setDrawProperties(primitive.getStyle(), state);
            GLES20.glDrawArrays(primitive.getMode(), primitive.getFirst(), primitive.getCount());
        }
    }

    private void setDrawProperties(LineStyle style, SceneState state) {
        TextureLoader.LoadedTexture texture = style.getTexture();
        // A textured style whose texture failed to load falls back to its solid color.
        if (!style.isTextured() || !texture.valid) {
            // Set line color.
            GLES20.glUniform1i(state.m_isTexturedLoc, 0);
            GLES20.glUniform4f(state.m_colorLoc,
                    style.getColor().r,
                    style.getColor().g,
                    style.getColor().b,
                    style.getColor().a);
        } else {
            // Set texture.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.id);
            GLES20.glUniform1i(state.m_textureSamplerLoc, 0); //set texture as sampler
            GLES20.glUniform1i(state.m_isTexturedLoc, 1); //is textured
        }

        GLES20.glUniform1i(state.m_isOnewayLoc, 0);
        float width = style.getWidth();
        // Line width scaling is a percentage; for example a width of 8 at 150 gives 12.
        width *= state.m_lineWidthScaling / 100.f;
        GLES20.glUniform1i(state.m_useOffsetsLoc, 1);
        GLES20.glUniform1f(state.m_widthLoc, width);
        // A fragment is kept only where the draw priority exceeds the stored stencil value, and
        // the stencil op in draw then writes the priority, so lower or equal priorities never
        // overdraw a higher one.
        GLES20.glStencilFunc(GLES20.GL_GREATER, style.getDrawPriority(), 0xFFFFFFFF);

        // Blending is only switched on here and is switched off once after all primitives in draw,
        // so one translucent primitive leaves blending on for the rest.
        if (style.getColor().a != 1.0f) {
            GLES20.glEnable(GLES20.GL_BLEND);
        }
    }

    /**
     * Set the vertex attribute locations for a vertex array of uncompressed buffer including an
     * offset attribute.
     */
    private void setUncompressedTempVertexBufferAttributes(SceneState state) {
        // y-up

        //position
        GLES20.glVertexAttribPointer(state.m_vertexAttribute, 2, GLES20.GL_FLOAT, false, 20, 0);
        GLES20.glEnableVertexAttribArray(state.m_vertexAttribute);

        //offset
        GLES20.glVertexAttribPointer(state.m_offsetAttribute, 2, GLES20.GL_SHORT, false, 20, 8);
        GLES20.glEnableVertexAttribArray(state.m_offsetAttribute);

        //texture (u,v0, v1, tx)
        GLES20.glVertexAttribPointer(state.m_textureAttribute, 2, GLES20.GL_FLOAT, false, 20, 12);
        GLES20.glEnableVertexAttribArray(state.m_textureAttribute);
    }

    public void draw(SceneState state, int vbo, List<ArrayPrimitive> primitives, Matrix4x4 transformation) {
        // Multiply the transformation matrix with the PVM matrix and pass the combined
        // transformation matrix to the shader.
        mTmpTransform.set(state.m_pvmMatrix);
        // The primitives' own transformation is applied before the PVM, so vertices are in the
        // route's local frame.
        mTmpTransform.postMultiply(transformation);
        mTmpTransform.getIntoFloatArray(mTmpResult);
        GLES20.glUniformMatrix4fv(state.m_pvmMatrixAttribute, 1, false, mTmpResult, 0);

        // Bind the vertex buffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo);

        // Set vertex attribute locations.
        setUncompressedTempVertexBufferAttributes(state);

        // Configure the stencil options.
        GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_REPLACE, GLES20.GL_REPLACE);
        GLES20.glEnable(GLES20.GL_STENCIL_TEST);

        // Draw primitives.
        drawArrayPrimitives(state, primitives);

        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);
    }

    /**
     * Uploads the whole buffer and leaves it bound to GL_ARRAY_BUFFER.
     */
    public void updateVbo(TempVertexBufferObject vertexBufferObject) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferObject.getName());
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                vertexBufferObject.getSize(),
                vertexBufferObject.getBuffer(),
                GLES20.GL_STATIC_DRAW);
    }
}
