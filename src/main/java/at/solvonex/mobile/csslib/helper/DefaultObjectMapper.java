package at.solvonex.mobile.csslib.helper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Gives the Jackson ObjectMapper configured as the library uses it: unknown JSON properties are ignored.
 */
public class DefaultObjectMapper {

    private DefaultObjectMapper() {
    }

    /**
     * @return a new mapper with the default configuration (a new one each time, since callers register their own modules).
     */
    public static ObjectMapper getInstance() {
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
