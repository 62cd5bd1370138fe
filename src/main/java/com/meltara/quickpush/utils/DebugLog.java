/*
 * Wraps android.util.Log so that each message is tagged with the caller's file name and prefixed
 * with the caller's method and line, all read from a fresh stack trace. error and debug both check
 * isEnabled first. They then fill the three shared static fields through updateCallerInfo, and
 * formatMessage reads those fields right after. As written, isEnabled returns false, so neither
 * method logs anything.
 */
package com.meltara.quickpush.utils;

import android.util.Log;

/**
 * description： 打印日志封装，isEnabled()返回false时不输出
 */

public class DebugLog {

    /**
     * Written by updateCallerInfo and read by formatMessage straight after; every logging call
     * overwrites all three.
     */
    private static String fileName;
    private static String methodName;
    private static int lineNumber;

    public static boolean isEnabled(){
        return false;
    }


    private static String formatMessage(String message){
        StringBuilder buffer = new StringBuilder();
        buffer.append(methodName)
                .append("(").append(fileName).append(":").append(lineNumber).append(")")
                .append(message);
        return buffer.toString();
    }

    // 取调用者所在的文件、方法和行号
    private static void updateCallerInfo(StackTraceElement[] stackTrace) {
        // The Throwable is created inside error or debug, so index 0 is that method and index 1 is
        // the code that called it.
        fileName = stackTrace[1].getFileName();
        methodName = stackTrace[1].getMethodName();
        lineNumber = stackTrace[1].getLineNumber();
    }

    public static void error(String message){
        if(!isEnabled()){
            return;
        }
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        updateCallerInfo(stackTraceElements);
        Log.e(fileName, formatMessage(message));
    }

    public static void debug(String message){
        if(!isEnabled()){
            return;
        }
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        updateCallerInfo(stackTraceElements);
        Log.d(fileName, formatMessage(message));
    }

}
