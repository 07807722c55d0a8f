/*
 * Extends AdModel with the extra advert fields Gson reads from JSON: editing and moderation state,
 * deferred removal, video links, contact options, waiting transactions and placements. Most
 * properties have private setters, so outside code can only read them, and deserialization fills
 * them by writing the fields directly. Booleans default to false and lists to empty, so a missing
 * key still leaves a usable value. The exceptions are controls, waitingTransactions and
 * permissions, which stay null when absent.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.retrofit.UserPermissionsRemote

class MyAdModel : AdModel() {

    @SerializedName("virtual_tour_link")
    var virtualTourLink: String? = null
        private set

    @SerializedName("currency_id")
    val currencyId = -1

    @SerializedName("publish_block")
    val publishBlocks: List<PublishBlock> = ArrayList()

    @SerializedName("is_editable")
    var isEditable = false
        private set

    @SerializedName("controls")
    var controls: List<ControlModel>? = null
        private set

    @SerializedName("waiting_transactions")
    var waitingTransactions: List<WaitingTransaction>? = null
        private set

    @SerializedName("permissions")
    var permissions: UserPermissionsRemote? = null
        private set

    @SerializedName("status_description")
    val statusDescription: List<String> = emptyList()

    @SerializedName("allow_cancel_remove")
    var isAllowCancelRemove = false
        private set

    @SerializedName("deferred_remove_info")
    var deferredRemoveInfo: String? = null
        private set

    @SerializedName("salary")
    var salary: String? = null
        private set

    @SerializedName("has_online_viewing")
    var hasOnlineViewing = false
        private set

    /**
     * Filled from the video_link key, whatever the property name suggests.
     */
    @SerializedName("video_link")
    var youtubeLink: String? = null
        private set

    @SerializedName("cloudinary_video")
    var cloudinaryVideo: CloudinaryVideo? = null
        private set

    @SerializedName("start_price")
    var startPrice: String? = null
        private set

    /**
     * Private with no getter, so only code inside this class can read it.
     */
    @SerializedName("deferred_remove")
    private var deferredRemove: String? = null

    @SerializedName("flatplan")
    var isFloorPlanEnabled = false
        private set

    @SerializedName("following_lifting")
    var followingLifting: String? = null
        private set

    @SerializedName("chosen_phone")
    var chosenPhone: String? = null
        private set

    @SerializedName("moderator_comment")
    var moderatorComment: String? = null
        private set

    @SerializedName("delivery")
    var hasDelivery: Boolean = false
        private set

    @SerializedName("imei_checked")
    var isImeiChecked: Boolean = false
        private set

    @SerializedName("whatsapp")
    var whatsapp: String? = null
        private set

    @SerializedName("can_change_rubric")
    private var editCanChangeRubric: Boolean = false

    @SerializedName("survey_api_url")
    var surveyApiUrl: String? = null
        private set

    @SerializedName("disallow_chat")
    var isDisallowChat: Boolean = false
        private set

    @SerializedName("allow_deferred_remove")
    var isAllowDeferredRemove: Boolean = false
        private set

    /**
     * Stays empty rather than null when the placement key is missing.
     */
    @SerializedName("placement")
    val placement: List<Placement> = emptyList()
}
