package tj.somon.somontj.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter
{
	public final Pattern decimalPartial;

	/**
	 * With maxIntegerDigits 3, "123", "12,5" and "12." pass, while "1234" and "1,234" are
	 * rejected.
	 */
	public DecimalDigitsInputFilter(int maxIntegerDigits)
	{
		if (maxIntegerDigits < 1)
		{
			throw new IllegalArgumentException("maxIntegerDigits must be >= 1");
		}

		// ^[0-9]{0,maxIntegerDigits} — integer part (any length up to threshold)
		// ([.,][0-9]{0,2})? — optional decimal part with up to 2 digits
		// OR ^[0-9]{0,maxIntegerDigits}[.,]$ — trailing separator while still typing
		decimalPartial = Pattern.compile(
				"^[0-9]{0," + maxIntegerDigits + "}([.,][0-9]{0,2})?$"
						+ "|^[0-9]{0," + maxIntegerDigits + "}[.,]$"
		);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		// Build the resulting string (replace selection with replacement)
		StringBuilder result = new StringBuilder(dest);
		// The whole text as it would look after the edit is validated, not just the inserted
		// characters.
		result.replace(dstart, dend, source.subSequence(start, end).toString());

		if (!decimalPartial.matcher(result.toString()).matches())
		{
			// Keep deletions (empty replacement) even if the result doesn't match; reject other invalid input
			return source.length() == 0 ? null : "";
		}
		// Returning null keeps the edit as typed. Returning "" drops the inserted text.
		return null;
	}
}
