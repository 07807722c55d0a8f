package tj.somon.somontj.ui.payment;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

public class Payments {

    /**
     * Digits anywhere in the SKU are kept, so "pack2_50" gives 250. No digits, or two dots, makes
     * BigDecimal throw.
     */
    @NonNull
    public static BigDecimal getBasePriceFromSku(final String aSku) {
        // Remove all but decimal point and digits (0-9)
        String temp = aSku.replaceAll("[^\\.0123456789]","");
        return new BigDecimal(temp);
    }
}
