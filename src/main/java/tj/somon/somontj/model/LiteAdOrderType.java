package tj.somon.somontj.model;

/** The order in which a listing's adverts were requested; no kinds are named yet. */
public enum LiteAdOrderType {
}
