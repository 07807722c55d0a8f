/*
 * Serialises a call into tagged binary buffers. buildBinaryBuffer writes the call header under tag
 * 8, and buildEventsBuffer drains the queued VigoCallInfo events under tag 9. sequenceOffset
 * counts events already drained, so numbering carries on across drains.
 */
package vigo.sdk;

import com.velvinex.domain.Log;
import com.velvinex.domain.VigoBinaryBuffer;

import java.util.concurrent.LinkedBlockingQueue;

import vigo.sdk.stun.NatType;

public class VigoCallInformation {
    public String sessionId;
    public long timestamp;
    public short timezone;
    public String callee;
    public NatType natType;
    public LinkedBlockingQueue<VigoCallInfo> callEvents;
    public int sequenceOffset;

    public VigoBinaryBuffer buildBinaryBuffer() {
        VigoBinaryBuffer data = VigoBinaryBuffer.getObject();

        data.setTag((short)8);
        Log.d("sessionId", sessionId);
        Log.d("timestamp", String.valueOf(timestamp));
        Log.d("timezone", String.valueOf(timezone));
        Log.d("callee", callee);
        Log.d("natType", String.valueOf(natType));

        data.addStringToBuffer(sessionId)
            .addLongToBuffer(timestamp)
            .addShortToBuffer(timezone)
            .addStringToBuffer(callee);

        data.updateLength().end();
        return data;
    }

    public VigoBinaryBuffer buildEventsBuffer() {
        VigoBinaryBuffer data = VigoBinaryBuffer.getObject();

        data.setTag((short)9);
        // Empties the queue, adding one to sequenceOffset per event. Each record is written as the
        // type byte, timeOffset, gateIp, NAT byte, seqId and rtt, in that order, which readers
        // must follow.
        while (callEvents.size() > 0) {
            sequenceOffset++;

            VigoCallInfo event = callEvents.poll();

            data.addByteToBuffer(event.eventType.getValue())
                .addIntToBuffer(event.timeOffset)
                .addIntToBuffer(event.gateIp)
                .addByteToBuffer(event.natType)
                .addIntToBuffer(event.seqId)
                .addShortToBuffer(event.rtt);
        }

        data.updateLength().end();
        return data;
    }

    /**
     * Example: with sequenceOffset 5 and 2 events queued this returns 7, the same value it gives
     * after those two are drained.
     */
    public int getNextEventNumber() { return callEvents.size() + sequenceOffset; }
}
