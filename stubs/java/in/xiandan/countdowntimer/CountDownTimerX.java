/*
 * Stand-in for CountDownTimerX (the library is not served): a countdown on the main thread. start()
 * ticks at once and then every interval while time is left, then finishes; stop() ends it early
 * and tells onCancel; reset() ends it quietly. Each start runs the whole length again.
 */
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountDownTimerX {
    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private OnCountDownTimerListener listener;
    private long endTime;
    private boolean running;

    public CountDownTimerX(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.interval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public void stop() {
        if (running) {
            reset();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public void reset() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void tick() {
        long left = endTime - SystemClock.elapsedRealtime();
        if (left <= 0) {
            running = false;
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        if (listener != null) {
            listener.onTick(left);
        }
        // The next tick, or the end if it comes first.
        handler.postDelayed(tick, Math.min(interval, left));
    }
}
