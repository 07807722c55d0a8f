package tj.somon.somontj.retrofit.response;

import com.google.gson.annotations.SerializedName;

/** An image stored on the server: its id and the links of its full and preview sizes. */
public class UploadedImage {

    @SerializedName("id")
    private int id;
    @SerializedName("full_image_url")
    private String fullImageUrl;
    @SerializedName("preview_image_url")
    private String previewImageUrl;

    public int getId() {
        return id;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }
}
