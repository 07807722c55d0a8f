/*
 * Maps five location scenarios to short codes and back: LOCATION_1 is "l_p0" up to LOCATION_5 as
 * "l_p4", so a code's digit equals the constant's ordinal. asString and fromString are inverses
 * over these five codes.
 */
package vigo.sdk.scenarios;

import java.security.InvalidParameterException;

public enum LocationScenario {

    LOCATION_1,
    LOCATION_2,
    LOCATION_3,
    LOCATION_4,
    LOCATION_5;

    public String asString(){
        switch (this) {
            case LOCATION_1:
                return "l_p0";
            case LOCATION_2:
                return "l_p1";
            case LOCATION_3:
                return "l_p2";
            case LOCATION_4:
                return "l_p3";
            case LOCATION_5:
                return "l_p4";
            default:
                throw new NullPointerException("Invalid location scenario");
        }
    }

    /**
     * Any other string throws InvalidParameterException, while a null string throws
     * NullPointerException from the switch itself.
     */
    public static LocationScenario fromString(String s) {
        switch (s){
            case "l_p0":
                return LOCATION_1;
            case "l_p1":
                return LOCATION_2;
            case "l_p2":
                return LOCATION_3;
            case "l_p3":
                return LOCATION_4;
            case "l_p4":
                return LOCATION_5;
            default:
                throw new InvalidParameterException("Location scenario not allowed :" + s);
        }
    }
}
