// Stand-in for HERE SDK core (not served): language codes for instruction texts (language_COUNTRY).
package com.here.sdk.core;

public enum LanguageCode {
    AR_SA, CS_CZ, DA_DK, DE_DE, EL_GR, EN_GB, EN_US, ES_ES, ES_MX, FI_FI, FR_CA, FR_FR, HE_IL, HI_IN,
    HU_HU, ID_ID, IT_IT, JA_JP, KO_KR, NB_NO, NL_NL, PL_PL, PT_BR, PT_PT, RO_RO, RU_RU, SK_SK, SV_SE,
    TH_TH, TR_TR, UK_UA, VI_VN, ZH_CN, ZH_HK, ZH_TW
}
