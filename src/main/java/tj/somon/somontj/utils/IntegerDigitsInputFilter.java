package tj.somon.somontj.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts whole numbers of at most maxDigits digits, as DecimalDigitsInputFilter does for decimals.
 */
public class IntegerDigitsInputFilter implements InputFilter
{
	public final Pattern integerPartial;

	public IntegerDigitsInputFilter(int maxDigits)
	{
		if (maxDigits < 1)
		{
			throw new IllegalArgumentException("maxDigits must be >= 1");
		}
		integerPartial = Pattern.compile("^[0-9]{0," + maxDigits + "}$");
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		// The whole text as it would look after the edit is validated.
		StringBuilder result = new StringBuilder(dest);
		result.replace(dstart, dend, source.subSequence(start, end).toString());

		if (!integerPartial.matcher(result.toString()).matches())
		{
			// Deletions are kept; other invalid input is rejected.
			return source.length() == 0 ? null : "";
		}
		return null;
	}
}
