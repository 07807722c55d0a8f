package com.zenvevel.nativeframework.packing;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates a rules for generating Zenvevel Pack.
 */
@SuppressWarnings({"SameParameterValue", "WeakerAccess"})
public class PackingRules {

    /**
     * Name of Zenvevel Pack.
     */
    @SuppressWarnings("WeakerAccess")
    public String name;
    /**
     * Magic symbols for Zenvevel Pack.
     */
    public String magicSymbols;
    /**
     * Full path of work directory.
     */
    @SuppressWarnings("WeakerAccess")
    public String workDir;
    /**
     * A set of rules for generating each level of a Zenvevel Pack.
     */
    public List<PackLevelRules> levels = new ArrayList<>();

    /**
     * Creates a new instance of this class.
     *
     * @param name Name of Zenvevel Pack.
     * @param magicSymbols Magic symbols for Zenvevel Pack.
     * @param workDir Full path of work directory.
     * @param levelsRules A set of rules for generating each level of a Zenvevel Pack.
     */
    public PackingRules(String name, String magicSymbols, String workDir,
                        List<PackLevelRules> levelsRules) {
        this.name = name;
        this.magicSymbols = magicSymbols;
        this.workDir = workDir;
        // The list is stored, not copied, and replaces the default empty list. PackingQueue
        // iterates it, so it must not be null.
        levels = levelsRules;
    }
}
