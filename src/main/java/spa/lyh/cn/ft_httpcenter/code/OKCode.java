/*
 * Status codes: positive values follow HTTP-style success, no-data and remote-error numbers, while
 * negative values mark client-side failures such as network loss, cancellation or IO.
 */
package spa.lyh.cn.ft_httpcenter.code;

public class OKCode {
    //默认成功
    public static final int SUCCESS = 200;
    //服务器错误码
    public static final int REMOTE_ERROR = 500;
    //无数据
    public static final int NODATA = 201;
    //其他异常
    public static final int OTHER_ERROR = -3;
    //主动取消请求
    public static final int CANCEL_REQUEST = -4;
    //服务器发生错误
    public static final int SERVER_ERROR = -5;
    //IO异常
    public static final int IO_ERROR = -6;
    //网络异常,未连接和网络异常
    public static final int NETWORK_ERROR = -1;

}
