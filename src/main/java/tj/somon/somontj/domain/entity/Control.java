package tj.somon.somontj.domain.entity;

import java.io.Serializable;

/**
 * An action the user may take on an own advert (edit, raise, hide ...), with an optional message
 * shown before it.
 */
public class Control implements Serializable {

    public String action;
    public String info;
    public String name;
    public String popupMessage;
    public boolean show;

    public String getAction() {
        return action;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public boolean isShow() {
        return show;
    }
}
