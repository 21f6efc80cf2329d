package stark.common.apis.base;

import java.util.List;

/**
 * The answer of short speech recognition: the recognised text.
 */
public class ShortSpeechRecRet {

    public List<String> result;
}
