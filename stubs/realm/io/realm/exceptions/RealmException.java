// Stand-in for Realm Java (the real library's core is native, Android-only): the store's general failure.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
