package com.nordalia.targetact.client;

/**
 * Thrown by init when no company id is given and the manifest names none either.
 */
public class CompanyIdNotInManifestException extends Exception {

    public CompanyIdNotInManifestException() {
        super("The company id is missing from the manifest meta-data");
    }
}
