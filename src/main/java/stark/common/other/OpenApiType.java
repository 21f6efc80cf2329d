package stark.common.other;

/**
 * Which translation api TranslateManager talks to.
 */
public enum OpenApiType {
    BD_TRANSLATE,
    MXN_TRANSLATE
}
