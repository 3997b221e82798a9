package com.solviren.android.vector.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solviren.android.vector.scene.Color4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Label styles read from the style sheet's properties: "<zoom>:<name>" keys give one set of text
 * properties per zoom level, plain keys the style itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelStyleTest {

    @Test
    public void zoomPrefixedKeysBuildTextPropertiesPerZoom() {
        StyleProperties properties = new StyleProperties();
        properties.put("collisionMode", "multiCollision");
        properties.put("iconName", "shield");
        properties.put("12:textSize", "16");
        properties.put("12:color", "#FF000080");
        properties.put("12:halign", "left");
        properties.put("12:transform", "uppercase");
        properties.put("12:textStyle", "Italic");
        properties.put("14:fittingTolerance", "0.5");

        LabelStyle style = new LabelStyle(properties);

        assertEquals(LabelStyle.CollisionMode.MULTI_COLLISION, style.getCollisionMode());
        assertEquals("shield", style.getIconName());

        TextProperties z12 = style.getTextProperties(12);
        assertEquals(16f, z12.getTextSize(), 0f);
        assertEquals(new Color4(1f, 0f, 0f, 128 / 255f), z12.getTextColor());
        assertEquals(TextProperties.HorizontalAlignment.LEFT, z12.getHorizontalAlignment());
        assertEquals(TextProperties.VerticalAlignment.CENTER, z12.getVerticalAlignment());
        assertEquals(TextProperties.TextTransform.UPPERCASE, z12.getTransform());
        assertEquals(TextProperties.TextStyle.ITALIC, z12.getTextStyle());
        assertEquals(0f, z12.getFittedPlacementTolerance(), 0f);

        TextProperties z14 = style.getTextProperties(14);
        assertEquals(12f, z14.getTextSize(), 0f);
        assertEquals(0.5f, z14.getFittedPlacementTolerance(), 0f);
        assertNull(style.getTextProperties(13));
    }

    @Test
    public void colourNeedsSevenOrNineCharacters() {
        assertEquals(new Color4(0f, 0.2f, 1f, 1f), StyleUtilities.getColor4FromHex("#0033FF"));
        assertNull(StyleUtilities.getColor4FromHex("#03F"));
    }
}
