/*
 * Holds a user's account profile as public fields with accessors, works out from its account type
 * whether the account is a business or new-cars account, and defines value equality. It is also
 * Parcelable: writeToParcel writes the fields in one fixed order, and the Profile(Parcel)
 * constructor, reached through CREATOR, reads them back in that same order, so the two must be
 * changed together. The four boxed fields at the end travel through the parcel but take no part in
 * equals or hashCode.
 */
package tj.somon.somontj.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Profile implements Parcelable {

	/**
	 * Android calls createFromParcel to rebuild a Profile from data written by writeToParcel;
	 * newArray returns an array whose slots are all null.
	 */
	public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
		@Override
		public Profile createFromParcel(Parcel source) {
			return new Profile(source);
		}

		@Override
		public Profile[] newArray(int size) {
			return new Profile[size];
		}
	};
	/**
	 * All fields are public, so code can bypass the accessors; equality and parceling read the
	 * fields directly.
	 */
	public int mId;
	public String mEmail;
	public boolean mBanned;

	public String mLegalName;
	public String mInstagram;
	public List<String> mAllPhones;
	public String mOk;
	public String mCurrency;
	public String mAccountType;
	public String mCompanyName;

	public boolean mCurrencyFirst;
	public String mWhatsapp;
	public String mWebsite;
	public Date mJoined;
	/**
	 * A primitive double, so it reads 0.0 when unset, and it is compared and hashed by its bit
	 * pattern.
	 */
	public double mBalance;
	public String mPhone;
	public String mTelegram;
	public String mFacebook;
	public String mName;
	public String mLogo;
	public String mViber;
	public String mContactPhone;
	public boolean mShowBusinessBannerProfile;

	/**
	 * Boxed so that null can mean the value was not supplied; unboxing one of these while it is
	 * null throws, so callers must check first.
	 */
	public Integer mActiveAdsCount;
	public Integer mInactiveAdsCount;
	public Boolean mHasActivePackage;
	public Boolean mFirstPromotion;

	public String getLegalName() {
		return mLegalName;
	}

	public void setLegalName(final String aLegalName) {
		mLegalName = aLegalName;
	}

	public void setInstagram(final String aInstagram) {
		mInstagram = aInstagram;
	}

	public List<String> getAllPhones() {
		return mAllPhones;
	}

	public void setAllPhones(final List<String> aAllPhones) {
		mAllPhones = aAllPhones;
	}

	public void setOk(final String aOk) {
		mOk = aOk;
	}

	public void setCurrency(final String aCurrency) {
		mCurrency = aCurrency;
	}

	public String getAccountType() {
		return mAccountType;
	}

	public void setAccountType(final String aAccountType) {
		mAccountType = aAccountType;
	}

	public String getCompanyName() {
		return mCompanyName;
	}

	public void setCompanyName(final String aCompanyName) {
		mCompanyName = aCompanyName;
	}

	public void setWhatsapp(final String aWhatsapp) {
		mWhatsapp = aWhatsapp;
	}

	public void setCurrencyFirst(final boolean aCurrencyFirst) {
		mCurrencyFirst = aCurrencyFirst;
	}

	public String getWebsite() {
		return mWebsite;
	}

	public void setWebsite(final String aWebsite) {
		mWebsite = aWebsite;
	}

	public Date getJoined() {
		return mJoined;
	}

	public void setJoined(final Date aJoined) {
		mJoined = aJoined;
	}

	public double getBalance() {
		return mBalance;
	}

	public void setBalance(final double aBalance) {
		mBalance = aBalance;
	}

	public String getPhone() {
		return mPhone;
	}

	public void setPhone(final String aPhone) {
		mPhone = aPhone;
	}

	public void setTelegram(final String aTelegram) {
		mTelegram = aTelegram;
	}

	public void setFacebook(final String aFacebook) {
		mFacebook = aFacebook;
	}

	public String getName() {
		return mName;
	}

	public void setName(final String aName) {
		mName = aName;
	}

	public String getLogo() {
		return mLogo;
	}

	public void setLogo(final String aLogo) {
		mLogo = aLogo;
	}

	public void setViber(final String aViber) {
		mViber = aViber;
	}

	public int getId() {
		return mId;
	}

	public void setId(final int aId) {
		mId = aId;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(final String aEmail) {
		mEmail = aEmail;
	}

	public boolean isBanned() {
		return mBanned;
	}

	public void setBanned(final boolean aBanned) {
		mBanned = aBanned;
	}

	public String getContactPhone() {
		return mContactPhone;
	}

	public void setContactPhone(final String aContactPhone) {
		mContactPhone = aContactPhone;
	}

	public boolean isShowBusinessBannerProfile() {
		return mShowBusinessBannerProfile;
	}

	public void setShowBusinessBannerProfile(final boolean aShowBusinessBannerProfile) {
		mShowBusinessBannerProfile = aShowBusinessBannerProfile;
	}

	public Integer getActiveAdsCount() {
		return mActiveAdsCount;
	}

	public void setActiveAdsCount(final Integer aActiveAdsCount) {
		mActiveAdsCount = aActiveAdsCount;
	}

	public Integer getInactiveAdsCount() {
		return mInactiveAdsCount;
	}

	public void setInactiveAdsCount(final Integer aInactiveAdsCount) {
		mInactiveAdsCount = aInactiveAdsCount;
	}

	public Boolean getHasActivePackage() {
		return mHasActivePackage;
	}

	public void setHasActivePackage(final Boolean aHasActivePackage) {
		mHasActivePackage = aHasActivePackage;
	}

	public Boolean getFirstPromotion() {
		return mFirstPromotion;
	}

	public void setFirstPromotion(final Boolean aFirstPromotion) {
		mFirstPromotion = aFirstPromotion;
	}

	/**
	 * Compares the account type case-sensitively against two values. "business" and
	 * "business_fixed" give true and "Business" gives false. A null type gives false because the
	 * literal is the receiver.
	 */
	public boolean isBusinessUser() {
		return "business".equals(getAccountType()) || "business_fixed".equals(getAccountType());
	}

	/**
	 * Unlike isBusinessUser, this match ignores case, so "NEW_CARS" also gives true; null still
	 * gives false.
	 */
	public boolean isNewCarsUser() {
		return "new_cars".equalsIgnoreCase(getAccountType());
	}

	/**
	 * Compares identity, then exact class, then the primitive fields and every string, list and
	 * date field. mActiveAdsCount, mInactiveAdsCount, mHasActivePackage and mFirstPromotion are
	 * not compared, so two profiles that differ only in those are equal.
	 */
	@Override
	public boolean equals(final Object aO) {
		if (this == aO) return true;
		if (aO == null || getClass() != aO.getClass()) return false;

		final Profile profile = (Profile) aO;

		if (mId != profile.mId) return false;
		if (mBanned != profile.mBanned) return false;
		if (mCurrencyFirst != profile.mCurrencyFirst) return false;
		if (mShowBusinessBannerProfile != profile.mShowBusinessBannerProfile) return false;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
		// the bit-based hash of mBalance below.
		if (Double.compare(profile.mBalance, mBalance) != 0) return false;
		if (!Objects.equals(mEmail, profile.mEmail)) return false;
		if (!Objects.equals(mLegalName, profile.mLegalName)) return false;
		if (!Objects.equals(mInstagram, profile.mInstagram)) return false;
		// List equality goes element by element in order, so the same phones in a different order
		// make the profiles unequal.
		if (!Objects.equals(mAllPhones, profile.mAllPhones)) return false;
		if (!Objects.equals(mOk, profile.mOk)) return false;
		if (!Objects.equals(mCurrency, profile.mCurrency)) return false;
		if (!Objects.equals(mAccountType, profile.mAccountType)) return false;
		if (!Objects.equals(mCompanyName, profile.mCompanyName)) return false;
		if (!Objects.equals(mWhatsapp, profile.mWhatsapp)) return false;
		if (!Objects.equals(mWebsite, profile.mWebsite)) return false;
		if (!Objects.equals(mJoined, profile.mJoined)) return false;
		if (!Objects.equals(mPhone, profile.mPhone)) return false;
		if (!Objects.equals(mTelegram, profile.mTelegram)) return false;
		if (!Objects.equals(mFacebook, profile.mFacebook)) return false;
		if (!Objects.equals(mName, profile.mName)) return false;
		if (!Objects.equals(mLogo, profile.mLogo)) return false;
		if (!Objects.equals(mViber, profile.mViber)) return false;
		return Objects.equals(mContactPhone, profile.mContactPhone);
	}

	@Override
	public int hashCode() {
		// Mixes in the same fields that equals compares, in a fixed order with multiplier 31 and
		// null counting as 0, so equal profiles hash alike.
		int result;
		long temp;
		result = mId;
		result = 31 * result + (mEmail != null ? mEmail.hashCode() : 0);
		result = 31 * result + (mBanned ? 1 : 0);
		result = 31 * result + (mLegalName != null ? mLegalName.hashCode() : 0);
		result = 31 * result + (mInstagram != null ? mInstagram.hashCode() : 0);
		result = 31 * result + (mAllPhones != null ? mAllPhones.hashCode() : 0);
		result = 31 * result + (mOk != null ? mOk.hashCode() : 0);
		result = 31 * result + (mCurrency != null ? mCurrency.hashCode() : 0);
		result = 31 * result + (mAccountType != null ? mAccountType.hashCode() : 0);
		result = 31 * result + (mCompanyName != null ? mCompanyName.hashCode() : 0);
		result = 31 * result + (mCurrencyFirst ? 1 : 0);
		result = 31 * result + (mWhatsapp != null ? mWhatsapp.hashCode() : 0);
		result = 31 * result + (mWebsite != null ? mWebsite.hashCode() : 0);
		result = 31 * result + (mJoined != null ? mJoined.hashCode() : 0);
		// Folds the double's 64 bits into an int by xoring the high half onto the low half. For
		// example, 0.0 contributes 0, and 1.0, whose bits are 0x3FF0000000000000, contributes
		// 0x3FF00000.
		temp = Double.doubleToLongBits(mBalance);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (mPhone != null ? mPhone.hashCode() : 0);
		result = 31 * result + (mTelegram != null ? mTelegram.hashCode() : 0);
		result = 31 * result + (mFacebook != null ? mFacebook.hashCode() : 0);
		result = 31 * result + (mName != null ? mName.hashCode() : 0);
		result = 31 * result + (mLogo != null ? mLogo.hashCode() : 0);
		result = 31 * result + (mViber != null ? mViber.hashCode() : 0);
		result = 31 * result + (mContactPhone != null ? mContactPhone.hashCode() : 0);
		result = 31 * result + (mShowBusinessBannerProfile ? 1 : 0);
		return result;
	}

	/**
	 * Leaves every field at its default (null references, 0, 0.0 and false); callers fill it
	 * through setters or the public fields.
	 */
	public Profile() {
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here is the wire format, and the Profile(Parcel) constructor reads the
		// same order. Any insertion, removal or swap must be made in both places, or every later
		// field is read from the wrong position.
		dest.writeInt(this.mId);
		dest.writeString(this.mEmail);
		// Booleans go out as a single byte, 1 for true and 0 for false, and come back as true for
		// any non-zero byte.
		dest.writeByte(this.mBanned ? (byte) 1 : (byte) 0);
		dest.writeString(this.mLegalName);
		dest.writeString(this.mInstagram);
		// A null phone list is written as a marker and comes back from createStringArrayList as
		// null rather than an empty list.
		dest.writeStringList(this.mAllPhones);
		dest.writeString(this.mOk);
		dest.writeString(this.mCurrency);
		dest.writeString(this.mAccountType);
		dest.writeString(this.mCompanyName);
		dest.writeByte(this.mCurrencyFirst ? (byte) 1 : (byte) 0);
		dest.writeString(this.mWhatsapp);
		dest.writeString(this.mWebsite);
		// A missing join date is written as -1 and read back as null, so a Date whose time is
		// exactly -1 milliseconds would also come back as null.
		dest.writeLong(this.mJoined != null ? this.mJoined.getTime() : -1);
		dest.writeDouble(this.mBalance);
		dest.writeString(this.mPhone);
		dest.writeString(this.mTelegram);
		dest.writeString(this.mFacebook);
		dest.writeString(this.mName);
		dest.writeString(this.mLogo);
		dest.writeString(this.mViber);
		dest.writeString(this.mContactPhone);
		dest.writeByte(this.mShowBusinessBannerProfile ? (byte) 1 : (byte) 0);
		// writeValue stores a type tag before each value, so null survives the round trip and the
		// reader gets back the right boxed type.
		dest.writeValue(this.mActiveAdsCount);
		dest.writeValue(this.mInactiveAdsCount);
		dest.writeValue(this.mHasActivePackage);
		dest.writeValue(this.mFirstPromotion);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; CREATOR is the usual
	 * caller.
	 */
	public Profile(Parcel in) {
		this.mId = in.readInt();
		this.mEmail = in.readString();
		this.mBanned = in.readByte() != 0;
		this.mLegalName = in.readString();
		this.mInstagram = in.readString();
		this.mAllPhones = in.createStringArrayList();
		this.mOk = in.readString();
		this.mCurrency = in.readString();
		this.mAccountType = in.readString();
		this.mCompanyName = in.readString();
		this.mCurrencyFirst = in.readByte() != 0;
		this.mWhatsapp = in.readString();
		this.mWebsite = in.readString();
		long tmpMJoined = in.readLong();
		this.mJoined = tmpMJoined == -1 ? null : new Date(tmpMJoined);
		this.mBalance = in.readDouble();
		this.mPhone = in.readString();
		this.mTelegram = in.readString();
		this.mFacebook = in.readString();
		this.mName = in.readString();
		this.mLogo = in.readString();
		this.mViber = in.readString();
		this.mContactPhone = in.readString();
		this.mShowBusinessBannerProfile = in.readByte() != 0;
		// readValue returns whatever writeValue stored, including null, and the cast restores the
		// boxed type.
		this.mActiveAdsCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.mInactiveAdsCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.mHasActivePackage = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.mFirstPromotion = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}
}
