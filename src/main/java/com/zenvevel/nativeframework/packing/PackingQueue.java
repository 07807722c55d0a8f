/*
 * Turns a list of Java packing rules into one native queue object that Packer.run hands to the
 * native packer. For each rules entry it creates a temporary native rules object and sets its
 * name, magic symbols and work directory. For each of that entry's levels it creates a temporary
 * level object, which gets the receiver address and three option sets converted to IntMaps. Each
 * level is added to its rules object, and each rules object to the queue, and each temporary is
 * destroyed right after it is added. The data transmitters are gathered along the way so that
 * Packer can release their receivers later.
 */
package com.zenvevel.nativeframework.packing;

import com.zenvevel.nativeframework.imaging.ImageDataTransmitter;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper for Packer.PackingQueue C++ class.
 */
public class PackingQueue extends NativeAddressWrapper {

    static {
        System.loadLibrary("native");
    }

    /**
     * Container of data transmitters to handle generated levels of a pack.
     */
    public final List<ImageDataTransmitter> transmitters;

    /**
     * Creates a new instance of this class.
     *
     * @param rules List of rules for generating Zenvevel Pack.
     */
    public PackingQueue(List<PackingRules> rules) {
        nativeObjectAddress.set(createJNI());

        // Transmitters are kept in rule-then-level order, one entry per level. When generateLevels
        // shares a single transmitter across levels, it appears here once per level; for example,
        // three levels give three references to the same object.
        transmitters = new ArrayList<>();
        for (PackingRules item : rules) {
            long rulesObjectAddress = createRulesJNI();
            setRulesNameJNI(rulesObjectAddress, item.name);
            setRulesMagicSymbolsJNI(rulesObjectAddress, item.magicSymbols);
            setRulesWorkDirJNI(rulesObjectAddress, item.workDir);
            for (PackLevelRules level : item.levels) {
                transmitters.add(level.dataTransmitter);
                long levelRulesObjectAddress = createLevelRulesJNI();
                setLevelRulesDataReceiverJNI(
                        levelRulesObjectAddress,
                        level.dataTransmitter.getReceiver().getAddress()
                );

                // Each option set becomes a temporary IntMap, and only its native address is
                // passed. The map is released as soon as the setter returns.
                NativeAddressWrapper encodeOptions = level.encodeOptions.createIntMap();
                setLevelRulesEncodeOptionsJNI(levelRulesObjectAddress, encodeOptions.getAddress());
                encodeOptions.release();

                NativeAddressWrapper decodeOptions = level.decodeOptions.createIntMap();
                setLevelRulesDecodeOptionsJNI(levelRulesObjectAddress, decodeOptions.getAddress());
                decodeOptions.release();

                NativeAddressWrapper packOptions = level.packOptions.createIntMap();
                setLevelRulesPackOptionsJNI(levelRulesObjectAddress, packOptions.getAddress());
                packOptions.release();

                // The level must be added before its temporary object is destroyed, because
                // afterwards the address is no longer valid.
                addRulesLevelJNI(rulesObjectAddress, levelRulesObjectAddress);
                destroyLevelRulesJNI(levelRulesObjectAddress);
            }
            // The same rule applies one level up: the rules object is added to the queue first and
            // destroyed only after that.
            addItemJNI(nativeObjectAddress.get(), rulesObjectAddress);
            destroyRulesJNI(rulesObjectAddress);
        }
    }

    private native void addItemJNI(long objectAddress, long rulesObjectAddress);

    private native void addRulesLevelJNI(long objectAddress, long levelRulesObjectAddress);

    private native long createJNI();

    private native long createLevelRulesJNI();

    private native long createRulesJNI();

    private native void destroyJNI(long objectAddress);

    private native void destroyLevelRulesJNI(long objectAddress);

    private native void destroyRulesJNI(long objectAddress);

    private native void setLevelRulesDataReceiverJNI(long objectAddress, long receiverAddress);

    private native void setLevelRulesDecodeOptionsJNI(long objectAddress, long optionsAddress);

    private native void setLevelRulesEncodeOptionsJNI(long objectAddress, long optionsAddress);

    private native void setLevelRulesPackOptionsJNI(long objectAddress, long optionsAddress);

    private native void setRulesMagicSymbolsJNI(long objectAddress, String value);

    private native void setRulesNameJNI(long objectAddress, String value);

    private native void setRulesWorkDirJNI(long objectAddress, String value);

    @Override
    protected void destroyObject() {
        // Packer.run calls release on the queue right after runJNI returns, which ends up here.
        destroyJNI(nativeObjectAddress.get());
    }
}
