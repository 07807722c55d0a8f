/*
 * Formats and parses prices with a fixed style that ignores the device locale: a comma as the
 * decimal separator, a dot between thousand groups, and at most two fraction digits. Every helper
 * builds a fresh DecimalFormat through getDecimalFormat. A caller can therefore change the
 * returned format, as formatForEditor does, without affecting other calls.
 */
package tj.somon.somontj.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syverix.bazaraki.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class CustomFormats
{
	private CustomFormats()
	{
	}

	public static String formatPriceWithConversion(@NonNull Context aContext, double price)
	{
		return formatPrice(aContext, price, true);
	}

	public static String formatPriceExact(@NonNull Context aContext, double aPrice)
	{
		return formatPrice(aContext, aPrice, false);
	}

	public static String formatPrice(@NonNull Context aContext, double aPrice, boolean aApplyConversion)
	{
		// Inserts the grouped number into the priceTemplate string resource; for example,
		// 1234567.5 becomes 1.234.567,5 before insertion.
		return aContext.getString(R.string.priceTemplate, getDecimalFormat().format(aPrice));
	}

	public static String formatForEditor(@NonNull BigDecimal aPrice)
	{
		DecimalFormat decimalFormat = getDecimalFormat();
		// Grouping is switched off so editor text carries no dot separators; 1234567.5 becomes
		// 1234567,5.
		decimalFormat.setGroupingUsed(false);
		return decimalFormat.format(aPrice.doubleValue());
	}

	public static char getDecimalSeparator()
	{
		return ',';
	}

	public static char getGroupingSeparator()
	{
		return '.';
	}

	public static int getMaxFractionDigits()
	{
		return 2;
	}

	@NonNull
	public static DecimalFormat getDecimalFormat()
	{
		// The optional digits in this pattern drop trailing fraction zeros, so 10.50 prints as
		// 10,5 and 10.00 as 10.
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		decimalFormat.setGroupingUsed(true);
		decimalFormat.setGroupingSize(3);
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
		decimalFormatSymbols.setDecimalSeparator(getDecimalSeparator());
		decimalFormatSymbols.setGroupingSeparator(getGroupingSeparator());
		decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
		decimalFormat.setMaximumFractionDigits(getMaxFractionDigits());
		return decimalFormat;
	}

	public static double parse(@NonNull String aString)
	{
		try
		{
			// Parsing uses the same symbols, so a comma marks the decimal point and "1.234,5"
			// yields 1234.5. Only the leading parsable part is read. A ParseException, raised when
			// nothing at the start parses, is rethrown as an unchecked NumberFormatException
			// carrying the same message.
			return getDecimalFormat().parse(aString).doubleValue();
		} catch (ParseException exception)
		{
			throw new NumberFormatException(exception.getMessage());
		}
	}
}
