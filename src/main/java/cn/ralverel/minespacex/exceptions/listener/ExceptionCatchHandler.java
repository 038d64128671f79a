/*
 * Handles uncaught exceptions by logging the full stack trace and building an ExceptionObject from
 * the thread name, the message, the direct cause's message and only the stack lines that mention
 * the app package. It stores the object through MineSpaceDatabase when an instance exists, then
 * sleeps half a second and ends the process with System.exit(0).
 */
package cn.ralverel.minespacex.exceptions.listener;

import android.util.Log;

import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.exception.ExceptionObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常捕获类
 */
public class ExceptionCatchHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Matched with contains, not as a prefix, so frames from cn.ralverel.minespacex also match
     * this shorter name.
     */
    public static final String PACKAGE_NAME = "cn.ralverel.minespace";

    // 系统默认的异常处理
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public ExceptionCatchHandler(Thread.UncaughtExceptionHandler systemUncaughtExceptionHandler){
        this.mDefaultHandler = systemUncaughtExceptionHandler;
    }


    /**
     * 全局捕获未检查的异常
     * @param t Thread
     * @param e Throwable
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ExceptionObject exceptionObject = new ExceptionObject();

        Log.e("ExceptionWarning", "error");

        // When e is null, printStackTrace throws inside getStackTraceInfo's try block, which then
        // returns an empty string, so the handler still runs to the end.
        String stackTraceInfo = getStackTraceInfo(e);
        Log.e("stackTraceInfo", stackTraceInfo);

        // Splitting on an optional carriage return before each newline handles both LF and CRLF
        // line endings.
        String[] splitStackTraceInfo = stackTraceInfo.split("\\r?\\n");

        exceptionObject.setThreadName(t.getName());

        if (e != null) {
            exceptionObject.setMessage(e.getMessage());

            if (e.getCause() != null) {
                // Only the direct cause's message is recorded; causes nested deeper are not
                // walked.
                exceptionObject.setCausedByMessage(e.getCause().getMessage());
            }
        }

        StringBuilder exceptionContentStringBuilder = new StringBuilder();

        // 只保留本应用包内的堆栈行
        for (String s : splitStackTraceInfo) {
            // Example: a frame such as "at cn.ralverel.minespacex.ui.Main.run" is kept, while "at
            // android.os.Handler.dispatchMessage" is dropped.
            if (s.contains(PACKAGE_NAME)) {
                exceptionContentStringBuilder.append(s).append("\n");
            }
        }

        exceptionObject.setContent(exceptionContentStringBuilder.toString());

        MineSpaceDatabase DATABASE = MineSpaceDatabase.getInstance();
        // getInstance can return null here, and then the record is silently not stored.
        if (DATABASE != null) {
            DATABASE.exceptionDAO().insert(exceptionObject);
        }

        // If the sleep is interrupted, the exit call is skipped and the method just prints the
        // interruption and returns.
        try {
            Thread.sleep(500);

            System.exit(0);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }

    /**
     * 获取完整的异常栈信息
     * @param throwable Throwable
     * @return 堆栈信息
     */
    private String getStackTraceInfo(final Throwable throwable) {
        PrintWriter pw = null;
        StringWriter sw = new StringWriter();
        try {
            pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            return sw.toString();
        } catch (Exception ex) {
            return "";
        } finally {
            // The finally block closes the writer both after success and after the catch returns
            // an empty string.
            if(pw != null){
                pw.close();
            }
        }
    }
}
