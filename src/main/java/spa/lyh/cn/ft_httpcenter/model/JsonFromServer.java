package spa.lyh.cn.ft_httpcenter.model;

/**
 * Envelope of every server reply: code (200 success, 201 no data), msg, and the payload in info
 * (and in data, which the feedback types are read from).
 */
public class JsonFromServer<T> {
    public int code;
    public String msg;
    public T info;
    /**
     * Also of type T, like info; which of the two is filled depends on the request.
     */
    public T data;
}
