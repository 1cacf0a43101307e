/*
 * Ends a call on versions before API 28 by calling internal telephony methods through reflection.
 * It first tries the single-SIM service, then falls back to the multi-SIM service, slot 0 first
 * and then slot 1. Every failure is swallowed, so endCall never throws.
 */
package com.obromex.android.sdk.clients.calls;

import android.content.Context;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TelephonyCallEnder implements CallEnder {

    @NonNull
    private final TelephonyManager telephonyManager;

    TelephonyCallEnder(@NonNull Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Looks up a method declared on the receiver's runtime class and makes it accessible before
     * invoking it. Its parameter types come from the runtime class of each argument.
     */
    private Object invokeHidden(Object receiver, String methodName, Object... args)
            throws IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
        Class[] argsClasses = new Class[args.length];

        for (int i = 0, j = args.length; i < j; i++) {
            // A null argument would throw NullPointerException here.
            argsClasses[i] = args[i].getClass();
        }
        Method method = receiver.getClass().getDeclaredMethod(methodName, argsClasses);
        method.setAccessible(true);
        return method.invoke(receiver, args);
    }

    @Override
    public void endCall() {
        try {
            Object telephonyService = invokeHidden(telephonyManager, "getITelephony");
            invokeHidden(telephonyService, "endCall");
        } catch (Exception singleSimException) {
            // Reached on any exception from the single-SIM path, including a missing method.
            try {
                Object telephonyServiceMSim = invokeHidden(telephonyManager, "getITelephonyMSim");
                // Unboxing the result throws if it is null, and the outer catch then handles that.
                boolean success = (boolean) invokeHidden(telephonyServiceMSim, "endCall", 0);
                if (!success) {
                    // First slot failed, try the second one
                    invokeHidden(telephonyServiceMSim, "endCall", 1);
                }
            } catch (Exception multiSimException) {
                // do nothing
            }
        }
    }
}
