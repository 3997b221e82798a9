/*
 * Creates 2D GL textures from a bitmap, a stream, a raw resource or a URL. Each source is decoded
 * to a Bitmap, passed to loadFromBitmap, then recycled. loadFromBitmap generates a texture name,
 * binds it, sets filter and wrap parameters, uploads the pixels and can build mipmaps, leaving the
 * new texture bound. A source that fails to decode yields the no-argument LoadedTexture, with id
 * -1 and valid false.
 */
package com.solviren.android.scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.IntBuffer;

/**
 * OpenGL texture loading utilities.
 */
public class TextureLoader {
    private static final String LOG_TAG = "mq.scene.TextureLoader";

    // Only called within TextureLoader
    private static void checkError(String method) {
        // Reads the GL error flag once, so it checks at most one pending error per call.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            StringBuilder sb = new StringBuilder();
            sb.append("GL Error ");
            sb.append(error);
            sb.append(": ");
            sb.append(method);
        }
    }

    public static LoadedTexture loadFromBitmap(final Bitmap bitmap,
            final boolean generateMipMaps, final int minFilter, final int magFilter,
            final int wrapS, final int wrapT) {

        int texture;
        final int textureHandle[] = new int[1];

        GLES20.glGenTextures(1, textureHandle, 0);

        texture = textureHandle[0];
        // Binding comes first because the parameter and upload calls act on the texture bound to
        // GL_TEXTURE_2D; if the generated name is 0, all of this is skipped and the result still
        // carries id 0.
        if (texture != 0) {

            // Bind texture
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);

            // Set filtering
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                    minFilter);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
                    magFilter);

            // Set wrapping
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrapS);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrapT);

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            // Only bitmaps with alpha and at most 512*512 = 262144 pixels take the manual path;
            // larger or opaque bitmaps go through GLUtils.texImage2D.
            if (bitmap.hasAlpha() && (w * h) <= 512 * 512) {
                // Swap the red and blue channels so the ARGB pixel ints end up
                // in RGBA byte order for the GL upload.
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                for (int i = 0; i < pixels.length; i++) {
                    int c = pixels[i];
                    // Example: 0x80112233 becomes 0x80332211; masking the shifted value with 0xFF
                    // keeps the sign bits of c out of the low byte.
                    pixels[i] = ((c & 0xFF) << 16) | (c & 0xFF00FF00) | ((c >> 16) & 0xFF);
                }
                // now load that.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, IntBuffer.wrap(pixels));
            } else {
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            }

            // Mipmaps are built from the level 0 image just uploaded, so this must follow the
            // upload.
            if (generateMipMaps) {
                GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
            }

            checkError("loadFromBitmap");
        }

        // alpha comes from the bitmap, not from which upload path was taken.
        return new LoadedTexture(texture, bitmap.hasAlpha());
    }

    public static LoadedTexture loadFromInputStream(InputStream in, boolean generateMipMaps,
            int minFilter, int magFilter, int wrapS, int wrapT) {

        // The stream is closed before the decode result is checked. A null decode gives the
        // invalid LoadedTexture; otherwise the bitmap is recycled after GL has copied it.
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
        } catch (Exception e) {
            // ignore
        }
        if (bitmap == null) {
            return new LoadedTexture();
        }
        LoadedTexture result = loadFromBitmap(bitmap, generateMipMaps, minFilter, magFilter,
                wrapS, wrapT);
        bitmap.recycle();
        return result;
    }

    public static LoadedTexture loadFromResource(Context context, final int resourceId,
            final boolean generateMipMaps, final int minFilter, final int magFilter,
            final int wrapS, final int wrapT) {

        LoadedTexture texture;

        // Read in the resource
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false; // No pre-scaling

        // Decodes at the resource's pixel size; a null result gives the invalid LoadedTexture.
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId,
                options);
        if (bitmap != null) {
            texture = loadFromBitmap(bitmap, generateMipMaps, minFilter, magFilter, wrapS,
                    wrapT);
            bitmap.recycle();
        } else {
            texture = new LoadedTexture();
        }

        return texture;
    }

    /**
     * A malformed URL, an IOException while fetching, or a bitmap that fails to decode all end in
     * the invalid LoadedTexture at the bottom.
     */
    public static LoadedTexture loadFromUrl(String url, boolean generateMipMaps, int minFilter,
            int magFilter, int wrapS, int wrapT) {

        LoadedTexture result = null;

        try {
            URL aURL = new URL(url);
            try {
                InputStream inputStream = (InputStream)(aURL.getContent());
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap != null) {
                    result = loadFromBitmap(bitmap, generateMipMaps, minFilter, magFilter, wrapS,
                            wrapT);
                    bitmap.recycle();
                    return result;
                }
            } catch (IOException e) {
            }
        } catch (MalformedURLException e) {
        }
        return new LoadedTexture();
    }

    /**
     * Immutable result of a load: the GL texture id, whether the bitmap had alpha, and whether the
     * id counts as usable.
     */
    public static final class LoadedTexture {

        public final int id;
        public final boolean alpha;
        public final boolean valid;

        public LoadedTexture() {
            id = -1;
            alpha = false;
            valid = false;
        }

        public LoadedTexture(final int id, final boolean alpha) {
            this.id = id;
            this.alpha = alpha;
            // valid is derived from id alone, so any nonnegative id counts as valid.
            this.valid = id >= 0;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            } else if (o == null) {
                return false;
            } else if (getClass() != o.getClass()) {
                return false;
            }

            final LoadedTexture other = (LoadedTexture)o;
            return alpha == other.alpha
                    && id == other.id
                    && valid == other.valid;
        }

        @Override
        public final int hashCode() {
            final int base = 1;

            int newBase = base;
            newBase = 31 * newBase + ((alpha) ? 1231 : 1237);
            newBase = 31 * newBase + id;
            newBase = 31 * newBase + ((valid) ? 1231 : 1237);

            return newBase;
        }
    }
}
