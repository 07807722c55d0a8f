// Stand-in for Groupie's GroupieAdapter (com.xwray.groupie), written for this project.
package com.xwray.groupie;

/**
 * The GroupAdapter used everywhere, with plain GroupieViewHolders.
 */
public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
