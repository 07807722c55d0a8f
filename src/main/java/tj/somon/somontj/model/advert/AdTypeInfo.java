/*
 * Gson-mapped holder for an ad type's name and rubric type, read from "rubric_type_slug" and
 * "rubric_type"; rubricType stays 0 when its key is absent.
 */
package tj.somon.somontj.model.advert;

import com.google.gson.annotations.SerializedName;

public class AdTypeInfo {

    public String name;

    @SerializedName("rubric_type_slug")
    private String rubricTypeSlug;

    @SerializedName("rubric_type")
    private int rubricType;

    public String getName() {
        return name;
    }

    public String getRubricTypeSlug() {
        return rubricTypeSlug;
    }

    public int getRubricType() {
        return rubricType;
    }
}
