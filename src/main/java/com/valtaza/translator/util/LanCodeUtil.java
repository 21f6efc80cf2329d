package com.valtaza.translator.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.other.LanCode;

/**
 * The languages the translate screens offer.
 */
public class LanCodeUtil {

    /**
     * The default pair of an app: index 0 the target, index 1 the source.
     */
    public static List<LanCode> getLanCodes(int appType) {
        return new ArrayList<>(Arrays.asList(LanCode.EN, LanCode.ZH));
    }

    /**
     * The common languages, the first list of the language dialog.
     */
    public static List<LanCode> getFirstLanCodes() {
        return new ArrayList<>(Arrays.asList(LanCode.ZH, LanCode.EN));
    }

    /**
     * The other languages, the second list of the language dialog.
     */
    public static List<LanCode> getSecondLanCodes() {
        return new ArrayList<>(Arrays.asList(LanCode.JA, LanCode.KO, LanCode.FR, LanCode.DE, LanCode.ES, LanCode.RU));
    }
}
