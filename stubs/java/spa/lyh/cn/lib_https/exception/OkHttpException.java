/*
 * Stand-in for the maker's lib_https OkHttpException (not published): the error handed to a
 * listener's onFailure. Codes as the app's OKCode lists them: -1 network, -4 cancelled,
 * -5 server error (an HTTP status other than 2xx), -6 I/O.
 */
package spa.lyh.cn.lib_https.exception;

public class OkHttpException extends Exception {

    private final int ecode;
    private final String emsg;

    public OkHttpException(int ecode, String emsg) {
        super(emsg);
        this.ecode = ecode;
        this.emsg = emsg;
    }

    public int getEcode() {
        return ecode;
    }

    public String getEmsg() {
        return emsg;
    }
}
