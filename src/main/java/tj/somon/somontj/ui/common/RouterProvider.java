package tj.somon.somontj.ui.common;

import com.github.terrakok.cicerone.Router;

/**
 * Gives access to the router of the screen that implements it.
 */
public interface RouterProvider {
    Router getRouter();
}
