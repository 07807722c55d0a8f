/*
 * Maps five perception scenarios to short codes and back: PERCEPTION_1 is "p0" up to PERCEPTION_5
 * as "p4", so a code's digit equals the constant's ordinal. asString and fromString are inverses
 * over these five codes.
 */
package vigo.sdk.scenarios;

import java.security.InvalidParameterException;

public enum PerceptionScenario {

    PERCEPTION_1,
    PERCEPTION_2,
    PERCEPTION_3,
    PERCEPTION_4,
    PERCEPTION_5;

    public String asString(){
        switch (this) {
            case PERCEPTION_1:
                return "p0";
            case PERCEPTION_2:
                return "p1";
            case PERCEPTION_3:
                return "p2";
            case PERCEPTION_4:
                return "p3";
            case PERCEPTION_5:
                return "p4";
            default:
                throw new NullPointerException("Invalid perception scenario");
        }
    }

    /**
     * Any other string throws InvalidParameterException, while a null string throws
     * NullPointerException from the switch itself.
     */
    public static PerceptionScenario fromString(String s) {
        switch (s){
            case "p0":
                return PERCEPTION_1;
            case "p1":
                return PERCEPTION_2;
            case "p2":
                return PERCEPTION_3;
            case "p3":
                return PERCEPTION_4;
            case "p4":
                return PERCEPTION_5;
            default:
                throw new InvalidParameterException("Perception scenario not allowed :" + s);
        }
    }
}
