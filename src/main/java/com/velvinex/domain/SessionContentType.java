/*
 * Fixed set of five session content kinds.
 */
package com.velvinex.domain;

public enum SessionContentType {
    VIDEO, AUDIO, API, VOIP, GAMING
}
