/*
 * Runs signal collection, then sorts each entry of SignalCollector.pendingSignals by its
 * signalType bits into the shared staticSignals map or dynamicSignals list. It then builds one
 * JSON payload from run data (CI, ID, DECISION_EVENT, CT) and the collected signals and hands its
 * string form to SignalCollector.payloadSender. It reads and writes the shared static state of
 * SignalCollector, so collectSignals must fill pendingSignals before sorting starts.
 */
package com.lansatix.sdk;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SignalFlushTask implements Runnable {

    @Override
    public final void run() {
        SignalCollector.collectSignals();

        // Flush completed signals and move them to the signal buffer sending queue
        try {
            JSONObject sig;
            String key;
            int sig_type;
            Iterator<String> keysIterator = SignalCollector.pendingSignals.keys();
            while (keysIterator.hasNext()) {
                key = keysIterator.next();
                sig = (JSONObject) SignalCollector.pendingSignals.get(key);

                 // check if the signal logic is explicitly saying to flush this signal
                sig_type = sig.getInt("signalType");
                // Removes the type marker from the signal object itself, so the marker does not
                // appear in the sent payload.
                sig.remove("signalType");

                // bit 1: static signal, bit 2: dynamic signal
                if ((sig_type & 1) == 1) {
                    SignalCollector.staticSignals.put(key, sig);
                }
                else if ((sig_type & 2) == 2) {
                    // move to ready signal buffer          
                    try {
                        JSONObject singleSignal = new JSONObject();
                        singleSignal.put(key, sig);
                        // Each dynamic signal is wrapped as a one-key object, e.g. key "k" gives
                        // {"k": {...}}, so several signals can share a key.
                        SignalCollector.dynamicSignals.add(singleSignal);
                    } catch (JSONException ef) {
                    }
                }
            }
        } catch (JSONException ej) {

            new StringBuilder(" JSONException: ").append(ej.getMessage());
        }

        // prepare rundata payload
        JSONObject rundata_payload = new JSONObject();
        // If a put throws, the fields set before it stay and the payload is still built.
        try {
            JSONObject DECISION_EVENT_object = new JSONObject();
            DECISION_EVENT_object.put("TYPE", "AUTO");
            DECISION_EVENT_object.put("PROXY_ORIGIN", SignalCollector.proxyOrigin);
            rundata_payload.put("CI", SignalCollector.ci);
            rundata_payload.put("ID", SignalCollector.id);
            rundata_payload.put("DECISION_EVENT", DECISION_EVENT_object);
            rundata_payload.put("CT", SignalCollector.ct);

        } catch(JSONException e) {

        }

        // prepare data payload
        JSONObject data_payload = new JSONObject();
        JSONArray dynamic_payload = new JSONArray();
        JSONObject rawPayload = new JSONObject();
        try {
            // TOUCH_SIG is always sent as an empty array.
            data_payload.put("TOUCH_SIG", new JSONArray());
            data_payload.put("STATIC_SIG", SignalCollector.staticSignals);

            for (Object signal: SignalCollector.dynamicSignals) {
                dynamic_payload.put(signal);
            }
            data_payload.put("DYNAMIC_SIG", dynamic_payload);

            // build the final payload
            String rundata_key;
            // Copies the run data fields to the top level, so the payload holds CI, ID,
            // DECISION_EVENT, CT and DATA side by side.
            Iterator<String> rundata_keyIterator = rundata_payload.keys();
            while (rundata_keyIterator.hasNext()) {
                rundata_key = rundata_keyIterator.next();
                rawPayload.put(rundata_key, rundata_payload.get(rundata_key));
            }
            rawPayload.put("DATA", data_payload);
            // A JSONException in any earlier step of this block skips the send.
            SignalCollector.payloadSender.send(rawPayload.toString());
        } catch (JSONException e) {

        }
    }
}
