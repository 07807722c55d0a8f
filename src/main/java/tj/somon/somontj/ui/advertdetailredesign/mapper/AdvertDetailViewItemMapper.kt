package tj.somon.somontj.ui.advertdetailredesign.mapper

import javax.inject.Inject
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertBtnCreditItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertCategoryItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDescriptionItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailViewTypeItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertExternalVideoItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertFeaturesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertHeaderItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertImeiBadgesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertJobsHeaderItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertLocationItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsEmptyItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertSellerItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertVinBadgesItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertWriteToSellerItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAskwireAnalysisItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAskwireTopItem
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

class AdvertDetailViewItemMapper @Inject constructor() {

    /**
     * Returns null both for a null item and for a viewType that getViewType does not recognise, so
     * a null result covers both cases.
     */
    fun map(item: RemoteAdvertDetailViewTypeItem?): AdvertDetailViewTypeItem? {
        if (item == null) {
            return null
        }

        // The when is an expression over a nullable enum, so it must cover null and every
        // constant. Adding a constant to AdvertDetailRedesignViewType will not compile until a
        // branch is added here.
        return when (AdvertDetailRedesignViewType.getViewType(item.viewType)) {
            // Unknown view type maps to no item
            null -> null
            AdvertDetailRedesignViewType.ADVERT_HEADER -> toDomain(item as RemoteAdvertHeaderItem)
            AdvertDetailRedesignViewType.ADVERT_VIN_BADGES -> toDomain(item as RemoteAdvertVinBadgesItem)
            AdvertDetailRedesignViewType.ADVERT_IMEI_BADGES -> toDomain(item as RemoteAdvertImeiBadgesItem)
            AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER -> toDomain(item as RemoteAdvertJobsHeaderItem)
            AdvertDetailRedesignViewType.ADVERT_LOCATION -> toDomain(item as RemoteAdvertLocationItem)
            AdvertDetailRedesignViewType.ADVERT_FEATURES -> toDomain(item as RemoteAdvertFeaturesItem)
            AdvertDetailRedesignViewType.ADVERT_EXTERNAL_VIDEO -> toDomain(item as RemoteAdvertExternalVideoItem)
            AdvertDetailRedesignViewType.ADVERT_DESCRIPTION -> toDomain(item as RemoteAdvertDescriptionItem)
            AdvertDetailRedesignViewType.ADVERT_BTN_CREDIT -> toDomain(item as RemoteAdvertBtnCreditItem)
            AdvertDetailRedesignViewType.ASKWIRE_ANALYSIS -> toDomain(item as RemoteAskwireAnalysisItem)
            AdvertDetailRedesignViewType.ASKWIRE_TOP -> toDomain(item as RemoteAskwireTopItem)
            AdvertDetailRedesignViewType.ADVERT_CATEGORY -> toDomain(item as RemoteAdvertCategoryItem)
            AdvertDetailRedesignViewType.ADVERT_SELLER -> toDomain(item as RemoteAdvertSellerItem)
            AdvertDetailRedesignViewType.ADVERT_WRITE_TO_SELLER -> toDomain(item as RemoteAdvertWriteToSellerItem)
            AdvertDetailRedesignViewType.ADVERT_REVIEWS -> toDomain(item as RemoteAdvertReviewsItem)
            AdvertDetailRedesignViewType.ADVERT_REVIEWS_EMPTY -> toDomain(item as RemoteAdvertReviewsEmptyItem)
        }
    }
}
