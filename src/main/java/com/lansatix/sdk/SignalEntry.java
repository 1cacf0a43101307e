package com.lansatix.sdk;

/**
 * This class is just a C-like struct for holding a <code>SignalEntry</code> object buffer.
 */
final class SignalEntry {

    /**
     * Value of the signal.
     */
    String value;

    /**
     * Number of times the signal occurred.
     */
    int count;

    /**
     * Type of the signal.
     */
    int type;

    /**
     * Constructs a new instance of <code>SignalEntry</code> class.
     *
     * @param type Type of signal.
     * @param value Value of signal.
     * @param count No. of occurrences of the signal.
     */
    SignalEntry(int type, String value, int count) {

        this.value = value;
        this.count = count;
        this.type = type;
    }
}
