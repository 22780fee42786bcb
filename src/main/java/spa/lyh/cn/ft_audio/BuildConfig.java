package spa.lyh.cn.ft_audio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "spa.lyh.cn.ft_audio";
  public static final String BUILD_TYPE = "release";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final String SITE_ID = "610766279065866240";
  public static final String RSA_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCWYWJvPKKbp5rabEIsV98ubfWeahj04O5uTSzQNDvBAZ7/FzwioILyjpSqE8GCCI8T0MCWd7WW6OWn2aMClvosUYq+BnBt7rH3d8yRwuraUDzpo0cah8amyrQBJ6ky42BPXbcloV12ogjG29GlQTPVJ2gCiKSYedOcgN2sb1u7PQIDAQAB";
  public static final String CMP_URL = "https://cms.example";
  public static final String SP_MUSIC_HISTORY = "musicHistroy";
  public static final String SP_USERINFO = "userInfo";
  public static final String AUDIO_GROUP_NAME = "语音播放";
  public static final String AUDIO_CHANNEL_NAME = "电台播报";
  public static final int AUDIO_NOTIFICATION_ID = 10209;
}
