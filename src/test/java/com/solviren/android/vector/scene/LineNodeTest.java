package com.solviren.android.vector.scene;

import static org.junit.Assert.assertEquals;

import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.style.LineStyle;
import com.solviren.android.vector.style.StyleProperties;

import java.lang.reflect.Field;

import org.junit.Test;

public class LineNodeTest {

    @Test
    public void textureCoordinatesRunAlongTheLineByTheStylesTextureScale() throws Exception {
        LineStyle style = new LineStyle();
        style.setTextureScale(2f);

        LineNode line = new LineNode(new Point2[] {new Point2(0f, 0f), new Point2(3f, 4f)}, style, new SceneState());

        Field store = LineNode.class.getDeclaredField("mVertexStore");
        store.setAccessible(true);
        TempVertexBuffer vertices = (TempVertexBuffer) store.get(line);
        // texture coordinate t of the second vertex: 5 units along the line at scale 2
        assertEquals(10f, vertices.getBuffer().getFloat(20 + 16), 1e-4f);
    }

    @Test
    public void aLineWhoseStyleIsHiddenIsBuiltEmpty() {
        StyleProperties hidden = new StyleProperties();
        hidden.put("display", "none");

        LineNode line = new LineNode(new Point2[] {new Point2(0f, 0f), new Point2(3f, 4f)},
                new LineStyle(hidden), new SceneState());

        // an empty node draws nothing, before any GL call
        line.draw(new SceneState());
    }
}
