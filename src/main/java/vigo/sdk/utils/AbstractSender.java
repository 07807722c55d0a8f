package vigo.sdk.utils;

import java.util.Map;

import vigo.sdk.VigoResponse;

/**
 * Transport of the SDK's requests to its server. Every request is a GET whose data sits in the
 * URL.
 */
public abstract class AbstractSender {
    public abstract VigoResponse executeGet(String url, Map<String, String> headers);
}
