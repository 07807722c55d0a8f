package vigo.sdk;

import java.util.Collections;

import vigo.sdk.utils.sender.NotifyRequest;
import vigo.sdk.utils.sender.NotifySender;

/**
 * Sends the SDK's measurement reports; a report that fails waits in NotifySender's buffer and is
 * retried after a later one gets through.
 */
public class EventSender {
    private final NotifySender notifySender = new NotifySender();

    public void send(String url) {
        notifySender.addEvent(new NotifyRequest(url, Collections.<String, String>emptyMap()));
    }
}
