/*
 * Builds label layout trees: text becomes a column of rows of glyph quads and icons become quads.
 * getLabelLayout groups a label's parts and wraps either each part or the whole group in a
 * CollisionDecorator according to the collision mode, and getPointLabelLayout places up to two
 * styled labels side by side. Glyph metrics come from the font engine, icon metrics from the atlas
 * and styles from the styler at the tile's zoom.
 */
package com.solviren.android.vector.labels.layout;

import com.solviren.android.vector.fonts.CharMetrics;
import com.solviren.android.vector.fonts.FreeType;
import com.solviren.android.vector.fonts.StringMetrics;
import com.solviren.android.vector.geo.TileInfo;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.labels.FontOptions;
import com.solviren.android.vector.labels.IconAtlas;
import com.solviren.android.vector.labels.IconMetrics;
import com.solviren.android.vector.model.Geo;
import com.solviren.android.vector.style.LabelFeatureProperties;
import com.solviren.android.vector.style.LabelStyle;
import com.solviren.android.vector.style.LabelStyle;
import com.solviren.android.vector.style.MapStyler;
import com.solviren.android.vector.style.TextProperties;

import java.util.Locale;
import java.util.Scanner;

/**
 * Builder for label layouts.
 */
public class LayoutFactory {
    private TileInfo mTile;
    private MapStyler mStyler;
    private FreeType mFreetype;
    private IconAtlas mAtlas;

    public LayoutFactory(TileInfo tile, MapStyler styler, FreeType ft, IconAtlas atlas) {
        mTile = tile;
        mStyler = styler;
        mFreetype = ft;
        mAtlas = atlas;
    }

    /**
     * Only the first glyph skips kerning. The row's y bounds start as a band of 0.75 of half the
     * scaled line height, so line height 64 at scale 0.5 gives -12 to 12, while the x bounds start
     * inverted so the glyphs set them.
     */
    private RowNode getStringLayout(StringMetrics metrics, float scale, float characterSpacing) {
        boolean first = true;
        RowNode row = new RowNode(characterSpacing);
        float h = metrics.getLineHeight() * scale * 0.5f * 0.75f;
        Vector2 minimum = new Vector2(Float.MAX_VALUE, -h);
        Vector2 maximum = new Vector2(-Float.MAX_VALUE, h);
        row.setMin(minimum);
        row.setMax(maximum);
        for (CharMetrics metric : metrics.getCharacters()) {
            row.addChild(new QuadNode(new Vector2(0, 0), metric, scale, first));
            first = false;
        }
        return row;
    }

    /**
     * Creates a layout for a style from a building block.
     * @param properties the label with its text elements
     * @param style the style to apply to the label
     * @return the icon and text layouts of the label, wrapped for collision
     */
    public ILabelLayout getLabelLayout(Geo.label_properties properties, LabelStyle style) {
        CompositeNode group = new CompositeNode();

        String iconName = style.getIconName();
        if (iconName != null && iconName.length() > 0) {
            IconMetrics metrics = mAtlas != null ? mAtlas.getIconMetrics(iconName) : null;
            if (metrics != null) {
                QuadNode quad = new QuadNode(new Vector2(style.getIconOffsetX(), style.getIconOffsetY()), metrics);

                // SINGLE_BOX leaves parts without their own box because the whole group gets one
                // box below; the other modes give each part its own.
                if (style.getCollisionMode() != LabelStyle.CollisionMode.SINGLE_BOX)
                    quad.setCollisionBox(true);

                // In MULTI_COLLISION each part gets its own decorator; the icon's uses key 0 and
                // repeat proximity 0, while text uses the label id and the style's proximity.
                if (style.getCollisionMode() == LabelStyle.CollisionMode.MULTI_COLLISION)
                    group.addChild(new CollisionDecorator(quad, style.getDrawPriority(), 0, 0));
                else
                    group.addChild(quad);
            }
        }

        for (int i = 0; i < properties.getTextElementsCount(); ++i) {
            String label = properties.getTextElements(i).getText();
            TextProperties styles = style.getTextProperties(i);
            // Text elements that have no style at their index, or that are empty, are skipped.
            if (styles != null && label.length() > 0) {

                ILabelLayout layout = getTextLayout(label, styles);
                layout.setOffset(new Vector2(styles.getOffsetX(), styles.getOffsetY()));

                if (style.getCollisionMode() != LabelStyle.CollisionMode.SINGLE_BOX)
                    layout.setCollisionBox(true);

                if (style.getCollisionMode() == LabelStyle.CollisionMode.MULTI_COLLISION) {
                    group.addChild(new CollisionDecorator(layout, style.getDrawPriority(), properties.getLabelId(), style.getRepeatProximity()));
                } else {
                    group.addChild(layout);
                }
            }
        }

        if (style.getCollisionMode() == LabelStyle.CollisionMode.SINGLE_BOX)
            group.setCollisionBox(true);

        // MULTI_COLLISION returns the bare group because its parts are already decorated; the
        // other modes wrap the whole group in one decorator keyed by the label id.
        if (style.getCollisionMode() == LabelStyle.CollisionMode.MULTI_COLLISION)
            return group;
        else
            return new CollisionDecorator(group, style.getDrawPriority(), properties.getLabelId(), style.getRepeatProximity());
    }

