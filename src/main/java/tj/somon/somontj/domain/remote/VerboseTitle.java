/*
 * Gson fills its three private fields from the JSON keys named in their SerializedName
 * annotations.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

public class VerboseTitle {

	@SerializedName("ordering")
	private Ordering ordering;

	@SerializedName("attrs__value_min")
	private Attrs__value_min attrs__value_min;

	@SerializedName("rubric")
	private Rubric rubric;

}
