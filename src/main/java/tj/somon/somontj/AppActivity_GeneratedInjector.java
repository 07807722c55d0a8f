/*
 * Lets the activity component inject AppActivity's fields through Hilt_AppActivity.inject().
 */
package tj.somon.somontj;

public interface AppActivity_GeneratedInjector {void injectAppActivity(AppActivity appActivity);}
