package com.quatador.mobile.analytics;

import android.text.TextUtils;

final class Util
{
  /**
   * Is the given String null or empty
   *
   * @param value the string to check
   * @return true if not empty
   */
  static boolean a(String value)
  {
    // Returns false for null or empty strings. The exception is built but never thrown.
    boolean isValid = true;
    if (TextUtils.isEmpty(value))
    {
      a(new IllegalArgumentException("The given value cannot be null or empty"));
      isValid = false;
    }
    return isValid;
  }

  // Does nothing with the exception.
  static void a(RuntimeException e)
  {
  }

  static class Preconditions
  {
    private static final String a = Preconditions.class.getSimpleName();

    /**
     * Throws so that the holder is never instantiated, even reflectively.
     */
    private Preconditions()
    {
      throw new UnsupportedOperationException();
    }

    // Returns the first value unless it is null, otherwise the second.
    static <T> T a(T first, T second)
    {
      return first != null ? first : second;
    }
  }
}
