package tj.somon.somontj.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

public final class DeviceUtil
{
	private DeviceUtil()
	{
	}

	/**
	 * Does nothing when the input method service is unavailable.
	 */
	public static void hideKeyboard(@NonNull Context aContext, @NonNull View aView)
	{
		InputMethodManager imm = (InputMethodManager) aContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
		{
			imm.hideSoftInputFromWindow(aView.getWindowToken(), 0);
		}
	}

	/**
	 * Focuses the view and shows the soft keyboard for it; does nothing when the input method
	 * service is unavailable.
	 */
	public static void showKeyboard(@NonNull Context aContext, @NonNull View aView)
	{
		aView.requestFocus();
		InputMethodManager imm = (InputMethodManager) aContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
		{
			imm.showSoftInput(aView, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
