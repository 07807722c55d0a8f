package com.zenvevel.nativeframework.packing;

import com.zenvevel.nativeframework.imaging.DecodeOptions;
import com.zenvevel.nativeframework.imaging.EncodeOptions;
import com.zenvevel.nativeframework.imaging.ImageDataProvider;
import com.zenvevel.nativeframework.imaging.ImageDataTransmitter;
import com.zenvevel.nativeframework.imaging.ResizeMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A factory for generating arrays of rule such as {@link PackingRules}
 * and {@link PackLevelRules}.
 */
@SuppressWarnings("WeakerAccess")
public class PackingRulesFactory {

    /**
     * A magic symbol used in all Zenvevel Packs.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final String magicSymbols = "cappinfo";

    /**
     * Sizes in bytes: 5242880 = 5 MiB, 7340032 = 7 MiB, 10485760 = 10 MiB and 20971520 = 20 MiB.
     */
    public static final int subPackSizeInBytes = 5242880;
    public static final int basePackSizeInBytes = 7340032;
    public static final int sdPackSizeInBytes = 10485760;
    public static final int hdPackSizeInBytes = 20971520;
    /**
     * Only level 0 options receive this count.
     */
    public static final int firstSubPackImagesCount = 40;

    public static final int baseLowerBound = 0;
    public static final int baseUpperBound = 1024;
    public static final int sdLowerBound = 1200;
    public static final int sdUpperBound = 2048;
    public static final int hdLowerBound = 2268;
    public static final int hdUpperBound = -1;

    /**
     * An array of parameters for generating Zenvevel Packs of each quality.
     */
    public static final LevelInfo[] levelInfos = {
            new LevelInfo(baseLowerBound, baseUpperBound, basePackSizeInBytes),
            new LevelInfo(sdLowerBound, sdUpperBound, sdPackSizeInBytes),
            new LevelInfo(hdLowerBound, hdUpperBound, hdPackSizeInBytes)
    };

