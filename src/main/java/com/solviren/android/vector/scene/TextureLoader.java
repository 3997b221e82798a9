/*
 * Turns bitmaps from a resource, stream or URL into GL 2D textures with caller-chosen filters,
 * wrap modes and optional mipmaps. Each source decodes to a Bitmap, hands it to loadFromBitmap and
 * then recycles it. A decode or fetch failure yields an invalid LoadedTexture rather than an
 * exception. All uploads call GL and need a current context.
 */
package com.solviren.android.vector.scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.IntBuffer;

public class TextureLoader {

	/**
	 * Immutable upload result; mValid is derived as id >= 0, so the no-argument instance with id
	 * -1 is invalid.
	 */
	public static final class LoadedTexture {
		public final int mId;
		public final boolean mAlpha;
		public final boolean mValid;

		public LoadedTexture() {
			mId = -1;
			mAlpha = false;
			mValid = false;
		}

		public LoadedTexture(int id, boolean alpha) {
			mId = id;
			mAlpha = alpha;
			mValid = (mId >= 0);
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			LoadedTexture other = (LoadedTexture) obj;
			if (mAlpha != other.mAlpha)
				return false;
			if (mId != other.mId)
				return false;
			if (mValid != other.mValid)
				return false;
			return true;
		}

		/**
		 * Hashes the same three fields that equals compares; 1231 and 1237 match Boolean.hashCode
		 * for true and false.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + (mAlpha ? 1231 : 1237);
			result = prime * result + mId;
			result = prime * result + (mValid ? 1231 : 1237);
			return result;
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////
	private static void checkError(String tag) {
		// glGetError returns and clears one pending error flag, which is logged with the tag.
		int error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			L.e("GL Error " + error + ": " + tag);
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	public static LoadedTexture loadFromBitmap(Bitmap bitmap,
			boolean shouldGenerateMipmaps, int minFilter, int magFilter,
			int wrapS, int wrapT) {
		int[] textureHandles = new int[1];

		GLES20.glGenTextures(1, textureHandles, 0);

		// glGenTextures leaves 0 when no name was produced, so binding, parameters and upload only
		// run for a real name.
		if (textureHandles[0] != 0) {
			// apparently needed
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandles[0]);

			// gl state variables
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
					GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
					GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
					wrapS);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
					wrapT);

			// load bitmap into texture handle; bitmaps with alpha up to the
			// size limit are uploaded manually with red and blue swapped
			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();

			// The limit is 262144 pixels: a 512x512 alpha bitmap fits exactly and is uploaded by
			// hand, while larger alpha bitmaps and all opaque ones go through GLUtils.texImage2D.
			int texturePixelSizeLimitWithAlpha = 1024 * 256;
			if (bitmap.hasAlpha() && 
					bitmapWidth * bitmapHeight <= texturePixelSizeLimitWithAlpha) {

				int[] bitmapArray = new int[bitmapWidth * bitmapHeight];
				bitmap.getPixels(bitmapArray, 0, bitmapWidth, 0, 0,
						bitmapWidth, bitmapHeight);

				// swap red and blue channels for the GL RGBA byte layout
				for (int i = 0; i < bitmapArray.length; i++) {
					int input = bitmapArray[i];
					// Swaps the low and high colour bytes and keeps alpha and green. Example:
					// 0x80112233 becomes 0x80332211, which on a little-endian device is laid out
					// as bytes 0x11, 0x22, 0x33, 0x80, i.e. R, G, B, A.
					bitmapArray[i] = (input & 255) << 16
							| ((~0xff00ff & input) | ((input >> 16) & 255));
				}

				GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA,
						bitmapWidth, bitmapHeight, 0, GLES20.GL_RGBA,
						GLES20.GL_UNSIGNED_BYTE, IntBuffer.wrap(bitmapArray));
			} else {
				GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
			}

			// Mipmaps are generated after the level 0 upload because they are built from it.
			if (shouldGenerateMipmaps)
				GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);

			GlLogger.logIfGlError("loadFromBitmap");
		}

		// Failure is only logged; the returned LoadedTexture still carries id 0.
		if (textureHandles[0] == 0) {
			L.e("Error loading texture!");
		}

		// mAlpha reports bitmap.hasAlpha() whichever upload path ran.
		return new LoadedTexture(textureHandles[0], bitmap.hasAlpha());
	}

	public static LoadedTexture loadFromInputStream(
			InputStream inputStream, boolean shouldGenerateMipmaps,
			int minFilter, int magFilter, int wrapS, int wrapT) {
		// The stream is closed here even when decoding fails, so the caller's stream is always
		// consumed.
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
		try {
			inputStream.close();
		} catch (Exception e) {
			L.e(e);
		}
		if (bitmap == null) {
			return new LoadedTexture();
		}
		LoadedTexture texture = loadFromBitmap(bitmap, shouldGenerateMipmaps,
				minFilter, magFilter, wrapS, wrapT);
		bitmap.recycle();
		return texture;
	}

	public static LoadedTexture loadFromResource(Context context,
			int resourceId, boolean shouldGenerateMipmaps, int minFilter,
			int magFilter, int wrapS, int wrapT) {
		LoadedTexture texture;
		// Read in the resource
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Keeps the resource at its stored pixel size instead of scaling it for screen density, so
		// texture dimensions match the image.
		options.inScaled = false; // No pre-scaling
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				resourceId, options);

		if (bitmap != null) {
			texture = loadFromBitmap(bitmap, shouldGenerateMipmaps, minFilter,
					magFilter, wrapS, wrapT);
			bitmap.recycle();
		} else {
			texture = new LoadedTexture();
		}

		return texture;
	}

	/**
	 * Fetches the URL synchronously via getContent. A malformed URL or an IOException is logged
	 * and ends in an invalid texture.
	 */
	public static LoadedTexture loadFromUrl(String spec,
			boolean shouldGenerateMipmaps, int minFilter, int magFilter,
			int wrapS, int wrapT) {

		URL url;
		LoadedTexture texture;

		try {
			url = new URL(spec);
			InputStream newurl;
			Bitmap bitmap;
			try {
				newurl = (InputStream) url.getContent();
				bitmap = BitmapFactory.decodeStream(newurl);
				if (bitmap == null) {
					return new LoadedTexture();
				}
				texture = loadFromBitmap(bitmap, shouldGenerateMipmaps,
						minFilter, magFilter, wrapS, wrapT);
				bitmap.recycle();

				return texture;
			} catch (IOException e) {
				L.e("loadFromUrl - bitmap streaming failed");
			}
		} catch (MalformedURLException e) {
			L.e("loadFromUrl failed - malformed url");
		}
		// Reached only after one of the caught exceptions.
		texture = new LoadedTexture();
		return texture;
	}

}
