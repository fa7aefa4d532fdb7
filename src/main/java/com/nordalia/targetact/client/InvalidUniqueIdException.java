package com.nordalia.targetact.client;

/**
 * Thrown by identify when the unique id is empty.
 */
public class InvalidUniqueIdException extends Exception {

    public InvalidUniqueIdException() {
        super("The unique id must not be empty");
    }
}
