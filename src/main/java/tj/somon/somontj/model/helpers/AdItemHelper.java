/*
 * Turns an AdItem into the JSON body the backend receives, and formats an advert's status color
 * and price for display. toJsonObject builds one of two shapes from the same item. With
 * bodyToBackendValidation set, the author's fields and every attribute go at the top level and VIN
 * documents are left out. Otherwise the author sits under "user", the attributes sit under
 * "attrs", and VIN document ids are added. The images, labels and cloudinary_video keys are always
 * present and are empty when the item has none.
 */
package tj.somon.somontj.model.helpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syverix.bazaraki.R;
import com.syverix.domain.Label;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.extension.CommonExtensionsKt;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.Author;
import tj.somon.somontj.model.Coordinates;
import tj.somon.somontj.model.advert.CloudinaryVideo;
import tj.somon.somontj.model.advert.Vin;
import tj.somon.somontj.ui.personal.list.util.AdvertStatus;

public class AdItemHelper {
    /**
     * isSalaryRange only controls salary_min and salary_max, and each is added only when set;
     * salary itself is sent whenever it is non-null. Keys are filled in order, so a JSONException
     * partway through leaves the object holding only the keys put before it.
     */
    public static JSONObject toJsonObject(
            AdItem adItem,
            boolean bodyToBackendValidation,
            boolean isSalaryRange) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("title", adItem.getTitle());
            jsonObject.put("currency_id", adItem.getCurrencyId());
            jsonObject.put("description", adItem.getDescription());

            if (adItem.getLocationFilter() != null) {
                jsonObject.put("location_id", adItem.getLocationFilter().getId());
            }

            // A category of -1 means none was chosen. Putting null makes JSONObject drop the key,
            // so no rubric is sent at all.
            jsonObject.put("rubric", adItem.getCategory() != -1 ? adItem.getCategory() : null);

            Coordinates coordinates = adItem.getCoordinates();
            if (coordinates != null) {
                JSONObject coordinatesObject = new JSONObject();
                coordinatesObject.put("latitude", coordinates.getLatitude());
                coordinatesObject.put("longitude", coordinates.getLongitude());

                jsonObject.put("coordinates", coordinatesObject);
            }

            String[] imageIdArray = adItem.getUploadedImageId();
            // A null or empty id array still yields an empty images array rather than a missing
            // key.
            if (imageIdArray != null && imageIdArray.length > 0) {
                JSONArray imageIdJsonArray = new JSONArray();
                for (String imageId : imageIdArray) {
                    imageIdJsonArray.put(imageId);
                }
                jsonObject.put("images", imageIdJsonArray);
            } else {
                jsonObject.put("images", new JSONArray());
            }

            jsonObject.put("negotiable_price", adItem.isNegotiablePrice());
            jsonObject.put("free_stuff", adItem.isFreeStuff());
            jsonObject.put("exchange", adItem.isExchange());
            // Price and start price are sent as strings, and a missing value is sent as "0". A
            // BigDecimal of 1500.50 is sent as "1500.50".
            jsonObject.put("price", String.valueOf(adItem.getPrice() != null ? adItem.getPrice() : 0));
            if (isSalaryRange) {
                if (adItem.getSalaryMin() != null) {
                    jsonObject.put("salary_min", adItem.getSalaryMin());
                }
                if (adItem.getSalaryMax() != null) {
                    jsonObject.put("salary_max", adItem.getSalaryMax());
                }
            }
            if (adItem.getSalary() != null) {
                jsonObject.put("salary", adItem.getSalary());
            }
            if (adItem.getCurrency() != null){
                jsonObject.put("currency", adItem.getCurrency());
            }
            jsonObject.put("start_price", String.valueOf(adItem.getStartPrice() != null ? adItem.getStartPrice() : 0));
            jsonObject.put("chosen_phone", adItem.getPhone());
            jsonObject.put("price_from", adItem.isPriceFrom());
            jsonObject.put("square_meter_price", adItem.getSquareMeterPrice());
            jsonObject.put("delivery", adItem.isHasDelivery());
            jsonObject.put("has_online_viewing", adItem.isHasOnlineViewing());
            jsonObject.put("is_carcheck", adItem.isHasCarCheck());

            List<Label> labels = adItem.getLabels();
            if (labels != null && !labels.isEmpty()) {
                JSONArray labelsJsonArray = new JSONArray();
                for (Label label : labels) {
                    JSONObject labelJson = new JSONObject();
                    labelJson.put("text", label.getText());
                    labelJson.put("color", label.getColor());

                    labelsJsonArray.put(labelJson);
                }

                jsonObject.put("labels", labelsJsonArray);
            } else {
                jsonObject.put("labels", new JSONArray());
            }

