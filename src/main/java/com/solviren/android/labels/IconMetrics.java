package com.solviren.android.labels;

/**
 * A class to encompass all the metrics returned from a query to the label manager for icon metrics.
 */
public class IconMetrics {
  /** The ID of the page containing the icon. Positive integers (> 0) are valid for index of pages. */
  public int pageID;

  /** The width, normalized by the atlas DPI. */
  public float width;

  /** The height, normalized by the atlas DPI. */
  public float height;

  /** u-coord for left of this icon. */
  public float x1;

  /** v-coord for top of this icon. */
  public float y1;

  /** u-coord for right of this icon. */
  public float x2;

  /** v-coord for bottom of this icon. */
  public float y2;

  /**
   * Stores the specified values
   *
   * @param pageID The ID for texture page containing this icon
   * @param atlasSize The atlas resolution
   * @param atlasDPI The atlas DPI
   * @param testX The x pixel offset from the texture page
   * @param testY The y pixel offset from the texture page
   * @param testW The pixel width of the icon in pixels
   * @param testH The pixel height of the icon in pixels
   */
  public IconMetrics(int pageID, int atlasSize, float atlasDPI, int testX, int testY, int testW, int testH) {
    this.pageID = pageID;

    float size = (float) atlasSize;

    this.width  = (float) testW;
    this.height = (float) testH;

    // Texture coordinates are pixel offsets divided by the atlas size; e.g. testX 64, testW 32,
    // atlasSize 256 gives x1 0.25 and x2 0.375.
    this.x1 = testX / size;
    this.y1 = testY / size;
    // Uses width while it still holds raw pixels; the DPI scaling below must come after these
    // lines.
    this.x2 = (testX + width) / size;
    this.y2 = (testY + height) / size;

    // Scales pixels to 160 DPI units; e.g. 32 pixels at 320 DPI gives 16.
    this.width  = (this.width * 160 / atlasDPI);
    this.height = (this.height * 160 / atlasDPI);
  }
}
