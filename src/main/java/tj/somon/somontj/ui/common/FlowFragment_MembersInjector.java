package tj.somon.somontj.ui.common;

/**
 * Declares no members, so no FlowFragment field is set through this class.
 */
public final class FlowFragment_MembersInjector {
}
