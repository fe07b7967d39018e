package de.brivonex.hirmershopping;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brivonex";
  public static final int VERSION_CODE = 2024041901;
  public static final String VERSION_NAME = "3.1.6-shop";
  public static final Boolean SHOW_VERSION_CODE = Boolean.parseBoolean("false");

  // Fields from build type: release
  public static final String APPLICATION_ID = "brivonex.crm_kundenapp";
  public static final String API_BASE_URL_PROD = "https://checkout.shop.example";
  public static final String API_BASE_URL_STAGE_HL = "https://hl.stage.example";
  public static final String API_BASE_URL_STAGE_D = "https://checkout-d.stage.example";
  public static final String WEBSITE_BASE_URL_BETA = "https://beta.shop.example";
  public static final String WEBSITE_BASE_URL_DEV = "https://dev.stage.example";
  public static final String WEBSITE_BASE_URL_SANDBOX1 = "https://sandbox1.shop.example";
  public static final String WEBSITE_BASE_URL_PROD = "https://www.shop.example";
  public static final String API = "/api/v1";
  public static final String EMARSYS_ID = "YOUR_EMARSYS_ID";
  public static final int EMARSYS_CONTACT = 10278;
  public static final String GA_TEMPLATE_ID = "diWdt4yLB";
  public static final String FIREBASE_TEMPLATE_ID = "42vRvlulK96R-F";
  public static final String EMARSYS_TEMPLATE_ID = "S16u54s_i-Q";
  public static final String SETTINGS_ID = "YOUR_SETTINGS_ID";
  public static final String NOTIFICATION_CHANNEL_ID = "brivonex_notifications";
  public static final String NOTIFICATION_CHANNEL_NAME = "Shop Notifications";
  public static final String APP_CENTER_ID = null;
  public static final String AUTHORITY = "BrivonexSearchRecentSuggestionsProvider";
}
