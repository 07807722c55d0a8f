/*
 * Plain record of one call event. EventType gives each kind the byte code that
 * VigoCallInformation.buildEventsBuffer writes, from START_AUDIO_CALL as 1 to STOP as 8.
 */
package vigo.sdk;

public class VigoCallInfo {
    public EventType eventType;
    public int timeOffset;
    public int gateIp;
    public byte natType;
    public int seqId;
    public short rtt;

    public enum EventType {
        START_AUDIO_CALL(1),
        START_VIDEO_CALL(2),
        START_VIDEO_UPLOAD(3),
        STOP_VIDEO_UPLOAD(4),
        START_VIDEO_DOWNLOAD(5),
        STOP_VIDEO_DOWNLOAD(6),
        HEARTBEAT(7),
        STOP(8);

        EventType(int v) {
            this((byte)v);
        }

        EventType(byte v) {
            value = v;
        }

        public byte getValue() {
            return value;
        }

        public final byte value;
    }
}
