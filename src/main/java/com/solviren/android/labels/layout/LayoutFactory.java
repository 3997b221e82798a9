/*
 * Builds layout trees for map labels from style and font data. Text becomes glyph quads, grouped
 * into word rows, then lines, then a column, and is wrapped with its font options; an icon becomes
 * a single quad. These parts are grouped per label and wrapped in collision decorators according
 * to the style's collision mode. getPointLabelLayout styles each label for the tile's zoom and
 * calls getLabelLayout, which calls getTextLayout, which in turn calls getStringLayout for each
 * string.
 */
package com.solviren.android.labels.layout;

import com.solviren.android.fonts.CharMetrics;
import com.solviren.android.fonts.FreeType;
import com.solviren.android.fonts.StringMetrics;
import com.solviren.android.geo.TileInfo;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.labels.FontOptions;
import com.solviren.android.labels.IconAtlas;
import com.solviren.android.labels.IconMetrics;
import com.solviren.android.vector.model.Geo;
import com.solviren.android.style.LabelFeatureProperties;
import com.solviren.android.style.LabelStyle;
import com.solviren.android.style.LabelStyle$CollisionMode;
import com.solviren.android.style.MapStyler;
import com.solviren.android.style.TextProperties;
import com.solviren.android.style.TextProperties$TextStyle;

import java.util.Locale;
import java.util.Scanner;

public class LayoutFactory {
    private TileInfo m_tile;
    private MapStyler m_styler;
    private FreeType m_freetype;
    private IconAtlas m_atlas;

    public LayoutFactory(TileInfo tile, MapStyler styler, FreeType freetype, IconAtlas atlas) {
        m_tile = tile;
        m_styler = styler;
        m_freetype = freetype;
        m_atlas = atlas;
    }

    /**
     * Lays out one string as a row of glyph quads. The preset y bounds make ±bb_y the smallest
     * vertical extent, and taller glyphs widen it; x starts inverted so the first glyph sets it.
     * For example, line height 2 with units_per_em 0.5 gives bb_y 0.375.
     */
    private RowNode getStringLayout(StringMetrics sm, float units_per_em, float character_spacing) {
        RowNode layout = new RowNode(character_spacing);
        float bb_y = 0.5f * sm.getLineHeight() * units_per_em * 0.75f;
        layout.setMin(new Vector2(Float.MAX_VALUE, -bb_y));
        layout.setMax(new Vector2(-Float.MAX_VALUE, bb_y));

        boolean first = true;
        for (CharMetrics cm : sm.getCharacters()) {
            // Only the first glyph is flagged, so kerning is never applied before it.
            QuadNode glyph = new QuadNode(new Vector2(0, 0), cm, units_per_em, first);
            layout.addChild(glyph);
            first = false;
        }

        return layout;
    }

    public ILabelLayout getLabelLayout(Geo.label_properties props, LabelStyle style) {
        CompositeNode labelGroup = new CompositeNode();

        String iconName = style.getIconName();
        if (iconName != null && iconName.length() > 0) {
            IconMetrics im = m_atlas.getIconMetrics(iconName);
            if (im != null) {
                QuadNode iconNode = new QuadNode(new Vector2(style.getIconOffsetX(),
                        style.getIconOffsetY()), im);

                // Outside SINGLE_BOX, each part gets its own collision box; in SINGLE_BOX, only
                // the group gets one, further below.
                if (style.getCollisionMode() != LabelStyle$CollisionMode.SINGLE_BOX) {
                    iconNode.setCollisionBox(true);
                }

                if (style.getCollisionMode() == LabelStyle$CollisionMode.MULTI_COLLISION) {
                    // In MULTI_COLLISION every part carries its own decorator; the icon's
                    // decorator uses key 0 and proximity 0.
                    CollisionDecorator iconPriority = new CollisionDecorator(iconNode, style.getDrawPriority(), 0, 0.0f);
                    labelGroup.addChild(iconPriority);
                } else {
                    labelGroup.addChild(iconNode);
                }
            }
        }

        // Text element i is styled by text properties i; elements with no properties or with empty
        // text are skipped.
        for (int i = 0; i < props.getTextElementsCount(); i++) {
            String text = props.getTextElements(i).getText();
            TextProperties tp = style.getTextProperties(i);
            if (tp != null && text.length() > 0) {
                ILabelLayout labelNode = getTextLayout(text, tp);
                // The offset is set before adding so the group's bounds include it; it is
                // forwarded through the text decorator to the column inside.
                labelNode.setOffset(new Vector2(tp.getOffsetX(), tp.getOffsetY()));
                if (style.getCollisionMode() != LabelStyle$CollisionMode.SINGLE_BOX) {
                    labelNode.setCollisionBox(true);
                }

                if (style.getCollisionMode() == LabelStyle$CollisionMode.MULTI_COLLISION) {
                    CollisionDecorator labelPriority = new CollisionDecorator(labelNode, style.getDrawPriority(),
                            props.getLabelId(),
                            style.getRepeatProximity());
                    labelGroup.addChild(labelPriority);
                } else {
                    labelGroup.addChild(labelNode);
                }
            }
        }

        if (style.getCollisionMode() == LabelStyle$CollisionMode.SINGLE_BOX) {
            labelGroup.setCollisionBox(true);
        }

        ILabelLayout layoutNode;

        // MULTI_COLLISION returns the bare group because its parts are already decorated; any
        // other mode wraps the whole group once, using the label id.
        if (style.getCollisionMode() == LabelStyle$CollisionMode.MULTI_COLLISION) {
            layoutNode = labelGroup;
        } else {
            layoutNode = new CollisionDecorator(labelGroup, style.getDrawPriority(), props.getLabelId(),
                    style.getRepeatProximity());
        }

        return layoutNode;
    }

