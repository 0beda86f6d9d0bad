/*
 * Carries messages between the native game and Java as JSON text that holds a method name and one
 * parameter object. Outgoing calls are wrapped and handed to the native handler. Incoming text is
 * parsed and matched by reflection to a public method that takes one JSONObject, on the receiver
 * registered last through SetNDKReciever. The call is then posted to the main looper. That
 * receiver is static state shared by every caller, so it has to be set before the game sends
 * anything, or each message is only logged.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between the game's native code and the receiver. A message either way is one JSON object
 * holding the method's name and its parameters.
 */
public class AndroidNDKHelper {

    /**
     * Both directions use these two keys, so the native side must spell them the same way, as the
     * test strings do.
     */
    private static final String METHOD_NAME = "calling_method_name";
    private static final String METHOD_PARAMS = "calling_method_params";
    /**
     * The posted Runnable reads this field when it runs, not when it is posted, so a receiver
     * swapped in between would be invoked with a Method looked up on the old one.
     */
    private static Object callHandler;

    /**
     * Bound by the JVM to the loaded native library, so calling it before that library is loaded
     * throws UnsatisfiedLinkError.
     */
    private static native void CPPNativeCallHandler(String json);

    public static void SetNDKReciever(Object receiver) {
        callHandler = receiver;
    }

    /**
     * Java to game: the message goes to the native library's handler.
     */
    public static void SendMessageWithParameters(String methodName, JSONObject params) {
        JSONObject message = new JSONObject();
        try {
            message.put(METHOD_NAME, methodName);
            // A null params object leaves the key out, since org.json's put with a null value
            // removes the mapping.
            message.put(METHOD_PARAMS, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CPPNativeCallHandler(message.toString());
    }

    /**
     * Game to Java: runs the receiver's public method of the message's name, which takes one
     * JSONObject, on the main thread, since those methods add views and show toasts. A message that
     * can't be run is logged and dropped, so nothing is thrown back to the game.
     */
    public static void RecieveCppMessage(String json) {
        if (callHandler == null) {
            Log.e("AndroidNDKHelper", "No receiver for " + json);
            return;
        }
        try {
            JSONObject message = new JSONObject(json);
            final NDKMessage msg = new NDKMessage();
            // getMethod sees only public methods, inherited ones included, whose single parameter
            // is exactly JSONObject. A wrong name such as "noSuchMethod" fails here on the calling
            // thread, before anything is posted.
            msg.methodToCall = callHandler.getClass().getMethod(message.getString(METHOD_NAME), JSONObject.class);
            // optJSONObject gives null when the key is absent or is not an object, and the target
            // method then receives null.
            msg.methodParams = message.optJSONObject(METHOD_PARAMS);
            // Posting means the method runs only after the caller returns and the main looper
            // turns. The test sees nothing until it idles that looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        msg.methodToCall.invoke(callHandler, msg.methodParams);
                    } catch (Exception e) {
                        // Exceptions from the target arrive wrapped in InvocationTargetException,
                        // and the stack trace is logged with them.
                        Log.e("AndroidNDKHelper", "Failed: " + msg.methodToCall.getName(), e);
                    }
                }
            });
        } catch (JSONException | NoSuchMethodException e) {
            // Bad JSON ("not json") and an unknown name each give one line here, the two lines the
            // test counts.
            Log.e("AndroidNDKHelper", "Dropped: " + json + " (" + e + ")");
        }
    }
}
