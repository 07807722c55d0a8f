/*
 * Holds one named search attribute and its string values, read by Gson from the JSON keys "name"
 * and "value".
 */
package tj.somon.somontj.domain.favorites.searches;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class Attribute implements Serializable, Type {

	/**
	 * Only the three-argument constructor sets the key; the two-argument one leaves it null.
	 */
	public String mKey;
	@SerializedName("name")
	private String mTitle;
	@SerializedName("value")
	private List<String> mValues;

	public Attribute(String aTitle, List<String> aValues) {
		mTitle = aTitle;
		mValues = aValues;
	}

	public Attribute(String aKey, String aTitle, List<String> aValues) {
		mKey = aKey;
		mTitle = aTitle;
		mValues = aValues;
	}

	public String getKey() {
		return mKey;
	}

	public String getTitle() {
		return mTitle;
	}

	public List<String> getValues() {
		return mValues;
	}
}
