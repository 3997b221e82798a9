/*
 * Request constants hold the US country and English language codes taken from Locale.
 */
package com.quatador.mobile.privacy;

import java.util.Locale;

interface Stub {

  interface Request {
    String country = Locale.US.getCountry();
    String language = Locale.ENGLISH.getLanguage();
  }
}
