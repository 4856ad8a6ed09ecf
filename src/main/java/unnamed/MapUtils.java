package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {
    /**
     * 复制，返回一个新的Map
     *
     * @param source 源
     * @return 新的Map
     */
    public static Map<String, Object> copyOfMap(final Map<String, Object> source) {
        return new HashMap<>(source);
    }

    /**
     * 复制请求参数
     *
     * @param source 源
     * @return 新的Map
     */
    public static Map<String, Object> copyOfParams(final Map<String, Object> source) {
        return new HashMap<>(source);
    }
}
