/*
 * Holds a small value record for a loaded texture: a validity flag, an integer id and an alpha
 * flag. Equality and hashing both use all three fields, so two records with the same values
 * compare equal and hash alike.
 */
package com.solviren.android.maps.models.texture;

public class TextureLoader {

    public final static class LoadedTexture{

        public boolean mValid;

        // identifier for this texture
        public int mId;

        // set to true if the texture used alpha
        public boolean mAlpha;

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            LoadedTexture other = (LoadedTexture)obj;

            if (mAlpha != other.mAlpha) {
                return false;
            }
            if (mId != other.mId){
                return false;
            }
            if (mValid != other.mValid){
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Booleans contribute 1231 for true and 1237 for false and are folded in with
            // multiplier 31. For example, alpha true, id 5 and valid false give
            // ((31+1231)*31+5)*31+1237 = 1214174.
            result = prime * result + (mAlpha ? 1231 : 1237);
            result = prime * result + mId;
            result = prime * result + (mValid ? 1231 : 1237);
            return result;
        }
    }



}
