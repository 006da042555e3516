package belmevo.app.fundamental.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import belmevo.app.fundamental.environment.AppEnvironment;

/**
 * 主线程的延时任务与后台线程的任务
 */
public class BackgroundTaskRunner {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static Handler handler;
    private static Object startedApplication;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Runs on a background thread.
     */
    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void post(Runnable task) {
        getHandler().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        getHandler().postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        getHandler().removeCallbacks(task);
    }

    /**
     * Runs at once when called on the main thread, else is posted to it.
     */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    /**
     * Runs on the main thread after the current work, unless cancelled first.
     */
    public static void schedule(Runnable task) {
        post(task);
    }

    public static void cancel(Runnable task) {
        removeCallbacks(task);
    }

    /**
     * True for the first ask after the application (i.e. the process) started.
     */
    public static synchronized boolean isColdStart() {
        Object application = AppEnvironment.getApplication();
        boolean coldStart = application != startedApplication;
        startedApplication = application;
        return coldStart;
    }
}
