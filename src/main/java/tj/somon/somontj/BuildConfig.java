package tj.somon.somontj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final Integer ADVERT_PERIOD = 7;

  public static final String[] ALL_CATEGORIES_VIEW_TYPES = new String[]{"CARD","LINE","MAP"};

  public static final Boolean CLARITY_ENABLED = false;

  public static final Boolean CMP_SDK_ENABLED = true;

  public static final Boolean CREATE_AD_ALLOW_ALL_DISTRICTS_SELECTION = CLARITY_ENABLED;

  public static final Boolean CREATE_AD_SECOND_GEO_LEVEL = CMP_SDK_ENABLED;

  public static final Boolean EMONGOLIA_ENABLED = CREATE_AD_ALLOW_ALL_DISTRICTS_SELECTION;

  public static final Boolean FILTER_SECOND_GEO_LEVEL = CREATE_AD_SECOND_GEO_LEVEL;

  public static final String[] FORBIDDEN_NAMES = new String[]{"Имя","Name","Нэр"};

  public static final Boolean FUEL_PRICES_ENABLED = FILTER_SECOND_GEO_LEVEL;

  public static final Boolean GDPR = EMONGOLIA_ENABLED;

  public static final Boolean GDPR_GOOGLE = FUEL_PRICES_ENABLED;

  public static final Boolean GOOGLE_ADS = GDPR;

  public static final Boolean LEAK_CANARY_ENABLED = GOOGLE_ADS;

  public static final Boolean MULTI_SELECT_FILTER = GDPR_GOOGLE;

  public static final Boolean PAID_SERVICE_ENABLED = MULTI_SELECT_FILTER;

  public static final Boolean START_SECOND_GEO_LEVEL = LEAK_CANARY_ENABLED;

  public static final Integer UPDATE_MAIN_PERIOD = 1;

  public static final Boolean USE_VIGO = START_SECOND_GEO_LEVEL;

  public static final Boolean VIEW_SECOND_GEO_LEVEL = PAID_SERVICE_ENABLED;

  public static final Boolean YANDEX_ADS = USE_VIGO;
}
