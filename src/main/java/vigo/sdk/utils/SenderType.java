package vigo.sdk.utils;

/**
 * Kind of sender the SDK sends through; DEFAULT is the built-in HttpURLConnection Sender.
 */
public enum SenderType {
    DEFAULT
}