            // The author must be set: a null author throws a NullPointerException here, which the
            // JSONException handler below does not catch.
            Author author = adItem.getAuthor();
            if (bodyToBackendValidation) {
                jsonObject.put("name", author.getName());
                jsonObject.put("phone", author.getPhone());
                jsonObject.put("email", author.getEmail());
            } else {
                JSONObject userJsonObj = new JSONObject();
                userJsonObj.put("name", author.getName());
                userJsonObj.put("phone", author.getPhone());
                userJsonObj.put("email", author.getEmail());

                jsonObject.put("user", userJsonObj);
            }

            jsonObject.put("phone_hide", adItem.isHidePhone());
            jsonObject.put("whatsapp", adItem.getWhatsapp());
            jsonObject.put("imei", adItem.getImei());
            jsonObject.put("disallow_chat", adItem.isDisallowChat());
            jsonObject.put("video_link", adItem.getVideoLink());
            jsonObject.put("virtual_tour_link", adItem.getVirtualTourLink());
            jsonObject.put("panorama",new JSONArray(adItem.getPanoramaLinks()));
            String article = adItem.getArticle();
            // external_id and item_link are sent only when non-empty, so an empty string leaves
            // the key out.
            if (article != null && !article.isEmpty()) {
                jsonObject.put("external_id", article);
            }

            String itemLink = adItem.getItemLink();
            if (itemLink != null && !itemLink.isEmpty()) {
                jsonObject.put("item_link", itemLink);
            }

            jsonObject.put("category_type", adItem.getRootCategoryType());
            jsonObject.put("flatplan", adItem.isFloorPlanEnabled());

            CloudinaryVideo cloudinaryVideo = adItem.getCloudinaryVideo();
            if (cloudinaryVideo != null) {
                JSONObject cloudinaryVideoJson = new JSONObject();
                cloudinaryVideoJson.put("id", cloudinaryVideo.getId());
                cloudinaryVideoJson.put("format", cloudinaryVideo.getFormat());
                cloudinaryVideoJson.put("duration", cloudinaryVideo.getDuration());

                jsonObject.put("cloudinary_video", cloudinaryVideoJson);
            } else {
                // An empty object is sent rather than no key when no video is attached.
                jsonObject.put("cloudinary_video", new JSONObject());
            }

            if (bodyToBackendValidation) {
                // For validation the attributes are sent as top-level fields instead of "attrs".
                for (Map.Entry<String, String> entry : AdItem.getAttributesMap(adItem.getAttributes()).entrySet()){
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            } else {
                // attrs holds a JSON string that is parsed here. A malformed string throws
                // JSONException, which ends the build before the VIN ids are added.
                String attributesStr = adItem.getAttributes();
                jsonObject.put("attrs", attributesStr != null && !attributesStr.isEmpty() ?
                        new JSONObject(attributesStr) : new JSONObject());
            }

            // VIN document ids belong only to the non-validation body, and only when the list is
            // non-empty; the list itself must not be null.
            if (!bodyToBackendValidation && !adItem.getVinDocuments().isEmpty()) {
                List<Long> vinDocuments = new ArrayList<>();
                for (Vin vin : adItem.getVinDocuments()) {
                    vinDocuments.add(vin.getDocumentId());
                }
                jsonObject.put("vin_documents_ids", new JSONArray(vinDocuments));
            }

        } catch (JSONException e) {
            // The error is only logged. The caller receives the partly filled object with no sign
            // that anything failed.
            Timber.d("Create Ad Json exception %s", e.getMessage());
        }
        return jsonObject;
    }

    /**
     * The status line's color: a deleted advert always uses the secondary text color, whatever its
     * backend status is.
     */
    public static int getStatusColor(Context context, boolean isDeleted, int status) {
        // The backend status code is mapped through AdvertStatus to a color resource, which is
        // then resolved through the context.
        return ContextCompat.getColor(context, isDeleted ? R.color.text_secondary
                : AdvertStatus.Companion.fromBackendStatus(status).getColorRes());
    }

    public static String formatPrice(Context context, AdItem adItem) {
        // Reads the price, price description and currency id from the item and applies the rules
        // of the overload below.
        return formatPrice(context, adItem.getPrice(), adItem.getPriceDescription(), adItem.getCurrencyId());
    }

    /**
     * Only a price above zero is formatted. A null, zero or negative price returns
     * priceDescription unchanged, and that value may itself be null or empty. A non-empty
     * description is appended after a space, so a positive price with description "per month"
     * yields the converted price followed by " per month".
     */
    public static String formatPrice(Context context, BigDecimal price, String priceDescription, int currencyId) {
        // compareTo ignores scale, so 0.00 counts as zero here, where BigDecimal.equals would not
        // treat it as equal to ZERO.
        if (price != null && price.compareTo(BigDecimal.ZERO) > 0) {
            String priceString = CommonExtensionsKt.convertToPriceConversation(price, context, currencyId);

            if (!TextUtils.isEmpty(priceDescription)) {
                priceString = priceString + " " + priceDescription;
            }

            return priceString;
        } else {
            return priceDescription;
        }
    }
}
