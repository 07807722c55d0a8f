package tj.somon.somontj.retrofit.response

/** The server's answer to this request; callers only wait for it to succeed. */
class RestoreResponse
