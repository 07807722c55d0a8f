package vigo.sdk.stun;

/**
 * NAT behaviour of the device's network as a STUN probe classifies it.
 */
public enum NatType {
    UNKNOWN,
    OPEN,
    FULL_CONE,
    RESTRICTED_CONE,
    PORT_RESTRICTED_CONE,
    SYMMETRIC
}
