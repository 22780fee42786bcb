/*
 * Carries a numeric code and message through OkHttpException, with constants naming success,
 * no-data and remote-error codes.
 */
package spa.lyh.cn.ft_httpcenter.exception;

import spa.lyh.cn.lib_https.exception.OkHttpException;

public class BaseException extends OkHttpException {

    public static final int SUCCESS = 200;
    public static final int NODATA = 201;
    public static final int REMOTE_ERROR = 500;

    public BaseException(int ecode, String emsg) {
        super(ecode, emsg);

    }
}
