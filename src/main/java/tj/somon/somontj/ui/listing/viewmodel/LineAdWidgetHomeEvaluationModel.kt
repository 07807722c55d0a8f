/*
 * Wraps the LiteAd that goes with a home evaluation widget row.
 */
package tj.somon.somontj.ui.listing.viewmodel

import tj.somon.somontj.model.LiteAd

class LineAdWidgetHomeEvaluationModel(val liteAd: LiteAd)
