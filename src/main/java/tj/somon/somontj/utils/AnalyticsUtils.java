/*
 * Pushes the current user's identity and profile attributes, plus device details, to Firebase
 * Crashlytics, Yandex Metrica, PostHog and Firebase Analytics. updateUserLogData is the entry
 * point. It reads device data and tags Crashlytics, then either identifies the user or returns
 * each service to an anonymous state when no profile is given. The PostHog steps are bracketed by
 * PHDebug diagnostic logs, which use helpers that read SDK state without letting exceptions
 * escape.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TimingLogger;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.posthog.PostHog;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import tj.somon.somontj.Application;
import tj.somon.somontj.domain.entity.Profile;

/**
 * Analytics utilities.
 */
public final class AnalyticsUtils
{
	/**
	 * Updates the user data for each logging module.
	 *
	 * @param aUser  The user to take the information from
	 * @param aToken The security token
	 */
	public static void updateUserLogData(Profile aUser, String aToken)
	{
		Application app = Application.getInstance();

		Map<String, String> deviceData = readDeviceData(app);
		FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

		// Crashlytics user fields and the phone and joined entries are set only when the token is
		// non-empty and a profile is present. With an empty token, the profile still reaches
		// Yandex Metrica and PostHog below.
		if (!TextUtils.isEmpty(aToken))
		{
			if (aUser != null)
			{
				crashlytics.setUserId(String.valueOf(aUser.getId()));
				crashlytics.setCustomKey("username", aUser.getName());
				crashlytics.setCustomKey("email", aUser.getEmail());
				deviceData.put("phone", aUser.getPhone());
				if (aUser.getJoined() != null)
					deviceData.put("joined", aUser.getJoined().toString());
			}
		}
		// Entries with null values are skipped rather than sent.
		for (Map.Entry<String, String> item : deviceData.entrySet())
		{
			String value = item.getValue();
			if (value != null)
			{
				crashlytics.setCustomKey(item.getKey(), value);
			}
		}

		// Yandex Metrica
		if (aUser != null)
		{
			UserProfile.Builder builder = UserProfile.newBuilder();
			builder.apply(Attribute.customNumber("userId").withValue(aUser.getId()));
			builder.apply(Attribute.customBoolean("business").withValue(aUser.isBusinessUser()));
			builder.apply(Attribute.customNumber("balance").withValue(aUser.getBalance()));
			builder.apply(Attribute.customBoolean("auth").withValue(true));
			// The Yandex profile id is the numeric user id as text, the same string later passed
			// to PostHog identify.
			YandexMetrica.setUserProfileID(String.valueOf(aUser.getId()));
			YandexMetrica.reportUserProfile(builder.build());

			// ── PostHog identify
			String newId = String.valueOf(aUser.getId());
			// Captured before identify so the result log below can compare the state before and
			// after.
			String _before = safeDistinctId();
			Boolean _optOut = safeOptOut();
			Timber.tag("PHDebug").d("identify(REQ) newId=%s | before: distinctId=%s, optOut=%s | thread=%s | caller=%s",
					newId, _before, _optOut, Thread.currentThread().getName(), shortStack());

			// If the previous distinctId differs from the new id, reset() first so the
			// SDK is in the anonymous state before identify().
			if (_before != null && !_before.isEmpty() && !_before.equals(newId))
			{
				Timber.tag("PHDebug").d("reset() before identify (distinctId switch %s -> %s)", _before, newId);
				PostHog.Companion.reset();
			}

			// Nullable profile fields are added only when present. is_business is always sent.
			Map<String, Object> userProps = new HashMap<>();
			if (aUser.getAccountType() != null) userProps.put("account_type", aUser.getAccountType());
			userProps.put("is_business", aUser.isBusinessUser());
			if (aUser.getActiveAdsCount() != null) userProps.put("active_ads_count", aUser.getActiveAdsCount());
			if (aUser.getInactiveAdsCount() != null) userProps.put("inactive_ads_count", aUser.getInactiveAdsCount());
			if (aUser.getHasActivePackage() != null) userProps.put("has_active_package", aUser.getHasActivePackage());
			if (aUser.getFirstPromotion() != null) userProps.put("is_first_promotion", aUser.getFirstPromotion());

			PostHog.Companion.identify(newId, userProps, null);

			// Firebase Analytics receives the same property set, converted to strings.
			setFirebaseUserProperties(aUser);

			// ── Diagnostic: verify if `distinctId` actually switched. Detects SDK silent no-ops.
			String _after = safeDistinctId();
			// _switched is true when PostHog now reports the new id. _silentNoOp flags an id that
			// neither switched nor changed. For example, before 17, after 17 and newId 42 give
			// switched=false and SILENT_NO_OP=true.
			boolean _switched = _after != null && _after.equals(newId);
			boolean _silentNoOp = !_switched && _before != null && _before.equals(_after);
			Timber.tag("PHDebug").d("identify(RES) newId=%s | after: distinctId=%s | switched=%s | SILENT_NO_OP=%s",
					newId, _after, _switched, _silentNoOp);
		} else
		{
			// Without a profile, each attribute is reset, auth is set to false and the Yandex
			// profile id is cleared.
			UserProfile.Builder builder = UserProfile.newBuilder();
			builder.apply(Attribute.customNumber("userId").withValueReset());
			builder.apply(Attribute.customBoolean("business").withValueReset());
			builder.apply(Attribute.customNumber("balance").withValueReset());
			builder.apply(Attribute.customBoolean("auth").withValue(false));
			YandexMetrica.setUserProfileID(null);
			YandexMetrica.reportUserProfile(builder.build());

			// PostHog reset
			String _rBefore = safeDistinctId();
			Timber.tag("PHDebug").d("reset(REQ) | before: distinctId=%s | thread=%s | caller=%s",
					_rBefore, Thread.currentThread().getName(), shortStack());
			// Reset runs every time this branch executes, even when PostHog is already anonymous.
			PostHog.Companion.reset();
			String _rAfter = safeDistinctId();
			Timber.tag("PHDebug").d("reset(RES) | after: distinctId=%s", _rAfter);
		}
	}