    /**
     * Returns null if no label is displayed, and a single label's layout as built if only one is.
     * Otherwise it joins the first two displayed labels and ignores the rest. The priority is the
     * lowest and the proximity the largest among the labels used, and the key is the second
     * label's id.
     */
    public ILabelLayout getPointLabelLayout(Geo.point_label_properties props) {
        ILabelLayout result = null;
        boolean labels_overlap = true;
        int priority = Integer.MAX_VALUE;
        float repeatProximity = 0;

        for (Geo.label_properties p : props.getLabelsList()) {

            LabelStyle styleprops = m_styler.getLabelStyle(new LabelFeatureProperties(p, m_tile
                    .zoomLevel));
            if (styleprops != null && styleprops.getDisplay()) {

                priority = Math.min(priority, styleprops.getDrawPriority());
                int uniqueKey = p.getLabelId();
                repeatProximity = Math.max(repeatProximity, styleprops.getRepeatProximity());
                // Once any label used has MULTI_COLLISION, the joined pair is returned without an
                // outer decorator.
                if (styleprops.getCollisionMode() == LabelStyle$CollisionMode.MULTI_COLLISION) {
                    labels_overlap = false;
                }

                if (result == null) {
                    result = getLabelLayout(p, styleprops);
                } else {
                    CompositeNode labels = new CompositeNode();

                    // The two labels sit on either side of x 0 with 0.1 clearance. A first label
                    // whose max.x is 5 gets offset x -5.1, putting its right edge at -0.1, and the
                    // second label's left edge lands at 0.1. Any y offset is replaced by 0.
                    result.setOffset(new Vector2(-(result.getMax().x + 0.1f), 0));
                    labels.addChild(result);

                    ILabelLayout label = getLabelLayout(p, styleprops);

                    label.setOffset(new Vector2(-label.getMin().x + 0.1f, 0));
                    labels.addChild(label);

                    if (labels_overlap) {
                        result = new CollisionDecorator(labels, priority, uniqueKey, repeatProximity);
                    } else {
                        result = labels;
                    }
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Builds a column of text lines wrapped in the font options. units_per_em is the text size
     * divided by 64 (for example, 0.5 for size 32) and scales every glyph metric.
     */
    public ILabelLayout getTextLayout(String text, TextProperties tp) {
        ILabelLayout result = null;
        boolean haveWrapping = false;

        FontOptions fo = new FontOptions(tp.getTextSize(), tp.getTextWeight(), tp.getHaloSize(), tp.getTextColor(), tp
                .getHaloColor(), tp.getTextStyle().equals(
                TextProperties$TextStyle.ITALIC));

        // Case is changed with a fixed locale, so the result does not depend on the device
        // language.
        switch (tp.getTransform()) {
            case UPPERCASE:
                text = text.toUpperCase(Locale.US);
                break;
            case LOWERCASE:
                text = text.toLowerCase(Locale.US);
                break;
            case NONE:
            default:
                break;
        }

        CompositeNode wholeText = new ColumnNode(tp.getVerticalAlignment(), tp.getLineSpacing());
        float units_per_em = tp.getTextSize() / 64.0f;

        if (tp.getWrapWidth() > 0) {
            // remaining width on the current line
            float track_width = tp.getWrapWidth();
            Scanner words = new Scanner(text);
            CompositeNode line = new RowNode(tp.getHorizontalAlignment(), 16 * units_per_em + tp
                    .getCharacterSpacing());
            while (words.hasNext()) {
                String next_string = words.next();
                StringMetrics stringMetrics = m_freetype.getStringMetrics(next_string, tp.getTextWeight());

                RowNode cur_word = getStringLayout(stringMetrics, units_per_em, tp.getCharacterSpacing());
                if (cur_word.getWidth() > track_width && !line.empty()) {
                    wholeText.addChild(line);

                    line = new RowNode(tp.getHorizontalAlignment(), 16 * units_per_em + tp.getCharacterSpacing());
                    track_width = tp.getWrapWidth();
                }
                line.addChild(cur_word);

                // The remaining width is recomputed from the line's actual width, which includes
                // the word gaps.
                track_width = tp.getWrapWidth() - line.getWidth();
            }

            // Text with no words adds no line and leaves the column empty.
            if (!(line.empty())) {
                wholeText.addChild(line);
            }
            haveWrapping = true;
        }

        // Without wrapping, the whole string is measured and laid out as a single row with the
        // horizontal alignment.
        if (!haveWrapping) {
            StringMetrics stringMetrics = m_freetype.getStringMetrics(text, tp.getTextWeight());
            RowNode textString = getStringLayout(stringMetrics, units_per_em, tp.getCharacterSpacing());
            textString.setAlignment(tp.getHorizontalAlignment());

            wholeText.addChild(textString);
        }

        result = new TextDecorator(wholeText, fo);

        return result;
    }
}