    /**
     * Creates a layout for a point label, placing at most two displayed labels side by side.
     * @param properties the labels of the point
     * @return the combined layout, or null if no label is displayed
     */
    public ILabelLayout getPointLabelLayout(Geo.point_label_properties properties) {
        // Priority starts at the largest int and takes the minimum over the displayed labels, and
        // repeat proximity takes the maximum.
        ILabelLayout layout = null;
        int priority = Integer.MAX_VALUE;
        float repeatProximity = 0;

        boolean unique = true;
        for (Geo.label_properties pair : properties.getLabelsList() ) {
            LabelStyle style = mStyler.getLabelStyle(new LabelFeatureProperties(pair, mTile.mZoomLevel));
            if (style == null || !style.getDisplay())
                continue;

            priority = Math.min(priority, style.getDrawPriority());
            int uniqueId = pair.getLabelId();
            repeatProximity = Math.max(repeatProximity, style.getRepeatProximity());

            // A single MULTI_COLLISION label among those seen leaves the pair unwrapped, since its
            // parts carry their own decorators.
            if (style.getCollisionMode() == LabelStyle.CollisionMode.MULTI_COLLISION)
                unique = false;

            if (layout == null) {
                layout = getLabelLayout(pair, style);
                continue;
            } else {
                CompositeNode composite = new CompositeNode();
                // The first layout is moved so its right edge sits 0.1 left of the origin, and the
                // second so its left edge sits 0.1 right of it. Example: a first max x of 30 gives
                // offset -30.1, and a second min x of -5 gives offset 5.1.
                float previousMaxX = layout.getMax().x;
                layout.setOffset(new Vector2(-(previousMaxX + 0.1f), 0));
                composite.addChild(layout);

                ILabelLayout newLayout = getLabelLayout(pair, style);
                newLayout.setOffset(new Vector2(-newLayout.getMin().x + 0.1f, 0));
                composite.addChild(newLayout);

                // Both branches stop at the second displayed label, so later labels are never laid
                // out. The unique case takes its id from the second label.
                if (unique) {
                    layout = new CollisionDecorator(composite, priority, uniqueId, repeatProximity);
                    return layout;
                } else {
                    layout = composite;
                    break;
                }
            }
        }
        // Null when no label is displayed, or the lone layout when only one is.
        return layout;
    }


    /**
     * Uses the textProperties to generate a text layout.  Applies basic transform.
     * @param label the text to lay out
     * @param properties the text style
     * @return the text layout, wrapped into lines when a wrap width is set
     */
    public ILabelLayout getTextLayout(String label, TextProperties properties) {
        FontOptions options = new FontOptions(properties.getTextSize(), properties.getTextWeight(), properties.getHaloSize(), properties.getTextColor(), properties.getHaloColor(), properties.getTextStyle().equals(TextProperties.TextStyle.ITALIC));

        switch (properties.getTransform()) {
            case UPPERCASE:
                // A fixed US locale keeps the case change the same whatever the device locale is.
                label = label.toUpperCase(Locale.US);
                break;
            case LOWERCASE:
                label = label.toLowerCase(Locale.US);
                break;
            default:break;

        }

        ColumnNode column = new ColumnNode(properties.getVerticalAlignment(), properties.getLineSpacing());

        // Text size 32 gives a scale of 0.5.
        float scale = properties.getTextSize() / 64.0f;
        float maxWidth = properties.getWrapWidth();
        if (maxWidth > 0) {
            // Words are split on whitespace, and the row holding the words is given the character
            // spacing plus 16 times the scale as its spacing.
            Scanner scanner = new Scanner(label);
            RowNode row = new RowNode(properties.getHorizontalAlignment(), properties.getCharacterSpacing() + 16.0f * scale);

            while(scanner.hasNext()) {
                String strWord = scanner.next();
                StringMetrics word = mFreetype.getStringMetrics(strWord, properties.getTextWeight());
                RowNode wordLayout = getStringLayout(word, scale, properties.getCharacterSpacing());

                // maxWidth holds the room left on the current row. Example: with wrap width 100
                // and a row 70 wide, 30 is left, so a 40-wide word starts a new row. A row that is
                // still empty takes any word, so a word wider than the wrap width still gets a
                // row.
                if (wordLayout.getWidth() > maxWidth && !row.empty()) {
                    column.addChild(row);
                    row = new RowNode(properties.getHorizontalAlignment(), properties.getCharacterSpacing() + 16.0f * scale);
                    maxWidth = properties.getWrapWidth();
                }
                row.addChild(wordLayout);
                maxWidth = properties.getWrapWidth() - row.getWidth();
            }
            // The last row is added only if it holds a word, so text made only of whitespace gives
            // an empty column.
            if (!row.empty())
                column.addChild(row);
        } else {
            // Without a wrap width the whole label, spaces included, becomes one row.
            StringMetrics metrics = mFreetype.getStringMetrics(label, properties.getTextWeight());
            RowNode rowNode = getStringLayout(metrics, scale, properties.getCharacterSpacing());
            rowNode.setAlignment(properties.getHorizontalAlignment());
            column.addChild(rowNode);
        }
        return new TextDecorator(column, options);
    }
}
