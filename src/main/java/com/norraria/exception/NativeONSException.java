/*
 * Checked exception that only carries a message string up to Exception.
 */
package com.norraria.exception;

public class NativeONSException extends Exception {

    public NativeONSException(String message) {
        super(message);
    }

}
