package cn.ralverel.minespacex.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadX {
    public static ExecutorService getThreadPool() {
        return getThreadPool(4, 8, new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * Tasks beyond the core threads wait in an unbounded queue; idle threads end after a minute.
     */
    public static ExecutorService getThreadPool(int corePoolSize, int maximumPoolSize, RejectedExecutionHandler handler) {
        return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), handler);
    }
}
