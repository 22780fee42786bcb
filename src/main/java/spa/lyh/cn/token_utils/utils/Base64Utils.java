/*
 * Wraps the basic java.util.Base64 codec; both directions convert between String and bytes using
 * the platform default charset.
 */
package spa.lyh.cn.token_utils.utils;

import java.util.Base64;

public class Base64Utils {
    /**
     * 解码
     */
    public static byte[] decode(String key) throws Exception {
        return Base64.getDecoder().decode(key.getBytes());
    }
    /**
     * 编码
     */
    public static String encode(byte[] key) throws Exception {
        return new String(Base64.getEncoder().encode(key));
    }
}
