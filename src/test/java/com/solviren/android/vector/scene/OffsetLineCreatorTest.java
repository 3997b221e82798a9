package com.solviren.android.vector.scene;

import static org.junit.Assert.assertEquals;

import com.solviren.android.vector.geometry.Point2;

import java.nio.ByteBuffer;

import org.junit.Test;

public class OffsetLineCreatorTest {

    private static float textureT(TempVertexBuffer store, int vertex) {
        ByteBuffer buffer = store.getBuffer();
        return buffer.getFloat(vertex * OffsetVertex.UNCOMPRESSED_SIZE + 16);
    }

    @Test
    public void startCapTextureRunsFromTheTipToTheLineStartForEveryLine() {
        TempVertexBuffer store = new TempVertexBuffer(64, false);
        OffsetLineCreator creator = new OffsetLineCreator(store, 0f);
        Point2[] points = {new Point2(0f, 0f), new Point2(10f, 0f)};
        float[] capDegrees = {15, 45, 75, 90};

        int first = creator.create(points.length, points, 2f, false);
        creator.create(points.length, points, 2f, false);

        for (int start : new int[] {0, first}) {
            for (int i = 0; i < capDegrees.length; i++) {
                float expected = 2f * (1f - (float) Math.cos(Math.toRadians(capDegrees[i])));
                // both vertices of each cap step
                assertEquals(expected, textureT(store, start + 2 * i), 1e-4f);
                assertEquals(expected, textureT(store, start + 2 * i + 1), 1e-4f);
            }
        }
    }
}
