/*
 * Stand-in for CountDownTimerX's OnCountDownTimerListener (the library is not served): told of each
 * tick with the time left, of the end, and of a stop.
 */
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
