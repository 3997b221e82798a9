package com.solviren.android.scene;

import static org.junit.Assert.assertEquals;

import com.solviren.android.geometry.Point2;
import com.solviren.android.style.LineStyle;

import java.lang.reflect.Field;

import org.junit.Test;

public class LineNodeTest {

    @Test
    public void textureCoordinatesRunAlongTheLineByTheStylesTextureScale() throws Exception {
        LineStyle style = new LineStyle();
        style.setTextureScale(2f);

        LineNode line = new LineNode(new Point2[] {new Point2(0, 0), new Point2(3, 4)}, style, new SceneState());

        Field store = LineNode.class.getDeclaredField("m_vertexStore");
        store.setAccessible(true);
        TempVertexBuffer vertices = (TempVertexBuffer) store.get(line);
        // texture coordinate t of the second vertex: 5 units along the line at scale 2
        assertEquals(10f, vertices.getBuffer().getFloat(20 + 16), 1e-4f);
    }
}
