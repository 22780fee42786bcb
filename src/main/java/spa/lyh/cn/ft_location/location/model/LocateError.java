/*
 * Plain holder for a location failure: a message and an integer code, both unset until the setters
 * run.
 */
package spa.lyh.cn.ft_location.location.model;

/**
 * 定位错误信息
 */
public class LocateError {
    //错误信息
    private String ErrorMsg;
    //错误码
    private int ErrorCode;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }
}