	/**
	 * Сетит user properties в Firebase Analytics  — зеркало PostHog userProps.
	 */
	public static void setFirebaseUserProperties(@NonNull Profile aUser)
	{
		try
		{
			// Any failure, including obtaining the Firebase instance, is caught and logged at
			// debug level, so callers never see an exception from here.
			FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(Application.getInstance());
			if (aUser.getAccountType() != null) firebase.setUserProperty("account_type", aUser.getAccountType());
			firebase.setUserProperty("is_business", String.valueOf(aUser.isBusinessUser()));
			if (aUser.getActiveAdsCount() != null)
				firebase.setUserProperty("active_ads_count", String.valueOf(aUser.getActiveAdsCount()));
			if (aUser.getInactiveAdsCount() != null)
				firebase.setUserProperty("inactive_ads_count", String.valueOf(aUser.getInactiveAdsCount()));
			if (aUser.getHasActivePackage() != null)
				firebase.setUserProperty("has_active_package", String.valueOf(aUser.getHasActivePackage()));
			if (aUser.getFirstPromotion() != null)
				firebase.setUserProperty("is_first_promotion", String.valueOf(aUser.getFirstPromotion()));
		} catch (Throwable t)
		{
			Timber.d("Firebase setUserProperty failed: %s", t.getMessage());
		}
	}

	// ── PostHog diagnostic helpers ──────────────────────────────────────────────
	public static String safeDistinctId()
	{
		try
		{
			return PostHog.Companion.distinctId();
		} catch (Throwable t)
		{
			// Returns a marker such as <err:IllegalStateException> instead of throwing. The marker
			// is non-empty and never equals a numeric id, so in updateUserLogData it triggers
			// reset() before identify.
			return "<err:" + t.getClass().getSimpleName() + ">";
		}
	}

	public static Boolean safeOptOut()
	{
		try
		{
			// Returns null rather than false when the SDK throws, so logs can tell an unknown
			// state apart from opted in.
			return PostHog.Companion.isOptOut();
		} catch (Throwable t)
		{
			return null;
		}
	}

	public static String shortStack()
	{
		StackTraceElement[] frames = new Throwable().getStackTrace();
		StringBuilder sb = new StringBuilder();
		int appFrames = 0;
		for (int i = 2; i < frames.length && appFrames < 4; i++)   // skip 2 own frames, take up to 4 app frames
		{
			String cls = frames[i].getClassName();
			// Only frames whose class name starts with tj.somon count toward the limit of four.
			// Other frames are scanned but skipped.
			if (cls.startsWith("tj.somon"))
			{
				if (appFrames > 0) sb.append(" <- ");
				// Each frame becomes SimpleName#method:line, innermost first, joined by " <- ".
				// Nested class names keep their $ suffix, so tj.somon.somontj.ui.Foo$1 becomes
				// Foo$1.
				sb.append(cls.substring(cls.lastIndexOf('.') + 1))
						.append('#').append(frames[i].getMethodName())
						.append(':').append(frames[i].getLineNumber());
				appFrames++;
			}
		}
		return sb.length() == 0 ? "<no app frames>" : sb.toString();
	}

	/**
	 * Merges the device data into a map.
	 *
	 * @param aContext The caller context
	 * @return The map with the data
	 */
	public static Map<String, String> readDeviceData(@NonNull Context aContext)
	{
		// TimingLogger records a split after each stage. Its dump writes output only when the
		// DeviceData tag is loggable at verbose level.
		TimingLogger logger = new TimingLogger("DeviceData", "readDeviceData");
		Map<String, String> data = new HashMap<>();
		try
		{
			data.put("Device", Build.DEVICE);
			data.put("Brand", Build.BRAND);
			data.put("Model", Build.MODEL);
			data.put("Android Version", Build.VERSION.RELEASE);
			data.put("Android SDK", Integer.toString(Build.VERSION.SDK_INT));
			data.put("Manufacturer", Build.MANUFACTURER);
			data.put("Debug", String.valueOf(false));
			logger.addSplit("BaseInfo");

			String packageName = aContext.getPackageName();
			// getPackageInfo can throw NameNotFoundException. The catch below then returns only
			// the Build entries gathered so far.
			PackageInfo packageInfo = aContext.getPackageManager().getPackageInfo(packageName, 0);
			data.put("Package Name", packageName);
			data.put("Package Version Name", packageInfo.versionName);
			data.put("Package Version Code", Integer.toString(packageInfo.versionCode));
			logger.addSplit("Read package information");

			Object windowManagerService = aContext.getSystemService(Context.WINDOW_SERVICE);
			if (windowManagerService instanceof WindowManager)
			{
				WindowManager windowManager = (WindowManager) windowManagerService;
				DisplayMetrics displayMetrics = new DisplayMetrics();
				windowManager.getDefaultDisplay().getMetrics(displayMetrics);
				// The larger dimension always comes first, so the value does not depend on
				// orientation; 1080x2400 and 2400x1080 both give 2400x1080.
				data.put("ScreenResolution",
						String.format("%sx%s", Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels),
								Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)));
			}
			logger.addSplit("Read screen resolution");
			logger.dumpToLog();
		} catch (Exception exception)
		{
			// Failures are logged and swallowed, and the map still holds every entry added before
			// the exception.
			Timber.d("Error reading device data %s", exception.getMessage());
		}
		return data;
	}
}
