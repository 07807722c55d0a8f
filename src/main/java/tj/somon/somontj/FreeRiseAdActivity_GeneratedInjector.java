/*
 * Lets the activity component inject FreeRiseAdActivity's fields through
 * Hilt_FreeRiseAdActivity.inject().
 */
package tj.somon.somontj;

public interface FreeRiseAdActivity_GeneratedInjector {void injectFreeRiseAdActivity(FreeRiseAdActivity freeRiseAdActivity);}
