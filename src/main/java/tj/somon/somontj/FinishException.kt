package tj.somon.somontj

/**
 * Ends the edit screen: the advert can't be edited now (it is read-only while moderated), so
 * processAdvertise shows the read-only message instead of the generic error.
 */
class FinishException : Exception()
