package stark.common.other;

/**
 * The api TranslateManager uses and the account it signs in with.
 */
public class TranslateConfig {

    public OpenApiType openApiType;
    public String appId;
    public String appSecret;

    public TranslateConfig(OpenApiType openApiType, String appId, String appSecret, String serverUrl) {
        this.openApiType = openApiType;
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