    /**
     * Returns a list of rules for generating Zenvevel Pack.
     *
     * @param imageDataProvider An instance of data provider to retrieve images.
     * @param levelsCount Count of levels for generating Zenvevel Pack.
     * @param preset Generator rules preset for formatting the images.
     * @param startFrame Start key frame index for generating Zenvevel Pack.
     * @return A list of rules for generating Zenvevel Pack.
     */
    public static List<PackLevelRules> generateLevels(
            ImageDataProvider imageDataProvider,
            int levelsCount,
            PackerPreset preset,
            int startFrame
    ) {
        // A zero or negative count gives an empty list.
        if (levelsCount <= 0) {
            return new ArrayList<>();
        }
        // Capped by the preset maximum. For example, levelsCount 5 gives 3 levels with webColor
        // and 1 level with arMask.
        int count = Math.min(levelsCount, getMaximumLevelsCount(preset));
        // One transmitter is shared by every level, so all levels read from the same provider.
        ImageDataTransmitter dataTransmitter = new ImageDataTransmitter(imageDataProvider);
        List<ImageDataTransmitter> transmitters = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            transmitters.add(dataTransmitter);
        }
        return generateLevelsFromMultipleSources(transmitters, preset, startFrame);
    }

    /**
     * Returns a list of rules for generating Zenvevel Pack based on multiple sources
     * of input images.
     *
     * @param imageDataProviders An array of instances of {@link ImageDataProvider} to provide
     *                           the input images.
     * @param preset Preset of the generator rules to format the images.
     * @param startFrame Start key frame index to generate Zenvevel Pack.
     * @return A list of rules for generating Zenvevel Pack based on multiple sources
     * of input images.
     */
    public static List<PackLevelRules> generateLevelsFromMultipleProviders(
            List<ImageDataProvider> imageDataProviders,
            PackerPreset preset,
            int startFrame
    ) {
        // An empty list gives no levels.
        if (imageDataProviders.isEmpty()) {
            return new ArrayList<>();
        }
        // Providers beyond the preset maximum are ignored. For example, 4 providers with origMask
        // use only the first 3.
        int count = Math.min(imageDataProviders.size(), getMaximumLevelsCount(preset));
        List<ImageDataTransmitter> transmitters = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            transmitters.add(new ImageDataTransmitter(imageDataProviders.get(i)));
        }
        return generateLevelsFromMultipleSources(transmitters, preset, startFrame);
    }

    /**
     * Returns a list of rules for generating Zenvevel Pack based on multiple data transmitters.
     *
     * @param transmitters  Multiple data transmitters.
     * @param preset Generator rules preset for formatting the images.
     * @param startFrame Start key frame index for generating Zenvevel Pack.
     * @return A list of rules for generating Zenvevel Pack based on multiple sources
     * of input images.
     */
    public static List<PackLevelRules> generateLevelsFromMultipleSources(
            List<ImageDataTransmitter> transmitters,
            PackerPreset preset,
            int startFrame
    ) {
        List<PackLevelRules> result = new ArrayList<>();
        // There is no cap here, so every transmitter gets a level. getPackOptions clamps the
        // index, so levels past the maximum reuse the last LevelInfo.
        for (int i = 0; i < transmitters.size(); i++) {
            ImageDataTransmitter transmitter = transmitters.get(i);
            // Options are built fresh for each level, so no two levels share a mutable options
            // object.
            EncodeOptions encodeOptions = getEncodeOptions(preset);
            DecodeOptions decodeOptions = new DecodeOptions();
            PackLevelOptions packOptions = getPackOptions(preset, i, startFrame);
            result.add(
                    new PackLevelRules(transmitter, encodeOptions, decodeOptions, packOptions)
            );
        }
        return result;
    }

    /**
     * Returns the rules for the generation of the images.
     *
     * @param dataProvider Image data provider.
     * @param preset Preset of the generator rules to format the images.
     * @param workDirectory Work directory for the generator.
     * @param levelsCount The count of levels in the Zenvevel Pack.
     * @param startFrame Start key frame index for the generator.
     * @return Rules for the the images formatting.
     */
    public static PackingRules generateRules(
            ImageDataProvider dataProvider,
            PackerPreset preset,
            String workDirectory,
            int levelsCount,
            int startFrame
    ) {
        List<PackLevelRules> levels = generateLevels(dataProvider, levelsCount, preset, startFrame);
        return generateRules(preset, workDirectory, levels);
    }

    /**
     * Returns the rules for the generation of the images based on rules of levels for the
     * generator.
     *
     * @param preset Preset of the generator rules to format the images.
     * @param workDirectory Work directory for the generator.
     * @param levels Rules of levels for the images formatting.
     * @return Rules for the the images formatting.
     */
    public static PackingRules generateRules(
            PackerPreset preset,
            String workDirectory,
            List<PackLevelRules> levels
    ) {
        // The pack name is the preset's enum name, for example "webColor". The magic symbols are
        // always the shared constant.
        return new PackingRules(preset.name(), magicSymbols, workDirectory, levels);
    }

    public static EncodeOptions getEncodeOptions(PackerPreset preset) {
        EncodeOptions jpeg70 = EncodeOptions.Jpeg(70, true, true);
        EncodeOptions jpeg100 = EncodeOptions.Jpeg(100);
        EncodeOptions png32 = EncodeOptions.PNG();
        // origColor and any preset not listed fall back to jpeg70, like webColor and arColor.
        switch (preset) {
            case webColor:
            case arColor:
                return jpeg70;
            case nnColorSource:
                return jpeg100;
            case arMask:
            case nnMaskSource:
            case origMask:
                return png32;
            case origColor:
            default:
                return jpeg70;
        }
    }

    public static int getMaximumLevelsCount(PackerPreset preset) {
        // Presets not listed allow a single level.
        int count = 1;
        switch (preset) {
            case webColor:
                // base, standard definition, high definition
                count = 3;
                break;
            case origColor:
            case origMask:
                count = 3;
                break;
            default:
                break;
        }
        return count;
    }

    public static PackLevelOptions getPackOptions(PackerPreset preset, int levelIndex, int startFrame) {
        // Clamps the index to 0..max-1. For example, webColor index 5 becomes 2, arMask index 2
        // becomes 0, and index -1 becomes 0. No maximum may exceed levelInfos.length, which is 3.
        int level = Math.max(0, Math.min(levelIndex, getMaximumLevelsCount(preset) - 1));
        PackLevelOptions packOptions = new PackLevelOptions();
        packOptions.setLevelInfo(levelInfos[level]);

        // Every level uses 5 MiB sub-packs.
        packOptions.setSubPackSize(subPackSizeInBytes);
        // Because of the clamp, every level of a one-level preset is level 0 and so gets the first
        // sub-pack count and the start frame.
        if (level == 0) {
            packOptions.setFirstSubPackImagesCount(firstSubPackImagesCount);
            packOptions.setStartFrame(startFrame);
        }
        packOptions.setResizeMode(ResizeMode.area);
        return packOptions;
    }
}
